/*
 * Shows a confirm-or-cancel popup about closing the account, with its layout supplied through
 * getLayoutId and its setup in setupViews. dialogType decides which warning text appears. The
 * confirm button calls the optional OnClickAgreeListener and then closes the dialog, while cancel
 * only closes it. The dialog dims the background to 0.8 and supplies no enter or exit animators.
 */
package app.clean.ui.dialog.popup

import android.animation.AnimatorSet
import android.content.Context
import android.text.Html
import android.widget.TextView
import app.clean.ui.dialog.ext.setOnClick
import com.valnoto.posthaste.clear.R

class CancelAccountDialog(
    context: Context,
    private var dialogType: Int
) : BaseDialog(context) {
    private var onClickAgreeListener: OnClickAgreeListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_cancel_account
    }


    override fun setupViews() {
        // Only type 1 replaces the title and confirm-button text. Any other value keeps the
        // layout's own title and button text and only swaps in a different warning.
        if (dialogType == 1) {
            findViewById<TextView>(R.id.tv_title).text = "确认注销"
            findViewById<TextView>(R.id.tv_sure).text = "确认"
            // Html.fromHtml renders the font tag, so the middle phrase appears in red (#FF3E3E)
            // inside the plain sentence.
            findViewById<TextView>(R.id.tv_content).text =
                Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息，</font>一旦删除将不可恢复，请确认是否注销")
        } else {
            findViewById<TextView>(R.id.tv_content).text =
                Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理")
        }

        findViewById<TextView>(R.id.tv_sure).setOnClick {
            // The listener runs before dismiss. If no listener was set, confirm behaves like
            // cancel and just closes.
            onClickAgreeListener?.onClickAgree()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClick {
            dismiss()
        }

    }

    /**
     * Replaces any earlier listener. It must be set before the user taps confirm to receive the
     * callback.
     */
    fun setOnClickAgreeListener(onClickListen: OnClickAgreeListener) {
        this.onClickAgreeListener = onClickListen
    }

    fun getOnClickAgreeListener(): OnClickAgreeListener? {
        return onClickAgreeListener
    }

    override fun getDimAmount(): Float {
        return 0.8f
    }

    override fun getExitAnimator(): AnimatorSet? {
        return null
    }

    override fun getEnterAnimator(): AnimatorSet? {
        return null
    }

    interface OnClickAgreeListener {
        fun onClickAgree()
    }

}
