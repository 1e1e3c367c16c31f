/*
 * Static screen that fills in the app name and the version name prefixed with "V " in initView,
 * plus a back button that closes it.
 */
package com.valnoto.posthaste.clear.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.base.BasehActivity

/**
 * About screen: app name and installed version.
 */
class AboutHUsActivity : BasehActivity() {

    override fun setLayoutId(): Int = R.layout.activity_about_h_us

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_app_name).text = getString(R.string.app_name)
        findViewById<TextView>(R.id.tv_version).text = "V " + AppUtils.getAppVersionName()
    }

    /**
     * Left empty because nothing is loaded after the views are set.
     */
    override fun initData() {
    }
}
