/*
 * Consent dialog with confirm and cancel buttons. Confirm notifies the optional listener and then
 * closes. Cancel only closes. Layout, width ratio and the absent animators are supplied to
 * BaseDialog through the overrides.
 */
package app.clean.ui.dialog.popup

import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import app.clean.ui.dialog.ext.setOnClick
import com.valnoto.posthaste.clear.R

class AgreeDialog(mContext: Context) : BaseDialog(mContext) {

    var listener: OnClickAgreeListener? = null

    override fun getLayoutId() = R.layout.dialog_agree

    override fun bindViews() {

        // The callback runs before dismiss, so it still sees the dialog showing. With no listener
        // set, confirming just closes.
        findViewById<TextView>(R.id.tv_sure).setOnClick {
            listener?.onClickAgree()
            dismiss()
        }


        findViewById<TextView>(R.id.tv_cancel).setOnClick {
            dismiss();
        }


    }


    override fun getWidthRatio() = 0.80f

    override fun getEnterAnimator(): AnimatorSet? = null

    override fun getExitAnimator(): AnimatorSet? = null

    interface OnClickAgreeListener {
        fun onClickAgree()
    }
}
