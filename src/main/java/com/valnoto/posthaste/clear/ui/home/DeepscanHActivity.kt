package com.valnoto.posthaste.clear.ui.home

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import com.cleanup.module.core.helper.WxCleanHelper
import app.clear.trash.TrashScanUtils
import app.clear.trash.TrashSetScanCallback
import com.bumptech.glide.Glide
import com.cyroza.engine.trash.AVLTrashSet
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.CachehInfo
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.util.AnimatorUtils
import kotlinx.android.synthetic.main.activity_deepscan.*
import org.greenrobot.eventbus.EventBus
import java.util.Date

class DeepscanHActivity : BasehActivity() {

    private val cacheqInfos = mutableListOf<CachehInfo>()
    private var startTime: Long = 0
    private var randomDelay: Double = 0.0
    private var pm: PackageManager? = null
    private var animator: ValueAnimator? = null
    private var thread: MyThread? = null

    companion object {
        const val SCANNING = 100
        const val FINISH = 101
    }

    override fun initData() {
        SPUtils.getInstance().put("deepscan_time", Date().time)
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_sdql")
        val time = Date().time - SPUtils.getInstance().getLong("deepscan_time")
        // Opening again within 5 minutes (1000 * 60 * 5 = 300000 ms) of the saved deep-scan time
        // goes straight to FinishActivity with from_statu 4. The return means no animation or scan
        // is started.
        if (time < 1000 * 60 * 5) {
            intent = Intent(this@DeepscanHActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 4)
            startActivity(intent)
            finish()
            return
        }
        AnimatorUtils.startAnimal(iv_oval)
        AnimatorUtils.startAnimal(iv_oval_one)
        AnimatorUtils.startAnimal(iv_oval_two)
        AnimatorUtils.startAnimal(iv_oval_3)
        AnimatorUtils.startAnimal(iv_oval_4)
        randomDelay = 1 + Math.random() * 2
        //  2.获取所有已安装的APK包名
        pm = packageManager
        fillData()
        animator = ObjectAnimator.ofInt(rl_title_bg,
            "backgroundColor",
            -492177,
            -0xff3e8d).setDuration(3000)
        // ArgbEvaluator blends each color channel on its own. Without it the raw ints would be
        // interpolated and show unrelated colors along the way.
        animator!!.setEvaluator(ArgbEvaluator())
        animator!!.start()
        // The field now holds the second animator. The first one keeps running because it was
        // already started.
        animator =
            ObjectAnimator.ofInt(ll_top_bg, "backgroundColor", -492177, -0xff3e8d).setDuration(3000)
        animator!!.setEvaluator(ArgbEvaluator())
        animator!!.start()
        Glide
            .with(this)
            .load(R.mipmap.clear_spanke)
            .skipMemoryCache(true)
            .into(iv_sm)
        TrashScanUtils.scanTrash(object : TrashSetScanCallback {
            // formatFileSize is split on a space into number and unit, e.g. "12.5 MB" gives "12.5"
            // and "MB". The "0 MB" fallback keeps split[1] present when the result is null.
            override fun scanProcess(cacheSize: Long) {
                var trashSize = TrashScanUtils.formatFileSize(cacheSize)
                if (trashSize == null) {
                    trashSize = "0 MB"
                }
                val split = trashSize.split(" ")
                tv_cache_size.text = split[0]
                tv_cacahe_unit.text = split[1]
            }

            override fun scanFinishResult(trashSet: AVLTrashSet?) {
                // The scan result and its formatted total go into WxCleanHelper for the next
                // screen. A null set counts as size 0.
                WxCleanHelper.getInstance().trashSet = trashSet
                WxCleanHelper.getInstance()
                    .setTotalSize(TrashScanUtils.formatFileSize(trashSet?.totalSize ?: 0))
                // The finished totals stay on screen for 3000 ms before DeepHClearActivity opens.
                Handler().postDelayed(Runnable {
                    iv_oval.visibility = View.GONE
                    iv_oval_one.visibility = View.GONE
                    ll_total_cache_one.visibility = View.VISIBLE
                    iv_oval_two.visibility = View.GONE
                    ll_total_cache_two.visibility = View.VISIBLE
                    iv_oval_3.visibility = View.GONE
                    ll_total_cache_3.visibility = View.VISIBLE
                    iv_oval_4.visibility = View.GONE
                    ll_total_cache_4.visibility = View.VISIBLE
                    iv_sm.visibility = View.GONE
                    val intent = Intent(this@DeepscanHActivity, DeepHClearActivity::class.java)
                    startActivity(intent)
                    finish()
                }, 3000)
            }
        })
    }

    override fun setLayoutId(): Int = R.layout.activity_deepscan

    private fun fillData() {
        thread = MyThread()
        // startTime is set before the thread starts, so its 3000 ms window counts from here.
        startTime = System.currentTimeMillis()
        thread!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        thread?.interrupt()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(MessagehWrap.getInstance("show"))
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only SCANNING updates the path text. FINISH messages carry no package and are
            // ignored.
            when (msg.what) {
                SCANNING -> {
                    val applicationInfo = msg.obj as PackageInfo
                    tv_path.text = "扫描路径： Android/data/" + applicationInfo.packageName + "/files/"
                }
            }
        }
    }

    /**
     * Walks every installed package at 100 ms intervals. For about the first 3000 ms (around 30
     * packages) it posts SCANNING with the PackageInfo, and after that FINISH. It runs to the end
     * of the list unless the screen is destroyed first.
     */
    inner class MyThread : Thread() {
        override fun run() {
            // Clears the list so a second run does not add to earlier data.
            cacheqInfos.clear() //每次扫描只需扫描一次集合数据

            for (packageInfo in pm!!.getInstalledPackages(0)) {
                try {
                    sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return
                }
                val endTime = System.currentTimeMillis()
                val msg = Message.obtain()
                if (endTime - startTime >= 3000) {
                    msg.what = FINISH
                } else {
                    msg.what = SCANNING
                    msg.obj = packageInfo
                }
                handler.sendMessage(msg)
            }
        }

    }

    /**
     * Swallows both the down and up back events, so back never leaves this screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = this@DeepscanHActivity.intent.data
    }
}
