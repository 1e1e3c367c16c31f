package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

class EmptyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the system settings and finishes at once, so this activity never stays in the back
        // stack.
        val intent = Intent(Settings.ACTION_SETTINGS)
        startActivity(intent)
        finish()
    }
}
