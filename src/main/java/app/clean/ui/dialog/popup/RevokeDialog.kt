/*
 * Confirmation dialog for withdrawing consent to the privacy policy and user agreement. bindViews
 * wires the confirm and cancel buttons and builds the explanatory text with SpanUtils, inserting
 * the app name three times. Confirming calls the listener given to setOnClickListen and then
 * dismisses; cancelling only dismisses. The dialog itself clears no data; anything beyond closing
 * is left to the listener.
 */
package app.clean.ui.dialog.popup

import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import app.clean.ui.dialog.ext.setOnClick
import com.blankj.utilcode.util.SpanUtils
import com.valnoto.posthaste.clear.R

class RevokeDialog(context: Context) : BaseDialog(context) {

    var listener: OnClickSureListener? = null
        /**
         * Outside code can read the listener but not assign it directly; setOnClickListen is the
         * only writer.
         */
        private set

    fun setOnClickListen(onClickListen: OnClickSureListener) {
        listener = onClickListen
    }

    override fun getLayoutId() = R.layout.dialog_revoke

    override fun bindViews() {

        findViewById<TextView>(R.id.tv_sure).setOnClick {
            listener?.onClickSure()
            dismiss()
        }


        findViewById<TextView>(R.id.tv_cancel).setOnClick {
            dismiss();
        }
        // create() applies the assembled text to tv_content.
        SpanUtils.with(findViewById<TextView>(R.id.tv_content))
            .append("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对")
            .append(context.getString(R.string.app_name))
            .append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为")
            .append(context.getString(R.string.app_name))
            .append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供")
            .append(context.getString(R.string.app_name))
            .append("的服务。确定撤销?")
            .create()

    }


    override fun getWidthRatio() = 0.80f

    override fun getEnterAnimator(): AnimatorSet? = null

    override fun getExitAnimator(): AnimatorSet? = null

    interface OnClickSureListener {
        fun onClickSure()
    }
}
