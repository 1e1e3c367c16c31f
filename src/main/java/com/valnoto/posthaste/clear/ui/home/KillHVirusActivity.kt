package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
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
import kotlinx.android.synthetic.main.activity_kill_virus.*
import org.greenrobot.eventbus.EventBus
import java.util.Date

class KillHVirusActivity : BasehActivity() {
    override fun initData() {
        SPUtils.getInstance().put("antivirus_time", Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_bdcs")
        val time = Date().time - SPUtils.getInstance().getLong("antivirus_time")
        // Within 5 minutes (300000 ms) of the saved antivirus time, the screen goes straight to
        // FinishActivity with from_statu 1. The return skips starting the timer.
        if (time < 1000 * 60 * 5) {
            val intent = Intent(this@KillHVirusActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 1)
            startActivity(intent)
            cdTimer1.cancel()
            finish()
            return
        }
        // The timer is cancelled here so its onFinish cannot navigate again after this screen
        // closes.
        iv_virus_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cdTimer1.cancel()
                finish()
                Glide.with(this@KillHVirusActivity).pauseRequests()
            }
        })
        StatusBarUtil.setPaddingSmart(this, rl_virus)
        cdTimer1.start()
    }

    /**
     * 4000 ms with ticks ignored. Only onFinish acts. It is a property, so it already exists when
     * initView uses it.
     */
    private val cdTimer1: CountDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Stops a late timer callback from opening FinishActivity after this screen has
            // already closed.
            if (isFinishing) {
                return
            }
            // When both XCM checks pass, FinishActivity opens only from the XV onClose callback.
            // The return stops the direct navigation below from also running.
            if (XCM.getIsShow()) {
                if (XCM.isTagApp()) {
                    val positionDetailBean =
                        XCM.getPositionDetailBean(XCM.decode("wkWRl0eXDzENITc8z8+oFQ=="))
                    XV(this@KillHVirusActivity,
                        positionDetailBean,
                        true,
                        object : XCallBack {
                            override fun onClose() {
                                this@KillHVirusActivity.intent =
                                    Intent(this@KillHVirusActivity, FinishActivity::class.java)
                                intent.putExtra("from_statu", 1)
                                this@KillHVirusActivity.startActivity(this@KillHVirusActivity.intent)
                                finish()
                            }

                            override fun onPlaying() {
                                (applicationContext as MyhApplication).toast1()
                            }
                        }).request()
                    return
                }
            }
            this@KillHVirusActivity.intent =
                Intent(this@KillHVirusActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 1)
            this@KillHVirusActivity.startActivity(this@KillHVirusActivity.intent)
            finish()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_kill_virus
    }

    override fun onDestroy() {
        super.onDestroy()
        cdTimer1.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        cdTimer1.cancel()
        finish()
        Glide.with(this).pauseRequests()
    }

    /**
     * The back key is consumed here, so only iv_virus_back or the timer closes this screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
