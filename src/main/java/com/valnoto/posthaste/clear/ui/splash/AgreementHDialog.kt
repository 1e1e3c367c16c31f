/*
 * Builds a dialog that back and outside taps cannot close, whose text links the user agreement and
 * privacy policy pages through WebHHelper.showWeb1. Either button closes the dialog first and then
 * calls onAgree or onDelay respectively.
 */
package com.valnoto.posthaste.clear.ui.splash

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.TextView
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.wb.WebHHelper

/**
 * First-run agreement dialog. It cannot be cancelled: the user either agrees or declines.
 */
object AgreementHDialog {

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_agreement)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val content = dialog.findViewById<TextView>(R.id.tv_content)
        content.text = SpannableStringBuilder()
            .append("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读")
            .appendLink("《用户协议》") { WebHHelper.showWeb1(activity, "user_agreement", "用户协议") }
            .append("和")
            .appendLink("《隐私政策》") { WebHHelper.showWeb1(activity, "privacy_agreement", "隐私政策") }
            .append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述协议。")
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        content.movementMethod = LinkMovementMethod.getInstance()

        dialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            callBack.onAgree()
        }
        dialog.findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            callBack.onDelay()
        }
        dialog.show()
    }

    /**
     * Appends text with a ClickableSpan that runs action on tap; the exclusive-exclusive flag
     * keeps text appended next to it from joining the link.
     */
    private fun SpannableStringBuilder.appendLink(text: String, action: () -> Unit): SpannableStringBuilder {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
