package com.valnoto.posthaste.clear.ui.wb

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.valnoto.posthaste.clear.util.MmkvUtil

/**
 * Opens the page whose URL the splash stored under an MMKV key (user_agreement, privacy_agreement,
 * sdk_list_agreement, detailed_list_agreement).
 */
object WebHHelper {

    fun showWeb1(activity: Activity, key: String, title: String) {
        val url = MmkvUtil.getString(key)
        // Nothing is stored until the agreement list has been fetched once.
        if (url.isNullOrEmpty()) {
            Toast.makeText(activity, "链接获取失败，请检查网络", Toast.LENGTH_SHORT).show()
            return
        }
        activity.startActivity(Intent(activity, WebHActivity::class.java).apply {
            putExtra(WebHActivity.EXTRA_TITLE, title)
            putExtra(WebHActivity.EXTRA_URL, url)
        })
    }
}
