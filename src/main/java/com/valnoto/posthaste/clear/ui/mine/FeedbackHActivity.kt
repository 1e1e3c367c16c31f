/*
 * Feedback form whose submit button trims both fields and refuses empty content with a toast.
 * Otherwise it sends a FeedhbackBean through the injected FeedbackRepository in a main-thread
 * coroutine. A success result shows a thank-you toast and closes the screen; any other result
 * shows a retry toast and keeps the input.
 */
package com.valnoto.posthaste.clear.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.data.net.api.repository.FeedbackRepository
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.FeedhbackBean
import com.valnoto.posthaste.clear.bean.base.ResulthData
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Feedback form: sends the content and an optional contact to the backend.
 */
class FeedbackHActivity : BasehActivity() {

    private val feedbackRepository: FeedbackRepository by inject()
    private var job: Job? = null

    override fun setLayoutId(): Int = R.layout.activity_feedback_h

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val etContent = findViewById<EditText>(R.id.et_content)
        val etContact = findViewById<EditText>(R.id.et_contact)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            val content = etContent.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val contact = etContact.text.toString().trim()
            // The coroutine runs on the main dispatcher so the toasts and finish() can touch the
            // UI after the repository call returns; the job is kept so onDestroy can cancel it.
            job = CoroutineScope(Dispatchers.Main).launch {
                val result = feedbackRepository.feedback(FeedhbackBean(content, contact))
                if (result is ResulthData.Success) {
                    Toast.makeText(this@FeedbackHActivity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@FeedbackHActivity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a submission still running when the screen is destroyed.
        job?.cancel()
    }
}
