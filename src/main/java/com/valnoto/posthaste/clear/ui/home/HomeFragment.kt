/*
 * Runs the home screen of a cleanup app. It asks for an update config and shows status badges
 * based on stored timestamps. It scans a fixed list of packages for trash and sends taps to the
 * matching tool screens. The overall flow is: initData requests the version config, and
 * startObserve shows an UpdateDialog when it is newer. initView registers EventBus and the click
 * handlers. onResume calls getWarnStatu, which fills manufacturer, notificationEnabled and
 * permissionChecked; the ll_main1 and ll_main2 handlers read those fields. Scan totals in
 * perocessSize, packageSize and clearSize are shared by the next() callbacks and cdTimer.
 */
package com.valnoto.posthaste.clear.ui.home

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cyroza.engine.trash.AVLAppTrashInfo
import com.google.gson.Gson
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.BatteryhChangeEvent
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.bean.UpdatehInfoBean
import com.valnoto.posthaste.clear.bean.UpdatehRequest
import com.valnoto.posthaste.clear.ui.base.BasehVMFragment
import com.valnoto.posthaste.clear.ui.guide.GuidehView
import com.valnoto.posthaste.clear.ui.guide.GuidehViewHelper
import com.valnoto.posthaste.clear.ui.mine.ProtectHActivity
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity
import com.valnoto.posthaste.clear.util.AppSizeUtils
import com.valnoto.posthaste.clear.util.ApphRomutils
import com.valnoto.posthaste.clear.util.ArithUtil
import com.valnoto.posthaste.clear.util.ChannelUtil
import com.valnoto.posthaste.clear.util.LockUtil
import com.valnoto.posthaste.clear.util.MmkvUtil
import com.valnoto.posthaste.clear.util.NotificationsUtils
import com.valnoto.posthaste.clear.util.StatusBarUtil
import com.valnoto.posthaste.clear.vm.BatteryViewModel
import com.valnoto.posthaste.clear.vm.MainViewModel
import java.util.Date
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cleanup.module.core.helper.WxCleanHelper
import app.common.base.core.dialog.PermissionGuideDialog
import app.clean.ui.dialog.popup.AgreeDialog
import app.clean.ui.dialog.popup.UpdateDialog
import org.jetbrains.anko.internals.AnkoInternals
import app.clear.trash.AppTrashScanCallback
import app.clear.trash.TrashScanUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Extends BasehVMFragment with MainViewModel, so mViewModel, startObserve, initData and initView
 * come from that base class.
 */
class HomeFragment : BasehVMFragment<MainViewModel>() {

    /**
     * Starts at 100, so the low-battery badge in update(), which needs percent < 50, stays hidden
     * until the first battery event arrives.
     */
    private var percent: Int = 100
    /**
     * Set from the battery event's batteryTem. If parsing fails, the previous value is kept.
     * update() does not read this field; its shown temperature is generated separately.
     */
    var tem: Int = 0

    /**
     * Holds a formatted "number unit" text that is split on the space into two labels. For
     * example, the default "0 MB" becomes "0" and "MB".
     */
    var clearSize: String = "0 MB"

    var wxSize: Double = 46.00
    var deepSize: Double = 1.00
    /**
     * Running total of the sizes reported by each package's scanFinish. It is formatted into
     * WxCleanHelper.totalSize.
     */
    private var packageSize: Long = 0L
    /**
     * Running total of the progress sizes reported by scanProcess. It is the source of clearSize
     * while a scan runs.
     */
    private var perocessSize: Long = 0

    var builder: NotificationCompat.Builder? = null
    private var animator: ValueAnimator? = null
    private var firstTime: Long = 0

    /**
     * Gets MainViewModel through Koin's getViewModel with no qualifier and no parameters.
     */
    override fun initVM(): MainViewModel = getViewModel(MainViewModel::class, null, null)

    override fun setLayoutResId(): Int = R.layout.fragment_home

