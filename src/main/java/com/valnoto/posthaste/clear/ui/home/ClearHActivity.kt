/*
 * Runs a timed clean of the trash entries from WxCleanHelper and then moves on to FinishActivity
 * with from_statu 3. initView first checks the stored clear_time and the helper's clearSize, and
 * if it is less than five minutes since the last clean or nothing is left to clean, it jumps
 * straight to FinishActivity. Otherwise toCleanCrash starts a worker thread. The worker waits,
 * cleans every entry in trashInfoList, then sends CLEAN_OK to a main-looper handler. When both XCM
 * checks pass, the handler hands off to XV, whose onClose opens FinishActivity. Otherwise it opens
 * FinishActivity directly. initData stores the current time as clear_time and posts a "notifi"
 * EventBus message.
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
import android.widget.TextView
import com.cleanup.module.core.helper.WxCleanHelper
import com.cyroza.engine.trash.AVLTurbojetEngine
import com.dorvonix.base.XCM
import com.dorvonix.gd.listener.XCallBack
import com.dorvonix.gd.video.XV
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.util.StatusBarUtil
import java.util.Date
import org.greenrobot.eventbus.EventBus

class ClearHActivity : BasehActivity() {
    /**
     * Holds the worker thread while a clean is pending. The handler resets it to null when any
     * message arrives.
     */
    var mCleanTh: Thread? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_clear_h
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_ljql")

        val isGuide=intent.getBooleanExtra("isGuide",false)

        // Only clean again if the last clean was at least five minutes ago and there is something to clean
        if (Date().time - SPUtils.getInstance().getLong("clear_time") >= 5 * 60 * 1000) {
            val cacheManager = WxCleanHelper.getInstance()
            val s = cacheManager.clearSize.split(" ")[0]
            if (s.toDouble() <= 0) {
                intent = Intent(this, FinishActivity::class.java)
                intent.putExtra("from_statu", 3)
                intent.putExtra("isGuide",isGuide)
                startActivity(intent)
                finish()
                return
            }
        } else {
            // Taken when fewer than 300000 ms (5 × 60 × 1000) have passed since clear_time. Like
            // the empty-size exit, it forwards isGuide.
            intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 3)
            intent.putExtra("isGuide",isGuide)
            startActivity(intent)
            finish()
            return
        }

        findViewById<ImageView>(R.id.iv_waste_back).setOnClickListener {
            finish()
        }

        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_waste))

        findViewById<TextView>(R.id.tv_hint_statu).text = "正在清理..."

        toCleanCrash()
    }

    override fun initData() {
        SPUtils.getInstance().put("clear_time", Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

    /**
     * The what value the worker sends with sendEmptyMessage. It equals 0, the default what of an
     * empty message.
     */
    private var CLEAN_OK = 0

    /**
     * Bound to the main looper so the screen switch runs on the UI thread even though CLEAN_OK is
     * sent from the worker thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            mCleanTh = null
            when (msg.what) {
                CLEAN_OK -> {

                    // The message arrives at least three seconds after the start, so the activity
                    // may already be closing. In that case no new screen is opened.
                    if (isFinishing) {
                        return;
                    }
                    // XV is used only when both XCM checks are true. Otherwise the else branch
                    // goes straight to FinishActivity.
                    if (XCM.getIsShow() && XCM.isTagApp) {
                        XV(
                            this@ClearHActivity,
                            XCM.getPositionDetailBean(XCM.decode("U1Nf9MTBe0yJ5K7DdZf/7g==")), true,
                            object : XCallBack {
                                override fun onClose() {
                                    val intent = Intent(this@ClearHActivity, FinishActivity::class.java)
                                    intent.putExtra("from_statu", 3)
                                    startActivity(intent)
                                    finish()
                                }

                                // Called from XV through the callback. It only shows the
                                // application's toast1.
                                override fun onPlaying() {
                                    (applicationContext as MyhApplication).toast1()
                                }
                            }).request()
                    } else {
                        intent = Intent(this@ClearHActivity, FinishActivity::class.java)
                        intent.putExtra("from_statu", 3)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any CLEAN_OK still queued when the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun toCleanCrash() {
        try {
            var ret = 0L
            if (isFinishing) {
                return
            }
            if (mCleanTh == null) {
                mCleanTh = Thread(Runnable {
                    // Waits 3000 ms before cleaning, so the "正在清理..." hint stays on screen for at
                    // least that long.
                    Thread.sleep(3000)
                    val cacheManager = WxCleanHelper.getInstance()
                    for (trashInfo in cacheManager.trashInfoList) {
                        // ret keeps only the value of the latest cleanTrash call. A negative value
                        // is logged as failed. An empty list leaves ret at 0, which logs as
                        // success.
                        ret = AVLTurbojetEngine.cleanTrash(trashInfo);
                    }
                    val mResult = if (ret < 0) "failed" else "success"
                    Log.e("deep clear ", mResult)
                    // Sent whatever ret is, so the screen always moves on after the clean.
                    mHandler.sendEmptyMessage(CLEAN_OK)
                })
            }
            mCleanTh?.start()
        } catch (e: Exception) {

        }
    }

    /**
     * Consumes every back-key event, both down and up, so the system back action never reaches
     * super. Only the back image's click listener closes the screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

}
