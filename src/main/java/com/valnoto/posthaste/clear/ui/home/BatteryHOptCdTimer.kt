/*
 * Ends the battery run one second after the timer starts: when both XCM checks pass it requests an
 * XV video and leaves for FinishActivity when that closes, otherwise it leaves at once. Either way
 * the exit passes from_statu 2 and finishes the activity.
 */
package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.CountDownTimer
import com.dorvonix.base.XCM
import com.dorvonix.gd.listener.XCallBack
import com.dorvonix.gd.video.XV
import com.valnoto.posthaste.clear.app.MyhApplication

class BatteryHOptCdTimer(val activity: BatteryHOptActivity, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        // Returns early so nothing is launched from an activity that is already closing.
        if (activity.isFinishing) return
        if (XCM.getIsShow() && XCM.isTagApp()) {
            val res = XCM.getPositionDetailBean(XCM.decode("KUSAwGqY9aPq/wI/oYE/qA=="))
            XV(activity, res, true, object : XCallBack {
                override fun onClose() {
                    activity.intent = Intent(activity, FinishActivity::class.java)
                    activity.intent.putExtra("from_statu", 2)
                    activity.startActivity(activity.intent)
                    activity.finish()
                }

                // Shows the application's toast1 while the video plays.
                override fun onPlaying() {
                    (activity.applicationContext as MyhApplication).toast1()
                }
            }).request()
        } else {
            activity.intent = Intent(activity, FinishActivity::class.java)
            activity.intent.putExtra("from_statu", 2)
            activity.startActivity(activity.intent)
            activity.finish()
        }
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
