/*
 * Runs a timed clean of WxCleanHelper's trashSet and then moves on to FinishActivity with
 * from_statu 4. Unlike the regular clean, it has no time or size check and always starts the
 * worker from initView. The worker waits three seconds, calls cleanTrash once, and sends CLEAN_OK
 * to a main-looper handler. When both XCM checks pass, the handler routes through XV, whose
 * onClose opens FinishActivity. Otherwise it opens FinishActivity directly. initData does nothing,
 * and the back key is swallowed.
 */
package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cleanup.module.core.helper.WxCleanHelper
import com.cyroza.engine.trash.AVLTurbojetEngine
import com.dorvonix.base.XCM
import com.dorvonix.gd.listener.XCallBack
import com.dorvonix.gd.video.XV
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.util.StatusBarUtil

class DeepHClearActivity : BasehActivity() {
    /**
     * The pending worker thread. It is started only inside the null check in toCleanCrash, and the
     * handler resets it to null.
     */
    var mCleanTh: Thread? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_deep_clear
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_deep_clear))


        toCleanCrash()

        findViewById<ImageView>(R.id.iv_deep_clear_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    /**
     * The what value the worker sends. At 0 it matches an empty message's default.
     */
    private var CLEAN_OK = 0

    /**
     * Runs on the main looper so that starting FinishActivity and calling finish happen on the UI
     * thread after the worker signals.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            mCleanTh = null
            when (msg.what) {
                CLEAN_OK -> {

                    // Skips navigation if the user already left during the three-second wait.
                    if (isFinishing) {
                        return;
                    }
                    // Routes through XV only when both XCM checks are true.
                    if (XCM.getIsShow() && XCM.isTagApp) {
                        XV(
                            this@DeepHClearActivity,
                            XCM.getPositionDetailBean(XCM.decode("HnMlXKQu2v8X4zXXkWa17w==")), true,
                            object : XCallBack {
                                // After XV closes, opens FinishActivity with from_statu 4, which
                                // marks this deep-clean path, and ends this screen.
                                override fun onClose() {
                                    val intent = Intent(this@DeepHClearActivity, FinishActivity::class.java)
                                    intent.putExtra("from_statu", 4)
                                    startActivity(intent)
                                    finish()
                                }

                                override fun onPlaying() {
                                    (applicationContext as MyhApplication).toast1()
                                }
                            }).request()
                    } else {
                        intent = Intent(this@DeepHClearActivity, FinishActivity::class.java)
                        intent.putExtra("from_statu", 4)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any CLEAN_OK still waiting in the queue at destroy time.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun toCleanCrash() {
        try {
            var ret = 0L
            if (isFinishing) {
                return
            }
            // A second call while a worker is pending creates and starts nothing new.
            if (mCleanTh == null) {
                mCleanTh = Thread(Runnable {
                    // Holds the in-progress screen for 3000 ms before the clean runs.
                    Thread.sleep(3000)
                    val cacheManager = WxCleanHelper.getInstance()
                    var trashInfo1 = cacheManager.trashSet
                    // Only the single trashSet is cleaned, not the whole trashInfoList.
                    ret = AVLTurbojetEngine.cleanTrash(trashInfo1)
                    // Only a negative return from cleanTrash is logged as failed.
                    val mResult = if (ret < 0) "failed" else "success"
                    Log.e("deep clear ", mResult)
                    // Sent after the clean whether it failed or not.
                    mHandler.sendEmptyMessage(CLEAN_OK)
                });
                mCleanTh?.start()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Returns true for every back-key event, so the system back action is disabled. The back
     * image's listener is the only way to close the screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

}
