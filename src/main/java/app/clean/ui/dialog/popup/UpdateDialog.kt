/*
 * Shows a version prompt on top of BaseDialog, whose onCreate calls bindViews to fill the title
 * and body and wire both buttons. Update opens a browser view of downloadUrl when it is non-empty,
 * then dismisses unless the update is forced.
 */
package app.clean.ui.dialog.popup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.clean.ui.dialog.ext.setOnClick
import com.valnoto.posthaste.clear.R

/**
 * New-version dialog. Update opens downloadUrl in the browser. A forced update (mustUpdate true)
 * cannot be cancelled and stays open after update is tapped.
 */
class UpdateDialog(
    private val activity: Activity,
    private val versionId: String?,
    private val versionBody: String?,
    private val downloadUrl: String?,
    mustUpdate: Boolean?
) : BaseDialog(activity) {

    /**
     * Only an explicit true forces the update; null and false both leave it optional.
     */
    private val forced = mustUpdate == true

    init {
        // Runs in the constructor, so a forced dialog ignores back presses and outside taps from
        // its first show.
        setCancelable(!forced)
    }

    override fun getLayoutId() = R.layout.dialog_update

    override fun bindViews() {
        findViewById<TextView>(R.id.tv_title).text = "发现新版本 V$versionId"
        findViewById<TextView>(R.id.tv_content).text = versionBody

        findViewById<TextView>(R.id.tv_update).setOnClick {
            if (!downloadUrl.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            }
            if (!forced) {
                dismiss()
            }
        }

        val cancel = findViewById<TextView>(R.id.tv_cancel)
        cancel.visibility = if (forced) View.GONE else View.VISIBLE
        cancel.setOnClick {
            dismiss()
        }
    }

    override fun getWidthRatio() = 0.80f
}