    /**
     * Request code for the usage-access settings screen opened by ll_main4. onActivityResult uses
     * it to re-check the permission.
     */
    private val REQ_CODE = 1
    /**
     * Shows the three-step guide over ll_main1, ll_main2 and iv_now_clear only while the "isFirst"
     * flag is false. Dismissing the guide sets the flag and opens ClearHActivity through
     * toClear(true). initView also writes the flag as true, so after that the guide check fails.
     */
    private fun showGuide() {
        if (!SPUtils.getInstance().getBoolean("isFirst", false)) {
            GuidehViewHelper(activity)
                .addView(R.id.ll_main1, 0)
                .addView(R.id.ll_main2, 1)
                .addView(R.id.iv_now_clear, 2)
                .listenter()
                .dismiss(object : GuidehView.OnDismissListener {
                    override fun dismiss() {
                        SPUtils.getInstance().put("isFirst", true)
                        toClear(true)
                    }
                })
                .show()
        }
    }

    override fun startObserve() {
        // The update config arrives as a JSON string in configValue. The null check covers a parse
        // that yields no object. The dialog appears only when status is 1, a versionId exists, and
        // AppSizeUtils.isUpdata judges the installed version name against it.
        mViewModel.updateLiveData().observe(this, Observer {
            val Hupdate = Gson().fromJson(it.configValue, UpdatehInfoBean::class.java)
            if (it.status == 1 && Hupdate != null && Hupdate.versionId != null && AppSizeUtils.isUpdata(AppUtils.getAppVersionName(), Hupdate.versionId!!)) {
                // The dialog is kept in versionDialog, and mustUpdate is passed through so the
                // dialog decides whether it can be dismissed.
                versionDialog =
                    UpdateDialog(requireActivity(), Hupdate.versionId, Hupdate.versionBody, Hupdate.downloadUrl, Hupdate.mustUpdate)
                versionDialog!!.show()
            }
        })
    }

    /**
     * Sends a version request built from a fixed source, a fixed config key and the channel from
     * ChannelUtil. The reply comes back through the updateLiveData observed in startObserve.
     */
    override fun initData() {
        val Hreq = UpdatehRequest().apply {
            appSource = "hsql"
            channelName = ChannelUtil.getChannel(requireActivity())
            configKey = "version_message_info"
        }
        mViewModel.requestVersion(Hreq)
    }


