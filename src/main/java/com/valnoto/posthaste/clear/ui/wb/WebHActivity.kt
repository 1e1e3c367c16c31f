package com.valnoto.posthaste.clear.ui.wb

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.base.BasehActivity

/**
 * Shows one web page (the agreements) with a title bar and a back button.
 */
class WebHActivity : BasehActivity() {

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
    }

    override fun setLayoutId(): Int = R.layout.activity_web_h

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // Links stay inside this screen instead of opening a browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }
}
