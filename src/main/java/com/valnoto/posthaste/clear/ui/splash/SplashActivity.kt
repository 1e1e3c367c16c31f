/*
 * Runs the startup screen: it gates startup on agreement consent, asks for phone-state and storage
 * permissions, shows an animation while a server config loads, and then opens MainActivity.
 * initView starts a background fetch of agreement URLs. It then calls checkAndRequestPermission at
 * once or after the consent dialog; consent also initializes analytics, push and ad SDKs.
 * checkAndRequestPermission fires the config request and chains the phone-state request into the
 * storage request before next(), or goes straight to next() inside a two-day window. next() and
 * the config callback share isGetLASwitch and isLoaSplash to decide which one schedules
 * mGoMainTask on mHandler, and that task ends in toHome().
 */
package com.valnoto.posthaste.clear.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.jpush.android.api.CustomPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.ad.core.sdk.AdSdk
import com.cyroza.engine.trash.AVLIdParams
import com.cyroza.engine.trash.AVLTurbojetConfig
import com.cyroza.engine.trash.AVLTurbojetEngine
import com.bumptech.glide.Glide
import com.common.core.sdk.init.AgreementState
import lib.common.core.support.manager.InitManager
import com.igexin.sdk.PushManager
import com.dorvonix.base.XCM
import com.dorvonix.base.xok.XOkCallBack
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.api.ApihResult
import com.valnoto.posthaste.clear.api.HRetrofitClient
import com.valnoto.posthaste.clear.bean.AgreementhConfig
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.base.BasehVMActivity
import com.valnoto.posthaste.clear.ui.gtpush.GActivity
import com.valnoto.posthaste.clear.util.ChannelUtil
import com.valnoto.posthaste.clear.util.MmkvUtil
import com.valnoto.posthaste.clear.vm.SplashViewModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

class SplashActivity : BasehVMActivity<SplashViewModel>() {
    override fun setLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Read from the launching intent's "index" extra in next() and passed unchanged to
     * MainActivity by toHome(); stays 0 when the extra is absent.
     */
    var index = 0
    val TAG = "SplashActivity"

    /**
     * Set to true by the config callback; only ever holds false or true, so the force-unwrap in
     * next() does not throw.
     */
    var isGetLASwitch: Boolean? = false
    /**
     * Set by next() to true only when the config has not arrived yet, telling getAllConfigFinish()
     * that it must schedule the jump.
     */
    var isLoaSplash: Boolean? = false
    /**
     * mHandler carries only mGoMainTask, while handler carries the delayed permission-dialog
     * shows. Keeping them apart means removeCallbacksAndMessages(null) in the permission callbacks
     * cannot cancel the pending jump to main.
     */
    val mHandler = Handler(Looper.getMainLooper())
    val handler = Handler(Looper.getMainLooper())

    /**
     * One shared instance, because removeCallbacks matches by identity; that lets a 2 s post
     * replace the 5 s fallback posted in next().
     */
    private val mGoMainTask: Runnable = object : Runnable {
        override fun run() {
            LogUtils.eTag("splash", "goMain")
            goMain()
        }
    }

    override fun initData() {
    }

    fun goMain() {
        toHome()
    }

    /**
     * Holds the most recently created explanation dialog; it is replaced in the storage step, so
     * the dismiss() calls hit the current one. Stays null when neither dialog was built, for
     * example inside the two-day window.
     */
    private var premissDia: PermissionDialog? = null

