/*
 * Runs a timed cleanup. It asks the memory manager for the running apps and collects each reported
 * package name. When the query finishes, a worker thread waits three seconds, kills those
 * processes and reports the outcome to a Handler on the main thread. Every outcome ends in
 * FinishActivity with from_statu 7. On success, that step may instead be deferred until an XV
 * request closes, depending on XCM flags. initData writes the "speed_time" timestamp, and initView
 * compares against it to skip straight to FinishActivity when the last run is recent.
 */
package com.valnoto.posthaste.clear.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.widget.RelativeLayout
import com.cyroza.engine.trash.AVLMemoryManager
import com.cyroza.engine.trash.AVLRunningAppsListener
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
import org.greenrobot.eventbus.EventBus
import java.util.Date

class PhoneHSpeedActivity : BasehActivity() {

    /**
     * Set in initView. When the engine returns null, the failure path is taken at once and no
     * query runs.
     */
    var mMemoryManager: AVLMemoryManager? = null
    /**
     * Guards against a second cleanup. It is set when the worker is created and cleared by the
     * handler, so onQueryFinish starts a new worker only while none is pending.
     */
    var mCleanTh: Thread? = null
    /**
     * Filled by onQueryResult and passed whole to killAllProcesses. Nothing removes entries, so a
     * name reported twice stays in the list twice.
     */
    val mCheckedPkgList: MutableList<String> = ArrayList()

    /**
     * Message codes for the worker's result. For any other code the handler only clears mCleanTh.
     */
    val CLEAN_OK: Int = 2
    val CLEAN_FAIL: Int = 3
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, so worker
     * messages are handled on the UI thread, where navigation is allowed.
     */
    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Cleared before branching, so a later onQueryFinish could start another cleanup.
            mCleanTh = null
            if (msg.what == CLEAN_OK) {//清理完毕
                // Navigates directly unless both XCM.isShow and XCM.isTagApp() are true.
                if (!XCM.isShow || !XCM.isTagApp()) {
                    // Assigning intent here replaces the activity's own launch intent, not just a
                    // local value.
                    intent = Intent(this@PhoneHSpeedActivity, FinishActivity::class.java)
                    intent.putExtra("from_statu", 7)
                    startActivity(intent)
                    finish()
                } else {
                    // In this branch navigation waits for the onClose callback.
                    var positionDetailBean = XCM.getPositionDetailBean(XCM.decode("h7o71UM0ppGxyHjVyGgTVg=="))
                    XV(this@PhoneHSpeedActivity, positionDetailBean, true,
                        object : XCallBack {
                            override fun onClose() {
                                var intent = Intent(this@PhoneHSpeedActivity, FinishActivity::class.java)
                                intent.putExtra("from_statu", 7)
                                startActivity(intent)
                                finish()
                            }

                            override fun onPlaying() {
                                (applicationContext as MyhApplication).toast1()
                            }
                        }).request()
                }
            } else if (msg.what == CLEAN_FAIL) {
                intent = Intent(this@PhoneHSpeedActivity, FinishActivity::class.java)
                intent.putExtra("from_statu", 7)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause, including the one caused by finish() after navigating away.
        EventBus.getDefault().post(MessagehWrap.getInstance("show"))
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_phone_speed
    }

    /**
     * Swallows the back key, both press and release, so the screen cannot be left mid-cleanup. All
     * other keys pass through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.dispatchKeyEvent(event)
    }


    override fun initData() {
        SPUtils.getInstance().put("speed_time", Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        var rl_phone = findViewById<RelativeLayout>(R.id.rl_phone)
        StatusBarUtil.setPaddingSmart(this, rl_phone)
        MobclickAgent.onEvent(this, "paqlds_sjjs")
        // Five minutes is 300000 ms. If the last run was two minutes ago, 120000 < 300000, so the
        // cleanup is skipped. With no stored value, getLong's default leaves a large difference
        // and the cleanup proceeds.
        if (Date().time - SPUtils.getInstance().getLong("speed_time") < 5 * 60 * 1000) {
            intent = Intent(this@PhoneHSpeedActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 7)
            startActivity(intent)
            finish()
            // Returning prevents starting a query on an activity that is already finishing.
            return
        }
        mMemoryManager = AVLTurbojetEngine.getAVLMemoryManager()
        if (mMemoryManager != null) {
            mMemoryManager!!.getRunningApps(object : AVLRunningAppsListener {
                override fun onQueryFinish(list: MutableList<String>?) {
                    val result = String.format("onQueryFinish: %d ", list?.size)
                    Log.d("onQueryFinish", result)
                    if (mCleanTh == null) {
                        mCleanTh = Thread(Runnable {
                            // The pause runs on the worker thread, so the UI stays responsive.
                            Thread.sleep(3000)
                            //清理完毕后返回一个int型的值
                            val relReleaseMem: Int = mMemoryManager!!.killAllProcesses(mCheckedPkgList)
                            val msg: Message = Message()
                            // Only a negative return counts as failure. Zero or more is treated as
                            // success.
                            if (relReleaseMem < 0) {
                                msg.what = CLEAN_FAIL
                            } else {
                                msg.what = CLEAN_OK
                            }
                            mHandler.sendMessage(msg)
                        })
                        mCleanTh?.start()
                    }
                }

                override fun onQueryResult(packageName: String) {
                    val result = String.format("pkgName %s ", packageName)
                    Log.d("onQueryResult", result)
                    //将选中的包名放入结果list中
                    mCheckedPkgList.add(packageName)
                }

                override fun onQueryStart() {
                    Log.d("onQueryStart", "onQueryStart")
                }

                override fun onQueryFailed(errorCode: Int) {
                    val result = String.format("onQueryFailed: %d ", errorCode)
                    Log.d("onQueryFailed", result)
                    // A failed query skips the kill step and goes straight to FinishActivity via
                    // the handler.
                    mHandler.sendEmptyMessage(CLEAN_FAIL)
                }

            }, true)
        } else {
            // With no memory manager, the same failure path runs immediately.
            mHandler.sendEmptyMessage(CLEAN_FAIL)
        }

    }
}
