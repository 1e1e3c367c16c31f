package com.valnoto.posthaste.clear.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class EmptyActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLaunchIntentForPackage returns null when that package is not installed.
        val intent2 = getPackageManager().getLaunchIntentForPackage("com.heytap.browser")
        startActivity(intent2)
        finish()
    }
}
