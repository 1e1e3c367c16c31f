package com.valnoto.posthaste.clear.ui.splash

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.valnoto.posthaste.clear.R

/**
 * Explains why a permission is asked while the system prompt is up, shown at the top of the screen
 * like a notice. type "0" is the phone-state permission, "1" storage.
 */
class PermissionDialog(activity: Activity, type: String) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission)
        if (type == "0") {
            findViewById<TextView>(R.id.tv_title).text = "电话权限使用说明"
            findViewById<TextView>(R.id.tv_content).text = "用于读取设备状态信息，以识别设备、保障应用安全稳定运行。拒绝后不影响其他功能的使用。"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "存储权限使用说明"
            findViewById<TextView>(R.id.tv_content).text = "用于扫描和清理手机中的垃圾文件、缓存文件和残留文件。拒绝后将无法扫描和清理垃圾。"
        }
        window?.let {
            it.setGravity(Gravity.TOP)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A notice: no dimming, and touches outside it go to the screen below.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }
}