    override fun initView() {
        // Registered here and unregistered in onDestroy. onEvent only receives MessagehWrap posts
        // between those two calls.
        EventBus.getDefault().register(this)
        StatusBarUtil.setPaddingSmart(requireActivity(), ll_home_top)
        // Shows the location prompt first, then walks a chain of permission checks. The first
        // failing check picks the PermissionGuideDialog type: -1, 1, 2, 3, 4 or 0, in that order.
        // For example, if notifications are on but the "Notifa" channel is off on API 26+, type 1
        // is shown. When every check passes, this tile does nothing more.
        ll_main1.setOnClickListener {
            showLocation()
            if (!notificationEnabled) {
                PermissionGuideDialog(requireActivity(), -1).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !permissionChecked) {
                PermissionGuideDialog(requireActivity(), 1).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manufacturer == "OPPO" && !checkFloatPermission(requireActivity())) {
                PermissionGuideDialog(requireActivity(), 2).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manufacturer == "vivo" && (getFloatPermissionStatus(requireActivity()) != 0 || !LockUtil.isStatAccessPermissionSet(requireActivity()) || !checkFloatPermission(requireActivity()))) {
                PermissionGuideDialog(requireActivity(), 3).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.manufacturer == "Xiaomi" && !canBackgroundStart(requireActivity()) && canShowLockView(requireActivity()) && checkFloatPermission(requireActivity())) {
                PermissionGuideDialog(requireActivity(), 4).show()
            } else if (Build.VERSION.SDK_INT >= 23 && !isIgnoringBatteryOptimizations()) {
                PermissionGuideDialog(requireActivity(), 0).show()
            }
        }

        // Uses the same check chain as ll_main1, so changes to one should be copied to the other.
        // Only when every check passes does this tile open ClearHActivity with extra "tag" = 1.
        ll_main2.setOnClickListener {
            showLocation()
            if (!notificationEnabled) {
                PermissionGuideDialog(requireActivity(), -1).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !permissionChecked) {
                PermissionGuideDialog(requireActivity(), 1).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manufacturer == "OPPO" && !checkFloatPermission(requireActivity())) {
                PermissionGuideDialog(requireActivity(), 2).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manufacturer == "vivo" && (getFloatPermissionStatus(requireActivity()) != 0 || !LockUtil.isStatAccessPermissionSet(requireActivity()) || !checkFloatPermission(requireActivity()))) {
                PermissionGuideDialog(requireActivity(), 3).show()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.manufacturer == "Xiaomi" && !canBackgroundStart(requireActivity()) && canShowLockView(requireActivity()) && checkFloatPermission(requireActivity())) {
                PermissionGuideDialog(requireActivity(), 4).show()
            } else if (Build.VERSION.SDK_INT >= 23 && !isIgnoringBatteryOptimizations()) {
                PermissionGuideDialog(requireActivity(), 0).show()
            } else {
                AnkoInternals.startActivity(requireActivity(), ClearHActivity::class.java, arrayOf("tag" to 1))
            }
        }
        
        ll_main3.setOnClickListener {
            AnkoInternals.startActivity(requireActivity(), PhoneHCoolingActivity::class.java, arrayOf())
        }
        // Speed-up needs usage-stats access. Without it, the system usage-access settings screen
        // is opened for a result, and onActivityResult continues from there.
        ll_main4.setOnClickListener {
            if (TrashScanUtils.hasUsageStatsPermission())
                AnkoInternals.startActivity(requireActivity(), PhoneHSpeedActivity::class.java, arrayOf())
            else {
                startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQ_CODE)
            }
        }
        ll_main5.setOnClickListener {
            AnkoInternals.startActivity(requireActivity(), BatteryHOptActivity::class.java, arrayOf())
        }
        ll_main6.setOnClickListener {
            AnkoInternals.startActivity(requireActivity(), KillHVirusActivity::class.java, arrayOf())
        }