    /**
     * getAgreementList runs asynchronously, so the consent dialog can appear before the URLs are
     * saved. Users who already agreed skip the dialog and do not reach initUM here; declining via
     * onDelay closes the splash.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getAgreementList()
        if (AgreementState.isAgreed()) {
            checkAndRequestPermission()
        } else {
            AgreementHDialog.showAgreementDialog(
                this,
                object : AgreementHDialog.AgreementCallBack {
                    override fun onAgree() {

                        AgreementState.setAgreed(true)
                        checkAndRequestPermission()
                        initUM()
                    }


                    override fun onDelay() {
                        finish()
                    }
                })
        }
    }

    /**
     * Both arrays are spread into requestEachCombined, which emits a single combined Permission
     * for each group.
     */
    val phoneStatePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // Called before the time check on every path, so the config request runs while the
        // permission prompts are open.
        getAllConfig1()
        // 2*24*60*60*1000 = 172,800,000 ms (48 h). The default 0 makes the difference huge on
        // first launch, so the first launch always asks. The new timestamp is saved before the
        // request, so leaving mid-prompt still suppresses asking for two days.
        if (Date().time - MmkvUtil.getLong(
                "permission",
                0L
            ) > 2 * 24 * 60 * 60 * 1000
        ) {
            MmkvUtil.setLong("permission", Date().time)
            // The flag is set right away and never cleared here, so this explanation dialog
            // appears at most once, even though the request itself repeats every two days.
            if (!MmkvUtil.getBoolean("permissdialog_isShow")) {
                premissDia = PermissionDialog(this, "0")
                handler.postDelayed(
                    {
                        premissDia?.show()
                    },
                    500
                )
                MmkvUtil.set("permissdialog_isShow", true)
            }

            // The Permission result is not inspected; granted or denied, the flow continues to the
            // storage request.
            RxPermissions(this).requestEachCombined(*phoneStatePermissions)
                .subscribe(object : Consumer<Permission> {

                    override fun accept(permission: Permission?) {
                        // An answer within the 500 ms cancels the explanation not yet shown.
                        handler.removeCallbacksAndMessages(null)
                        premissDia?.dismiss()
                        checkAndRequestPermission2()
                    }
                })

        } else {
            next()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {
        // Same show-once pattern as the phone-state step, with its own flag, so each explanation
        // is tracked separately.
        if (!MmkvUtil.getBoolean("permissdialog_isShow1")) {
            premissDia = PermissionDialog(this, "1")
            handler.postDelayed(
                {
                    premissDia?.show()
                },
                500
            )
            MmkvUtil.set("permissdialog_isShow1", true)
        }

        RxPermissions(this).requestEachCombined(*storagePermissions)
            .subscribe(object : Consumer<Permission> {

                override fun accept(permission: Permission?) {
                    handler.removeCallbacksAndMessages(null)
                    premissDia?.dismiss()
                    // Both outcomes continue to next(), so a storage denial does not stop startup.
                    if (permission!!.granted) {
                        next()
                    } else {
                        next()
                    }
                }
            })
    }

    /**
     * Reached once per launch: after the storage result, or directly inside the two-day window.
     * Example: config at 1 s, permissions answered at 3 s → isGetLASwitch is already true, the 5 s
     * timer becomes 2 s, main opens near 5 s. Permissions at 0.5 s, config at 4 s → isLoaSplash is
     * set, the callback reschedules, main opens near 6 s. No config → the 5 s fallback fires.
     */
    fun next() {
        premissDia?.dismiss()
        //创建短按钮
        createShortcut()

        //初始化AVEngine
        initAVL()
        val ll_splash_ani = findViewById<LinearLayout>(R.id.ll_splash_ani)
        ll_splash_ani.visibility = View.VISIBLE
        val iv_ani = findViewById<ImageView>(R.id.iv_ani)
        // skipMemoryCache keeps the animation out of Glide's in-memory cache.
        Glide.with(this).load(R.mipmap.splash_ganjiang_v2).skipMemoryCache(true).into(iv_ani!!)
        setReportAndBj()
        index = intent.getIntExtra("index", 0)
        mHandler.postDelayed(mGoMainTask, 5000)
        XCM.deviceActive()
        if (isGetLASwitch!!) {
            isLoaSplash = false
            // loadSplash() performs the same 2 s reschedule, so both branches end with a 2 s
            // delay.
            if (XCM.isShow && XCM.isTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        } else {
            isLoaSplash = true

        }

    }

    /**
     * ACTION_MAIN plus NEW_TASK|CLEAR_TOP lets a home-screen shortcut start a task and clear
     * activities above MainActivity; the "intent" extra carries the shortcut's tag. It never
     * returns null despite its type.
     */
    private fun createIntent(tag: String): Intent? {
        val shortcutIntent = Intent(this, MainActivity::class.java)
        shortcutIntent.action = Intent.ACTION_MAIN
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        shortcutIntent.putExtra("intent", tag)
        return shortcutIntent
    }

    /**
     * Dynamic shortcuts need API 25 (N_MR1). The SPUtils flag is written only after the shortcuts
     * are set, so an exception leaves it false and the next launch retries.
     */
    private fun createShortcut() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }
        try {
            val isShortcutCreated = SPUtils.getInstance().getBoolean("isShortcutCreated", false)
            if (!isShortcutCreated) {
                val shortcutManager: ShortcutManager? =
                    getSystemService(ShortcutManager::class.java)

                val shortCutInfoList: MutableList<ShortcutInfo> =
                    java.util.ArrayList()

                // The same string resource serves as both id and label; ranks 0 to 3 order the
                // four shortcuts, and the let blocks skip any null info.
                createShortcutInfo(
                    resources.getString(R.string.clear),
                    resources.getString(R.string.clear),
                    0,
                    R.drawable.short_iv_clear,
                    "clear"
                )?.let {
                    shortCutInfoList.add(it)
                }

                createShortcutInfo(
                    resources.getString(R.string.bdcs),
                    resources.getString(R.string.bdcs),
                    1,
                    R.drawable.short_iv_antivirus,
                    "antivirus"
                )?.let {
                    shortCutInfoList.add(it)
                }

                createShortcutInfo(
                    resources.getString(R.string.cqsd),
                    resources.getString(R.string.cqsd),
                    2,
                    R.drawable.short_iv_charge,
                    "charge"
                )?.let {
                    shortCutInfoList.add(it)
                }

                createShortcutInfo(
                    resources.getString(R.string.sjjs),
                    resources.getString(R.string.sjjs),
                    3,
                    R.drawable.short_iv_speed,
                    "speed"
                )?.let {
                    shortCutInfoList.add(it)
                }

                // Assigning dynamicShortcuts replaces the whole dynamic set with these four.
                shortcutManager?.dynamicShortcuts = shortCutInfoList
                //更新已创建的状态
                SPUtils.getInstance().put("isShortcutCreated", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建shortcutInfo
     */
    private fun createShortcutInfo(
        id: String,
        label: String,
        rank: Int,
        icon: Int,
        tag: String
    ): ShortcutInfo? {
        // Returns null below API 25, which callers handle through ?.let.
        var shortcutInfo: ShortcutInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutIntent: Intent? = createIntent(tag)
            if (shortcutIntent != null) {
                shortcutInfo = ShortcutInfo.Builder(this, id)
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setRank(rank)
                    .setIcon(Icon.createWithResource(this, icon))
                    .setIntent(shortcutIntent)
                    .build()
            }
        }
        return shortcutInfo
    }

    private fun getAgreementList() {
        // Launched in a new scope that is not tied to the Activity, so it can finish after the
        // splash has closed.
        CoroutineScope(Dispatchers.Main).launch {
            var apiHResult: ApihResult<MutableList<AgreementhConfig>?>
            try {
                apiHResult = HRetrofitClient(2).service.getAgreementConfig()
            } catch (e: Exception) {
                // On a request failure it returns quietly and keeps any URLs stored earlier.
                return@launch
            }
            try {
                // Only code 200 with non-null data is used. Protocol types 1, 2, 7 and 8 map to
                // four storage keys and other types are ignored; if a type repeats, the last
                // entry's URL wins.
                if (apiHResult.code == 200 && apiHResult.data != null) {
                    for (agreementhConfig in apiHResult.data!!) {
                        if (agreementhConfig != null && agreementhConfig.protocolType != null && agreementhConfig.protocolType == 1) {
                            MmkvUtil.set(
                                "privacy_agreement",
                                agreementhConfig.protocolUrl
                            )
                        }
                        if (agreementhConfig != null && agreementhConfig.protocolType != null && agreementhConfig.protocolType == 2) {
                            MmkvUtil.set(
                                "user_agreement",
                                agreementhConfig.protocolUrl
                            )
                        }
                        if (agreementhConfig != null && agreementhConfig.protocolType != null && agreementhConfig.protocolType == 7) {
                            MmkvUtil.set(
                                "sdk_list_agreement",
                                agreementhConfig.protocolUrl
                            )
                        }
                        if (agreementhConfig != null && agreementhConfig.protocolType != null && agreementhConfig.protocolType == 8) {
                            MmkvUtil.set(
                                "detailed_list_agreement",
                                agreementhConfig.protocolUrl
                            )
                        }
                    }

                }
            } catch (e: Exception) {
            }
        }
    }

    fun getAllConfig1() {
        // The second argument is true on API 31 and above. The callback first runs
        // getAllConfigFinish(), then notifies AdSdk.
        XCM.reqFirstSerConfig(object :
            XOkCallBack {
            override fun finish() {
                getAllConfigFinish()
                AdSdk.onConfigLoaded(this@SplashActivity)
            }
        }, Build.VERSION.SDK_INT >= 31)
    }

    private fun getAllConfigFinish() {
        // isGetLASwitch and isLoaSplash let whichever of getAllConfigFinish() and next() runs
        // second schedule the 2 s jump to main. If the config arrives first, next() sees
        // isGetLASwitch true. If next() runs first, it sets isLoaSplash so this callback does the
        // scheduling.
        // A callback arriving after the splash has gone must not schedule the jump again.
        if (isDestroyed) return
        isGetLASwitch = true
        if (isLoaSplash!!) {
            if (XCM.isShow && XCM.isTagApp()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        }
    }

    /**
     * Replaces any pending jump with one 2 s from now.
     */
    private fun loadSplash() {
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 2000)
    }

    override fun startObserve() {
        mViewModel.run {
        }
    }

    /**
     * Clearing mHandler stops a pending mGoMainTask from opening MainActivity after the splash is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Back is swallowed, so the splash cannot be left during the waits; any other key goes to the
     * superclass. event!! throws if the event is null.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setReportAndBj() {
        // The marker file is written only when it is absent and isMarker() holds; the report
        // request is sent each time next() runs.
        if (!XCM.isBjFileExistx()) {
            if (XCM.isMarker()) {
                XCM.writeBjFilex(this)
            }
        }
        XCM.reqReport("")
    }

    private fun initAVL() {
        // The ID provider returns null for both the IMEI list and the OAID; the init result is
        // only logged.
        val init = AVLTurbojetEngine.init(
            AVLTurbojetConfig.Builder(this)
                .setIdParams(object :
                    AVLIdParams() {
                    override fun getImeiList(): List<String>? {
                        return null
                    }

                    override fun getOaid(): String? {
                        return null
                    }
                }).build()
        )
        Log.e("AVLTur ", "AVLTurbojetEngine.Init: $init")
    }

    /**
     * Called only from onAgree, so these SDKs start after consent. preInit receives the Activity,
     * while init and the later SDK calls receive the application context.
     */
    private fun initUM() {
        var context = MyhApplication.CONTEXT
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this))
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            ChannelUtil.getChannel(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)

        //极光
        JPushInterface.init(MyhApplication.CONTEXT)
        // The notification layout must contain the view ids passed here for the icon, title and
        // text.
        JPushInterface.setDefaultPushNotificationBuilder(
            CustomPushNotificationBuilder(
                MyhApplication.CONTEXT,
                R.layout.jpush_notification_layout,
                com.kwad.sdk.R.id.icon,
                com.kwad.sdk.R.id.title,
                com.kwad.sdk.R.id.text
            )
        )
        AdSdk.init(MyhApplication.CONTEXT, "YOUR_AD_APP_ID", "YOUR_AD_APP_KEY")
        AdSdk.start(
            MyhApplication.CONTEXT, "YOUR_AD_PLATFORM_APP_ID", getString(com.qq.e.R.string.app_name)
        )

        // The cast throws if MyhApplication.CONTEXT is not a MyhApplication.
        InitManager.getInstance().init(MyhApplication.CONTEXT as MyhApplication)
        initGT()
        XCM.initAntian()


    }


    /**
     * 初始化个推
     */
    private fun initGT() {
        try {
            // registerPushActivity is looked up by reflection and made accessible. Any Throwable
            // is printed, and initialize() below still runs.
            val method = PushManager::class.java.getDeclaredMethod(
                "registerPushActivity",
                Context::class.java,
                Class::class.java
            )
            method.isAccessible = true
            method.invoke(
                PushManager.getInstance(),
                applicationContext,
                GActivity::class.java
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        PushManager.getInstance().initialize(this)
    }


    /**
     * Forwards the tag, index and fromTag extras; finish() removes the splash so Back from
     * MainActivity does not return to it.
     */
    fun toHome() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("tag", "splash")
            putExtra("index", index)
            putExtra("fromTag", 1)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finish()
    }

    override fun initVM(): SplashViewModel {
        // The view model comes from Koin, with no qualifier or parameters.
        return getViewModel(SplashViewModel::class, null, null)
    }
}
