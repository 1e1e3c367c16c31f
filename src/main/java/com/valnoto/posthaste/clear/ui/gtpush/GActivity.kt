package com.valnoto.posthaste.clear.ui.gtpush

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valnoto.posthaste.clear.ui.MainActivity

/**
 * The push activity registered with Getui: hands its intent's extras and data to MainActivity,
 * which routes the push payload, then closes.
 */
class GActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = Intent(this, MainActivity::class.java)
        intent.extras?.let { target.putExtras(it) }
        target.data = intent.data
        target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(target)
        finish()
    }
}