        iv_now_clear.setOnClickListener {
            // Storage permission is checked first. Without it, toSetPermission offers a shortcut
            // to the app's settings page instead of scanning.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                toSetPermission()
            } else {
                // Branches on the button text, which next() changes: the start label starts a
                // scan, and the in-progress label only shows a toast. Any other text, such as the
                // finished label set after the last package, opens ClearHActivity and starts
                // cdTimer.
                if (iv_now_clear.text.toString() == "开始扫描") {
                    next()
                } else if (iv_now_clear.text.toString() == "正在扫描") {
                    Toast.makeText(requireContext(), "正在扫描中，请稍等...", Toast.LENGTH_LONG).show()
                } else {
                    startActivity(Intent(requireContext(), ClearHActivity::class.java))
                    cdTimer.start()
                }

            }
        }
        iv_main_warn.setOnClickListener {
            MobclickAgent.onEvent(requireActivity(), "setting")
            AnkoInternals.startActivity(requireActivity(), ProtectHActivity::class.java, arrayOf())
        }

        //更新电池信息
        ViewModelProviders.of(this).get(BatteryViewModel::class.java).batteryLiveData()
            .observe(this, Observer<BatteryhChangeEvent> { t ->
                percent = t.percent
                // The temperature parse is wrapped so that a null event, a null temperature or a
                // non-numeric string leaves tem unchanged. update() still runs afterwards.
                try {
                    val batteryTem = t!!.batteryTem
                    tem = batteryTem!!.toInt()
                } catch (e: Exception) {
                }
                update()
            })
        // Runs once right away so the badges reflect the stored timestamps before any battery
        // event arrives.
        update()
        SPUtils.getInstance().put("isFirst", true)

    }

    override fun onResume() {
        super.onResume()
        // Re-reads the permission state every time the fragment resumes, including on return from
        // a settings screen. This keeps the fields used by the ll_main1 and ll_main2 handlers
        // current.
        getWarnStatu()
    }

    /**
     * Returns true below KitKat. On M and above it uses Settings.canDrawOverlays with the host
     * activity instead of the context argument. In between, it reads the APP_OPS_SERVICE constant
     * by reflection, gets that service, and compares checkOp for op 24 against MODE_ALLOWED. Any
     * reflection failure yields false.
     */
    fun checkFloatPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0版本之后由于 google 增加了对悬浮窗权限的管理，所以方式就统一了
            return Settings.canDrawOverlays(requireActivity())
        }
        //6.0 版本之前可以根据这个方法判断
        return try {
            val clazz = Class.forName("android.content.Context")
            val field = clazz.getDeclaredField("APP_OPS_SERVICE")
            field.isAccessible = true

            // Reads the static field, so the class object passed as the receiver is ignored. A
            // non-String value ends the check with false.
            val manager = field.get(clazz)
            if (manager !is String)
                return false
            val systemService = clazz.getMethod("getSystemService", String::class.java).invoke(context, manager)

            val opPostNotificationValue = Class.forName("android.app.AppOpsManager").getDeclaredField("MODE_ALLOWED")
            opPostNotificationValue.isAccessible = true

            val checkOp = Class.forName("android.app.AppOpsManager").getMethod("checkOp", Int::class.java, Int::class.java, String::class.java)
                .invoke(systemService, 24, Binder.getCallingUid(), context.packageName)

            checkOp as Int == opPostNotificationValue.getInt(Class.forName("android.app.AppOpsManager"))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Requires API 23. Both callers guard it with an SDK_INT >= 23 check before calling.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isIgnoringBatteryOptimizations(): Boolean = (requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(requireActivity().packageName)

    /**
     * On O and above, it also checks the "Notifa" channel and stores the answer in
     * permissionChecked for the click handlers. Below O, permissionChecked is left as it was, and
     * the result depends only on notificationEnabled. It must run after notificationEnabled has
     * been refreshed.
     */
    fun getNotificationPre(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionChecked = NotificationsUtils.checkNotificationsChannelEnabled(requireActivity(), "Notifa")
            return notificationEnabled && permissionChecked
        }
        return notificationEnabled
    }

    /**
     * These three fields are written only by getWarnStatu and getNotificationPre, and read by the
     * ll_main1 and ll_main2 click chains.
     */
    private var notificationEnabled = false
    private var permissionChecked = false
    private var manufacturer: String? = null

    /**
     * Refreshes manufacturer and notificationEnabled before getNotificationPre, which depends on
     * them. It then runs a per-manufacturer chain of checks. If all pass, it stores "pre" as true.
     * If any fails, it falls through and stores "pre" as false. iv_main_warn is made visible in
     * both outcomes; only the stored flag differs.
     */
    private fun getWarnStatu() {
        manufacturer = DeviceUtils.getManufacturer()
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(requireActivity())
        val notificationPre = getNotificationPre()
        // This branch also requires the overlay permission and both reflection-checked app ops, in
        // addition to the ROM and LockUtil checks shared by every branch.
        if ("Xiaomi" == manufacturer) {
            if (notificationPre) {
                if (checkFloatPermission(requireActivity())) {
                    if (canShowLockView(requireActivity())) {
                        if (canBackgroundStart(requireActivity())) {
                            if (ApphRomutils.checkRomPermission(activity)) {
                                if (LockUtil.isNoOption(activity)) {
                                    if (LockUtil.isStatAccessPermissionSet(activity)) {
                                        iv_main_warn.isVisible = true
                                        SPUtils.getInstance().put("pre", true)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            iv_main_warn.isVisible = true
            SPUtils.getInstance().put("pre", false)
        } else if ("vivo" == manufacturer) {
            if (notificationPre) {
                if (getFloatPermissionStatus(requireActivity()) == 0) {
                    if (getvivoBgStartActivityPermissionStatus(requireActivity()) == 0) {
                        if (getVivoLockStatus(requireActivity()) == 0) {
                            if (ApphRomutils.checkRomPermission(activity)) {
                                if (LockUtil.isNoOption(activity)) {
                                    if (LockUtil.isStatAccessPermissionSet(activity)) {
                                        iv_main_warn.isVisible = true
                                        SPUtils.getInstance().put("pre", true)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            iv_main_warn.isVisible = true
            SPUtils.getInstance().put("pre", false)
        } else if ("OPPO" == manufacturer) {
            if (notificationPre) {
                if (checkFloatPermission(requireActivity())) {
                    if (ApphRomutils.checkRomPermission(activity)) {
                        if (LockUtil.isNoOption(activity)) {
                            if (LockUtil.isStatAccessPermissionSet(activity)) {
                                iv_main_warn.isVisible = true
                                SPUtils.getInstance().put("pre", true)
                                return
                            }
                        }
                    }
                }
            }
            iv_main_warn.isVisible = true
            SPUtils.getInstance().put("pre", false)
        } else {
            if (notificationPre) {
                if (checkFloatPermission(requireActivity())) {
                    if (ApphRomutils.checkRomPermission(activity)) {
                        if (LockUtil.isNoOption(activity)) {
                            if (LockUtil.isStatAccessPermissionSet(activity)) {
                                iv_main_warn.isVisible = true
                                SPUtils.getInstance().put("pre", true)
                                return
                            }
                        }
                    }
                }
            }
            iv_main_warn.isVisible = true
            SPUtils.getInstance().put("pre", false)
        }
    }

    /**
     * The outcome is judged by re-checking state, not by resultCode. PROTECT re-runs getWarnStatu.
     * REQ_CODE opens the speed screen if usage access is now granted, and otherwise shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PROTECT -> getWarnStatu()
            REQ_CODE -> {
                if (TrashScanUtils.hasUsageStatsPermission()) {
                    AnkoInternals.startActivity(requireActivity(), PhoneHSpeedActivity::class.java, arrayOf())
                } else {
                    Toast.makeText(requireContext(), "请开启相关权限", Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    private var versionDialog: UpdateDialog? = null

    /**
     * Unregisters in onDestroy rather than when the view is destroyed, matching the registration
     * made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so update() can touch views. The "show" message and any
     * unknown message have no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messagehWrap: MessagehWrap) {
        when (messagehWrap.message) {
            "show" -> {
            }
            "notifi" -> {
                update()
            }
        }
    }

    /**
     * Each badge compares the current time with a timestamp stored in SPUtils: antivirus after 24
     * hours, cooling after 30 minutes, speed after 20 minutes. The hidden state uses isInvisible,
     * so each view keeps its layout space.
     */
    private fun update() {
        if (Date().time - SPUtils.getInstance().getLong("antivirus_time") > 24 * 60 * 60 * 1000) {
            iv_kill_virus_warn.isVisible = true
        } else {
            iv_kill_virus_warn.isInvisible = true
        }

        if (Date().time - SPUtils.getInstance().getLong("cooling_time") > 30* 60 * 1000) {
            // The shown value is random in [32.8, 40.8), rounded to one decimal; for example, a
            // random 0.5 gives 36.8. It is not taken from the battery event, and it is also stored
            // in WxCleanHelper.batteryTem.
            val temperature = ArithUtil.round(32.8 + 8 * Math.random(), 1)
            WxCleanHelper.getInstance().batteryTem = temperature
            tv_battery_tem.isVisible = true
            tv_battery_tem.text = "$temperature℃"
        } else {
            tv_battery_tem.isInvisible = true
        }
        // Both conditions must hold. For example, percent 45 with battery_time 41 minutes ago
        // shows the badge, while percent 60 hides it whatever the time.
        if (percent < 50 && Date().time - SPUtils.getInstance().getLong("battery_time") > 40 * 60 * 1000) {
            iv_super_battery_warn.isVisible = true
        } else {
            iv_super_battery_warn.isInvisible = true
        }
        if (Date().time - SPUtils.getInstance().getLong("speed_time") > 20 * 60 * 1000) {
            tv_phone_speed.isVisible = true
        } else {
            tv_phone_speed.isInvisible = true
        }
    }

    // Reads the vivo permission provider; 0 is treated as allowed, 1 when nothing is found
    fun getVivoLockStatus(context: Context): Int {
        val localContentResolver = context.contentResolver
        val vivoLockUri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action")
        var resultLong = 1

        // Any Throwable, such as a missing provider or a refused query, is printed and the default
        // result is returned.
        try {
            val localCursor = localContentResolver?.query(vivoLockUri, null, "pkgname = ?", arrayOf(context.packageName), null)

            if (localCursor?.moveToFirst() == true) {
                resultLong = localCursor.use { it.getInt(it.getColumnIndex("currentstate")) }
                localCursor.close()
            } else {
                localCursor?.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return resultLong
    }

    /**
     * Follows the same pattern as getVivoLockStatus but queries the background-start table. It
     * also returns 1 when no row exists or the query throws, and getWarnStatu treats only 0 as
     * passing.
     */
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int {

        val localContentResolver = context.contentResolver
        val vivoBgStartActivitUri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        var resultLong = 1

        try {

            val localCursor = localContentResolver?.query(vivoBgStartActivitUri, null, "pkgname = ?", arrayOf(context.packageName), null)

            if (localCursor?.moveToFirst() == true) {
                resultLong = localCursor.use { it.getInt(it.getColumnIndex("currentstate")) }
                localCursor.close()
            } else {
                localCursor?.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return resultLong
    }

    /**
     * A null context throws. Otherwise it reads the "currentlmode" column for this package. When
     * there is no cursor or no row, it falls back to getFloatPermissionStatus2. Neither query is
     * wrapped in a try, so provider exceptions reach the click handler or getWarnStatu.
     */
    fun getFloatPermissionStatus(context: Context?): Int {
        if (context == null) {
            throw IllegalArgumentException("context is null")
        } else {
            val localContentResolver = context.contentResolver
            val vivoFloatWindowUri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")

            var resultLong: Int
            val localCursor = localContentResolver.query(vivoFloatWindowUri, null, "pkgname = ?", arrayOf(context.packageName), null)

            resultLong = if (localCursor?.moveToFirst() == true) {
                localCursor.columnNames
                val permissionResult = localCursor.getInt(localCursor.getColumnIndex("currentlmode"))
                localCursor.close()
                permissionResult
            } else {
                localCursor?.close()
                this.getFloatPermissionStatus2(context)
            }
            return resultLong
        }
    }

    /**
     * Reads the "currentmode" column from a second provider. It returns 1 when that provider gives
     * no cursor or no row for this package.
     */
    private fun getFloatPermissionStatus2(context: Context): Int {

        val localContentResolver = context.contentResolver
        val vivoFloatWindowUri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
        var resultLong = 1

        val localCursor = localContentResolver.query(vivoFloatWindowUri, null, "pkgname = ?", arrayOf(context.packageName), null)

        if (localCursor?.moveToFirst() == true) {
            resultLong = localCursor.getInt(localCursor.getColumnIndex("currentmode"))
            localCursor.close()
        } else {
            localCursor?.close()
        }

        return resultLong
    }

    // Hidden AppOps op 10020, checked through reflection
    fun canShowLockView(context: Context): Boolean {
        val ops = if (Build.VERSION.SDK_INT >= 19) context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager else null
        return try {
            val m = ops!!.javaClass.getMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
            val result = m.invoke(ops, 10020, Process.myUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // Hidden AppOps op 10021, checked through reflection
    private fun canBackgroundStart(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val op = 10021
            val method = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val result = method.invoke(ops, op, Process.myUid(), context.packageName) as Int
            AppOpsManager.MODE_ALLOWED == result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }





    /**
     * Fixed list of package names scanned by next(). Its size decides when the scan counts as
     * finished.
     */
    private val packageList = arrayOf("com.tencent.mm", "com.tencent.mobileqq", "com.eg.android.AlipayGphone", "com.ss.android.article.news", "com.ss.android.ugc.aweme.lite", "com.autonavi.minimap", "com.alibaba.android.rimet")


    /**
     * Clears the shared trash list, then starts one scan per package. The local finished counter
     * is captured by every callback. For example, with seven packages the button changes to the
     * finished label only after the seventh scanFinish.
     */
    private fun next() {
        WxCleanHelper.getInstance().trashList.clear()
        var finished = 0
        for (pkg in packageList) {
            TrashScanUtils.scanAppTrash(pkg, object : AppTrashScanCallback {
                override fun scanProcess(size: Long) {
                    perocessSize += size
                    clearSize = TrashScanUtils.formatFileSize(perocessSize) ?: "0 MB"
                    // Relies on formatFileSize returning "number unit" with one space. For
                    // example, "12.5 MB" fills the labels with "12.5" and "MB".
                    tv_mian_clear_size.text = clearSize.split(" ")[0]
                    tv_main_clear_gb.text = clearSize.split(" ")[1]
                    iv_now_clear.text = "正在扫描"


                }

                override fun scanFinish(info: AVLAppTrashInfo?) {
                    // A null info adds 0 to the total but is still passed to addTrash. The finished
                    // label comes once every package has finished.
                    packageSize += info?.size ?: 0L
                    WxCleanHelper.getInstance().totalSize = TrashScanUtils.formatFileSize(packageSize)
                    if (++finished == packageList.size) iv_now_clear.text = "立即清理"
                    WxCleanHelper.getInstance().addTrash(info)
                }

            })
        }

    }

    /**
     * Coarse and fine location, requested together by checkAndRequestPermission.
     */
    val locationPermissions = arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Requests both location permissions as one combined request. The result emitted by the
     * subscription is ignored.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        RxPermissions(requireActivity()).requestEachCombined(*locationPermissions).subscribe { }
    }

    /**
     * Does nothing when fine location is granted. Otherwise it shows AgreeDialog at most once
     * every 48 hours (172,800,000 ms). The timestamp is saved before the dialog shows, so
     * declining still starts the wait.
     */
    private fun showLocation() {
        val permissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

        } else if (Date().time - MmkvUtil.getLong("permission1", 0L) > 1 * 60 * 60 * 1000 * 48) {
            MmkvUtil.setLong("permission1", Date().time)
            AgreeDialog(requireActivity()).apply {
                listener = object : AgreeDialog.OnClickAgreeListener {
                    override fun onClickAgree() {
                        checkAndRequestPermission()
                    }
                }
            }.show()
        }
    }

    /**
     * Opens ClearHActivity with the "isGuide" flag. It starts cdTimer so the size labels are
     * refreshed shortly after the screen opens.
     */
    private fun toClear(isGuide: Boolean) {
        val intent = Intent(activity, ClearHActivity::class.java)
        intent.putExtra("isGuide", isGuide)
        startActivity(intent)
        cdTimer.start()
    }

    /**
     * Request code matched in onActivityResult to re-run getWarnStatu.
     */
    val PROTECT = 2
    /**
     * Used when storage permission is missing. The guide dialog's button opens this app's details
     * page in system settings, where the permission can be granted. context!! throws if the
     * fragment is detached when the button is tapped.
     */
    internal fun toSetPermission() {

        PermissionGuideDialog(requireActivity(), 1).apply {
            listener = object : PermissionGuideDialog.Listener {
                override fun onBzClick() {
                    val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    localIntent.data = Uri.fromParts("package", this@HomeFragment.context!!.packageName, null)
                    this@HomeFragment.context!!.startActivity(localIntent)
                }

            }
        }.show()
    }

    /**
     * Runs 500 ms and ignores its ticks. On finish, it copies clearSize into the two size labels
     * and switches the caption to the cleaned wording.
     */
    private val cdTimer = object : CountDownTimer(500, 100) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            tv_mian_clear_size.text = clearSize.split(" ")[0]
            tv_main_clear_gb.text = clearSize.split(" ")[1]
            tv_mian_text1.text = "已清理垃圾"
        }

    }

    /**
     * When it receives a screen-on broadcast, it refreshes the badges through update().
     * Configuration changes are ignored.
     */
    private val systemReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> update()
                Intent.ACTION_CONFIGURATION_CHANGED -> {
                }
            }
        }
    }

}
