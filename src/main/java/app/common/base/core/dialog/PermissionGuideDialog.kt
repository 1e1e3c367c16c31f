package app.common.base.core.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import app.clean.ui.dialog.ext.setOnClick
import app.clean.ui.dialog.popup.BaseDialog
import com.valnoto.posthaste.clear.R

/**
 * Permission guide: explains the missing permission of the given type and opens its settings
 * page. -1 notifications, 0 battery optimisation, 1 notification channel, 2 OPPO floating
 * window, 3 vivo background pop-ups, 4 Xiaomi background start and lock screen. With a listener
 * set, the go button calls it instead (the home screen uses type 1 so for storage).
 */
class PermissionGuideDialog(private val activity: Activity, private val type: Int) : BaseDialog(activity) {

    var listener: Listener? = null

    override fun getLayoutId() = R.layout.dialog_permission_guide

    override fun bindViews() {
        val (title, content) = texts()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content

        findViewById<TextView>(R.id.tv_go).setOnClick {
            val l = listener
            if (l != null) {
                l.onBzClick()
            } else {
                activity.startActivity(settingsIntent())
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClick {
            dismiss()
        }
    }

    private fun texts(): Pair<String, String> = when {
        listener != null -> "开启存储权限" to "扫描和清理垃圾需要存储权限，请在应用设置中开启"
        type == -1 -> "开启通知权限" to "通知权限未开启，开启后才能及时收到清理提醒"
        type == 0 -> "忽略电池优化" to "请将本应用设为不优化电池，保证清理服务在后台正常运行"
        type == 1 -> "开启通知类别" to "常驻通知的通知类别已关闭，请在设置中开启"
        type == 2 -> "开启悬浮窗权限" to "请在设置中允许本应用显示悬浮窗"
        type == 3 -> "开启后台弹出界面" to "请在应用设置的权限中允许后台弹出界面和悬浮窗"
        else -> "开启后台弹出界面" to "请在应用设置的权限中允许后台弹出界面和锁屏显示"
    }

    private fun settingsIntent(): Intent {
        val pkg = activity.packageName
        return when (type) {
            -1 -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
            0 -> Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            1 -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
                .putExtra(Settings.EXTRA_CHANNEL_ID, "Notifa")
            2 -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$pkg"))
            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
        }
    }

    override fun getWidthRatio() = 0.80f

    interface Listener {
        fun onBzClick()
    }
}
