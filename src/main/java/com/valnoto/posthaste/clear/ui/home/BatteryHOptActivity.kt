/*
 * Runs a timed battery-optimise screen: it plays a Lottie animation and counts a label from 0 to
 * 100 percent, then starts a one-second timer whose onFinish moves on to FinishActivity. A visit
 * within five minutes of the stored battery_time skips the animation and goes straight to
 * FinishActivity with from_statu 2, and initData writes the current time to battery_time for that
 * check.
 */
package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.util.StatusBarUtil
import com.valnoto.posthaste.clear.view.NumberAnimTextView
import org.greenrobot.eventbus.EventBus
import java.util.Date

class BatteryHOptActivity : BasehActivity() {


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The back key is consumed for both its press and release, so it never reaches the default
        // handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.dispatchKeyEvent(event)
    }

    override fun setLayoutId() = R.layout.activity_battery2

    override fun initView(bundle: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_cqsd")
        // battery_time is in milliseconds; 5 * 60 * 1000 is 300000, so a visit 120000 ms after the
        // last stamp falls short of it and redirects.
        if (Date().time - SPUtils.getInstance().getLong("battery_time") < 5 * 60 * 1000) {//距上次优化不足5min
            intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 2)
            startActivity(intent)
            cdTimer.cancel()
            finish()
        } else {
            findViewById<ImageView>(R.id.iv_battery_back).setOnClickListener { }
            StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_battery))
            findViewById<LottieAnimationView>(R.id.iv_battery_opt).setAnimation("cqsd.json")
            findViewById<LottieAnimationView>(R.id.iv_battery_opt)!!.playAnimation()

            findViewById<NumberAnimTextView>(R.id.tv_per)!!.setDuration(2000)
            findViewById<NumberAnimTextView>(R.id.tv_per)!!.setRange("0", "100")
            findViewById<NumberAnimTextView>(R.id.tv_per)!!.setPostfixString("%")

            findViewById<NumberAnimTextView>(R.id.tv_per)!!.setOnEndLisenter(object : NumberAnimTextView.OnEndListener {
                override fun onEndListener() {
                    // Keeps the timer from starting on an activity that is already being finished.
                    if (isFinishing) return
                    cdTimer.start()
                    findViewById<TextView>(R.id.tv_per)!!.visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_battery_text2)!!.text = "正在处理耗电应用…"
                }
            })
        }
    }

    /**
     * Total and interval are both 1000 ms, so onFinish fires about one second after start().
     */
    val cdTimer: CountDownTimer = BatteryHOptCdTimer(this, 1000, 1000)

    override fun initData() {
        SPUtils.getInstance().put("battery_time", Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

}
