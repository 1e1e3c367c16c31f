/*
 * Animates a number counting down over three seconds, starting from the first word of
 * WxCleanHelper's wxSize text and ending at "0". When the animation ends, a worker thread passes
 * wxPath to AVLTurbojetEngine.cleanTrash and then signals a main-looper Handler. The handler opens
 * FinishActivity with from_statu 5. It does so either directly or from the onClose of an XV
 * request, depending on XCM flags. The back key is swallowed for the whole screen.
 */
package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.widget.RelativeLayout
import com.cyroza.engine.trash.AVLTurbojetEngine
import com.dorvonix.base.XCM
import com.dorvonix.gd.listener.XCallBack
import com.dorvonix.gd.video.XV
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.util.StatusBarUtil
import com.valnoto.posthaste.clear.view.NumberAnimTextView
import com.cleanup.module.core.helper.WxCleanHelper

class WeHChatAnimActivity : BasehActivity() {
    /**
     * Zero is also the code sendEmptyMessage sends. Since it is the only message ever sent, the
     * handler always takes this branch.
     */
    var CLEAN_OK: Int = 0
    var mCleanTh: Thread? = null
    /**
     * The main looper is named explicitly, so the worker's message is handled on the UI thread.
     */
    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Reset so a later animation end could create a fresh worker.
            mCleanTh = null
            if (msg.what == CLEAN_OK) {
                // XV is used only when both flags are true. Otherwise the screen navigates
                // directly.
                if (XCM.isShow && XCM.isTagApp()) {
                    XV(
                        this@WeHChatAnimActivity, XCM.getPositionDetailBean( XCM.decode("FkAr7HtmW+iBD+q0cVx/EQ==" )), true, object :
                            XCallBack {
                            override fun onClose() {
                                val intent = Intent(this@WeHChatAnimActivity, FinishActivity::class.java)
                                intent.putExtra("from_statu", 5)
                                startActivity(intent)
                                finish()
                            }

                            override fun onPlaying() {
                                (applicationContext as MyhApplication).toast1()
                            }

                        }
                    ).request()
                }else{
                    intent = Intent(this@WeHChatAnimActivity, FinishActivity::class.java)
                    intent.putExtra("from_statu", 5)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_we_chat_anim
    }

    /**
     * Back key events are consumed so the user cannot leave during the animation or the cleanup.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.dispatchKeyEvent(event)
    }


    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        var rl_we_chat_clear = findViewById<RelativeLayout>(R.id.rl_we_chat_clear)
        StatusBarUtil.setPaddingSmart(this, rl_we_chat_clear)
        val natv = findViewById<NumberAnimTextView>(R.id.natv)
        natv.setDuration(3000)
        // Same view as natv, looked up again by the same id.
        val mH_wx_clear: NumberAnimTextView = findViewById(R.id.natv)
        val wxCleanHelper = WxCleanHelper.getInstance()
        val wxSize = wxCleanHelper.wxSize
        // For a wxSize of "12.5 MB", splitting on a space gives "12.5" as the start value. If
        // there is no space, the whole string is used.
        mH_wx_clear.setNumber(wxSize.split(" ")[0], "0")
        findViewById<NumberAnimTextView>(R.id.natv).setOnEndLisenter(object : NumberAnimTextView.OnEndListener {
            override fun onEndListener() {
                // Creates the worker only when none is pending.
                if (mCleanTh == null) {
                    mCleanTh = Thread(Runnable {
                        val wxCleanHelper = WxCleanHelper.getInstance()
                        val releaseMem: Long = AVLTurbojetEngine.cleanTrash(wxCleanHelper.wxPath)
                        val result: String
                        // The result is only logged. The handler receives CLEAN_OK whether
                        // cleanTrash failed or not.
                        result = if (releaseMem < 0) {
                            "failed"
                        } else "success"
                        Log.e("wx clear ", result)
                        mHandler.sendEmptyMessage(CLEAN_OK)
                    })
                }
                mCleanTh?.start()
            }
        })
    }
}
