/*
 * Shows a randomly generated phone temperature counting up on screen, then opens FinishActivity
 * with from_statu 11. On open, initView compares the "cooling_time" timestamp saved in SPUtils
 * with the current time. If less than five minutes have passed, it skips straight to the result
 * page. Otherwise it animates the value, and when the animation ends it either goes to the result
 * page directly or first runs the XV request, whose close callback does the same navigation.
 * Lifecycle hooks post "notifi" and "show" messages through EventBus.
 */
package com.valnoto.posthaste.clear.ui.tool

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dorvonix.base.XCM
import com.dorvonix.gd.listener.XCallBack
import com.dorvonix.gd.video.XV
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.ui.home.FinishActivity
import com.valnoto.posthaste.clear.util.ArithUtil
import com.valnoto.posthaste.clear.util.StatusBarUtil
import com.valnoto.posthaste.clear.view.NumberAnimTextView

import java.util.Date

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.Glide
import com.cleanup.module.core.helper.WxCleanHelper

//手机降温界面
class PhoneHCoolingActivity : BasehActivity() {
    /**
     * Three-second timer whose onFinish does nothing after its isFinishing check; the code only
     * ever cancels it.
     */
    val cdTimer = object : CountDownTimer(3000, 1000) {
        override fun onFinish() {
            if (isFinishing) return
        }
        override fun onTick(millisUntilFinished: Long) {}
    }

    // 拦截返回键，不允许退出页面
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Consumes the back key here, so it never reaches the default back handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_waqls
    }

    override fun initData() {
        // Stores the current epoch milliseconds; initView measures the five-minute window from
        // this value.
        SPUtils.getInstance().put("cooling_time", Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_dcjw")
        // Milliseconds since the stored timestamp. The limit below is 5 × 60 × 1000 = 300000, so a
        // value saved two minutes ago gives about 120000 and takes the shortcut.
        val elapsed = Date().time - SPUtils.getInstance().getLong("cooling_time")
        // 5分钟内已降温过，直接进入结果页
        if (elapsed < 5 * 60 * 1000) {
            // Reassigns the Activity's own intent property before starting the result page.
            intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 11)
            cdTimer.cancel()
            startActivity(intent)
            finish()
        }
        else {
            // The back icon cancels the timer and pauses Glide requests for this Activity.
            findViewById<ImageView>(R.id.iv_cooling_back).setOnClickListener {
                cdTimer.cancel()
                finish()
                Glide.with(this@PhoneHCoolingActivity).pauseRequests()
            }
            StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_cooling))
            //此处为产生随机制造温度值
            val tem = ArithUtil.round(21.8 + Math.random() * (5), 1)
            // The value stored here comes from 21.8 plus up to 5, rounded to one decimal, so it
            // lies between 21.8 and 26.8; a random draw of 0.4 gives 23.8.
            WxCleanHelper.getInstance().temperature = tem
            // Sets the text animation to run for five seconds before the end listener fires.
            findViewById<NumberAnimTextView>(R.id.ntv_tem).setDuration(5000)
            findViewById<NumberAnimTextView>(R.id.ntv_tem).animateText(
                WxCleanHelper.getInstance().temperature.toString(),
                tem.toString()
            )
            findViewById<NumberAnimTextView>(R.id.ntv_tem).setPostfixString("℃")

            findViewById<NumberAnimTextView>(R.id.ntv_tem).setOnEndLisenter(object : NumberAnimTextView.OnEndListener {
                override fun onEndListener() {
                    // Returns early so no navigation starts once the Activity is already closing.
                    if (isFinishing) return
                    // Takes the XV path only when both XCM checks are true; otherwise it goes
                    // straight to the result page.
                    if(XCM.getIsShow() && XCM.isTagApp()){
                        val positionDetailBean = XCM.getPositionDetailBean(XCM.decode("BWhTuSPk/FwfCkVIq6abTA=="))

                        val callBack =  object : XCallBack {
                            override fun onClose() {
                                // Navigation here runs only once the XV callback reports onClose.
                                intent = Intent(this@PhoneHCoolingActivity, FinishActivity::class.java)
                                intent.putExtra("from_statu", 11)
                                startActivity(intent)
                                finish()
                            }
                            override fun onPlaying() {
                                (applicationContext as MyhApplication).toast1()
                            }
                        }
                        XV(
                            this@PhoneHCoolingActivity, positionDetailBean, true, callBack
                        ).request()
                    }else{
                        intent = Intent(this@PhoneHCoolingActivity, FinishActivity::class.java)
                        intent.putExtra("from_statu", 11)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Cancels the timer, finishes, and pauses Glide, the same as the back icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cdTimer.cancel()
        finish()
        Glide.with(this).pauseRequests()
    }

    override fun onPause() {
        super.onPause()
        // Posts "show" each time the Activity pauses.
        EventBus.getDefault().post(MessagehWrap.getInstance("show"))
    }
}
