/*
 * Scans one app's trash and shows the running size, then opens a result screen, unless a scan was
 * marked less than five minutes ago, in which case it goes straight to FinishActivity. The scan
 * callbacks update the size and unit labels. When the scan finishes, the result is saved in the
 * WxCleanHelper singleton, and after a delay the result decides which screen opens next. initData
 * records the time that the five-minute check reads on a later visit and posts a notification
 * event.
 */
package com.valnoto.posthaste.clear.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.cleanup.module.core.helper.WxCleanHelper
import app.clear.trash.AppTrashScanCallback
import app.clear.trash.TrashScanUtils
import com.cyroza.engine.trash.AVLAppTrashInfo
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.util.AnimatorUtils
import java.util.Date
import kotlinx.android.synthetic.main.activity_wechat_clear.*
import org.greenrobot.eventbus.EventBus

class WeHChatClearActivity : BasehActivity() {
    override fun setLayoutId(): Int = R.layout.activity_wechat_clear

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this,"paqlds_wxzq")
        //判断时间戳与当前时间 小于5分钟瞬间分析下
        if (Date().time - SPUtils.getInstance().getLong("wx_time") < 5 * 60 * 1000L){
            val intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 5)
            startActivity(intent)
            finish()
        }else{
            // The X start of -1.0 of the view's own width slides the image in from one full width
            // to the left until it reaches its laid-out place.
            val mShowAnimation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f)
            mShowAnimation.setDuration(2000)
            mShowAnimation.setFillAfter(true) // 设置保持动画最后的状态
            iv_yy_bg.startAnimation(mShowAnimation) // 开始动画

            //开启动画
            AnimatorUtils.startAnimal(iv_oval)
            AnimatorUtils.startAnimal(iv_oval_one)
            AnimatorUtils.startAnimal(iv_oval_two)
            AnimatorUtils.startAnimal(iv_oval_3)
            AnimatorUtils.startAnimal(iv_oval_4)
            // scanProcess may fire many times with the size so far; scanFinish delivers the final
            // info, which may be null.
            TrashScanUtils.scanAppTrash("com.tencent.mm", object : AppTrashScanCallback {
                override fun scanProcess(size: Long) {
                    // formatFileSize is expected to give "<number> <unit>", e.g. "12.5 MB" becomes
                    // "12.5" and "MB"; the "0 B" fallback keeps index 1 present when it returns
                    // null.
                    val result = TrashScanUtils.formatFileSize(size) ?: "0 B"
                    tv_wc_size.text = result.split(" ")[0]
                    tv_wc_unit.text = result.split(" ")[1]
                }

                override fun scanFinish(info: AVLAppTrashInfo?) {
                    // A null info counts as 0 bytes; the split assumes the formatted text holds a
                    // space between number and unit.
                    tv_wc_size.text = TrashScanUtils.formatFileSize(info?.size ?: 0)!!.split(" ")[0]
                    tv_wc_unit.text = TrashScanUtils.formatFileSize(info?.size ?: 0)!!.split(" ")[1]
                    //清理缓存保存数据
                    WxCleanHelper.getInstance().saveTrashInfo(info)
                    val cacheSize = TrashScanUtils.formatFileSize(info?.size ?: 0)
                    WxCleanHelper.getInstance().setCacheSize(cacheSize)
                    // Keeps the animation on screen for 3 seconds before moving on.
                    Handler().postDelayed({
                        // Left through the back arrow meanwhile: the next screen is not opened.
                        if (isFinishing) return@postDelayed
                        //取消动画
                        iv_oval.visibility = View.INVISIBLE
                        iv_oval_one.visibility = View.INVISIBLE
                        iv_oval_two.visibility = View.INVISIBLE
                        iv_oval_3.visibility = View.INVISIBLE
                        iv_oval_4.visibility = View.INVISIBLE
                        // Example: null info or 0 bytes opens FinishActivity with from_statu 5,
                        // the same as the recent-scan path; any positive size opens
                        // WeHChatAnimActivity.
                        if ((info?.size ?: 0L) > 0L) {
                            val intent = Intent(this@WeHChatClearActivity, WeHChatAnimActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this@WeHChatClearActivity, FinishActivity::class.java)
                            intent.putExtra("from_statu", 5)
                            startActivity(intent)
                            finish()
                        }
                    }, 3000)
                }
            })
        }
        //返回键
        rl_deep_back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Overwrites the stamp with the current time, restarting the five-minute window.
        SPUtils.getInstance().put("wx_time",Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every back key event is consumed, so the hardware back button does nothing and
        // rl_deep_back is the only way out.
        return if (event.keyCode==KeyEvent.KEYCODE_BACK){
            true
        }else
            super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause, including when this screen finishes to open the next one.
        EventBus.getDefault().post(MessagehWrap.getInstance("show"))
    }

}
