/*
 * Shows the result screen after one of the app's tools finishes. The integer extra "from_statu"
 * picks the title, the status line and the ad identifiers, then a RecyclerView is filled with up
 * to four shortcut cards for other tools. Card order comes from a comma-separated id list stored
 * in SPUtils under "finishitemIds". The tool just used is moved to the end of that list and the
 * list is written back, so the order carries over between visits. Tapping a card's iv_finish view
 * opens the matching tool and closes this screen; some tools first need storage permission or
 * usage access, and onActivityResult completes the usage-access path.
 */
package com.valnoto.posthaste.clear.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dorvonix.base.XCM
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.FinishhBean
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity
import com.valnoto.posthaste.clear.util.ApphRomutils
import com.valnoto.posthaste.clear.util.NotificationsUtils
import com.valnoto.posthaste.clear.util.StatusBarUtil
import java.util.Random
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import org.jetbrains.anko.internals.AnkoInternals
import com.cleanup.module.core.adapter.FinishAdapter
import com.cleanup.module.core.helper.WxCleanHelper
import app.clear.trash.TrashScanUtils

/**
 * Relies on the base class calling setLayoutId before initView, so the findViewById lookups in
 * initView find the views of activity_finish_h.
 */
class FinishActivity : BasehActivity() {
    /**
     * Null until initView creates it; the click listener and setNewInstance both go through this
     * field.
     */
    var finishHAdapter: FinishAdapter? = null

    /**
     * Passed with the usage-access settings intent, and matched in onActivityResult to recognise
     * the return from that screen.
     */
    val REQ_SPEED_CODE = 20000

    /**
     * Every branch of the from_statu switch in initView overwrites this, so the initializer only
     * holds until that switch runs.
     */
    var aCode = "YOUR_A_CODE_1"

    var gCode = "YOUR_G_CODE_1"

    /**
     * Loaded from the SPUtils key "count" in initView, defaulting to 0 when the key is absent.
     */
    var count = 0
    var accout = 0

    /**
     * 判断是否允许通知
     */
    private var notificationEnabled = false

    /**
     * Stays null for from_statu 6, 8, 9, 10 and any unlisted value, because those branches never
     * assign it; the ad card then receives null.
     */
    var aPositionEnum: String? = null

    var random: Random = Random()

    /**
     * Returns the app-wide notification flag, and on API 26 and above also requires the channel
     * "Notifa" to be enabled. For example, enabled true with that channel off on API 30 gives
     * false. It reads notificationEnabled, so that field must be refreshed first, as getWarnStatu
     * does.
     */
    private val notificationPre: Boolean
        get() {
            var allPre = notificationEnabled
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val pre = NotificationsUtils.checkNotificationsChannelEnabled(
                    this, "Notifa")
                allPre = allPre && pre
            }
            return allPre
        }

    /**
     * Matches on key code only, not on the action, so any back key event closes the screen and is
     * consumed before the base class sees it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Stores one boolean under the SPUtils key "pre". It is true only when every permission check
     * for the device's manufacturer passes, so a single failed check stores false.
     */
    private fun getWarnStatu() {
        val type = DeviceUtils.getManufacturer()
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(this)
        // The local copy evaluates the getter once and reuses the result in every branch below.
        val notificationPre = notificationPre
        // An exact, case-sensitive match against the manufacturer string; any other spelling falls
        // through to the generic rule at the end.
        if ("Xiaomi" == type) {
            if (notificationPre
                && ApphRomutils.checkFloatPermission(this)
                && ApphRomutils.canShowLockView(this)
                && ApphRomutils.canBackgroundStart(this)
                && ApphRomutils.isIgnoringBatteryOptimizations(this)
            ) {
                SPUtils.getInstance().put("pre", true)
            } else {
                SPUtils.getInstance().put("pre", false)
            }
        } else if ("vivo" == type) {
            // On this branch each status helper must return exactly 0 to count as passing; any
            // other value stores false.
            if (notificationPre &&
                ApphRomutils.getFloatPermissionStatus(this) == 0 &&
                ApphRomutils.getvivoBgStartActivityPermissionStatus(this) == 0 &&
                ApphRomutils.getVivoLockStatus(this) == 0 &&
                ApphRomutils.isIgnoringBatteryOptimizations(this)
            ) {
                SPUtils.getInstance().put("pre", true)
            } else {
                SPUtils.getInstance().put("pre", false)
            }
        } else {
            // The generic rule checks only notifications, the float permission and
            // battery-optimization exemption, with no lock-screen or background-start checks.
            if (notificationPre && ApphRomutils.checkFloatPermission(this) && ApphRomutils.isIgnoringBatteryOptimizations(this)) SPUtils.getInstance()
                .put("pre", true) else SPUtils.getInstance().put("pre", false)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_finish_h
    }

    /**
     * Fills the header for the tool just finished, builds the shortcut list, and saves the
     * reordered id list. Everything happens here because initData is empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val rl_layout: RelativeLayout = findViewById(R.id.rl_com_title)
        StatusBarUtil.setPaddingSmart(this, rl_layout)
        count = SPUtils.getInstance().getInt("count", 0)
        // A missing extra defaults to 1, so the screen shows the virus-scan result.
        val fromStatu = intent.getIntExtra("from_statu", 1)
        when (fromStatu) {
            1 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("病毒查杀")
                findViewById<TextView>(R.id.tv_finish_context).setText("完成")
                val packageManager = packageManager
                val packages = packageManager.getInstalledPackages(0)
                val systemPackages: MutableList<PackageInfo> = ArrayList()
                for (packageInfo in packages) {
                    // Despite the list's name, packages carrying FLAG_SYSTEM are skipped, so the
                    // count shown is the number of non-system installed packages.
                    if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                        // 这是一个系统应用
                        continue
                    }
                    systemPackages.add(packageInfo)
                }
                // The only result in this switch computed in this file; the other branches show
                // fixed text or a value read from WxCleanHelper.
                findViewById<TextView>(R.id.tv_style_ok).setText(
                    "共扫描" + systemPackages.size + "个应用，未发现病毒"
                )
                aCode = "YOUR_A_CODE_2"
                gCode = "YOUR_G_CODE_2"
                aPositionEnum = "4vp1HMUbGqV4pysp+fA4Mg=="
            }

            2 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("超强省电")
                findViewById<TextView>(R.id.tv_finish_context).setText("优化完成")
                findViewById<TextView>(R.id.tv_style_ok).setText(
                    "续航时间已延长" + WxCleanHelper.getInstance().getExtendedMinutes() + "分钟"
                )
                aCode = "YOUR_A_CODE_3"
                gCode = "YOUR_G_CODE_3"
                aPositionEnum = "XzS/IMBFzLtVeP9RvrJveg=="
            }

            3 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("垃圾清理")
                findViewById<TextView>(R.id.tv_finish_context).setText("清理完成")
                findViewById<TextView>(R.id.tv_style_ok).setText(
                    "共清理了" + WxCleanHelper.getInstance().getCleanedJunk() + "垃圾"
                )
                aCode = "YOUR_A_CODE_1"
                gCode = "YOUR_G_CODE_1"
                aPositionEnum = "lqOVL7SkMR0F2TIXql6Suw=="
            }

            4 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("深度清理")
                findViewById<TextView>(R.id.tv_finish_context).setText("清理完成")
                findViewById<TextView>(R.id.tv_style_ok).setText(
                    "共清理了" + WxCleanHelper.getInstance().getDeepCleanedJunk() + "垃圾"
                )
                aCode = "YOUR_A_CODE_4"
                gCode = "YOUR_G_CODE_4"
                aPositionEnum = "yAjfg0Gh9PLCTxW7CLS9Fg=="
            }

            5 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("微信专清")
                findViewById<TextView>(R.id.tv_finish_context).setText("清理完成")
                findViewById<TextView>(R.id.tv_style_ok).setText(
                    "共清理了" + WxCleanHelper.getInstance().getWeChatCleanedJunk() + "垃圾"
                )
                aCode = "YOUR_A_CODE_5"
                gCode = "YOUR_G_CODE_5"
                aPositionEnum = "/2YT+9AhYX4bBBPvC0q84A=="
            }

            // Branches 6, 8, 9 and 10 and the else branch never set tv_finish_context, so that
            // view keeps whatever text the layout gives it.
            6 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("游戏加速")
                findViewById<TextView>(R.id.tv_style_ok).setText("加速完成，畅玩无阻！")
                aCode = "YOUR_A_CODE_1"
                gCode = "YOUR_G_CODE_1"
            }

            7 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("手机加速")
                findViewById<TextView>(R.id.tv_finish_context).setText("加速完成")
                findViewById<TextView>(R.id.tv_style_ok).setText("已为您成功加速20%")
                aCode = "YOUR_A_CODE_6"
                gCode = "YOUR_G_CODE_6"
                aPositionEnum = "d1zCoWqYh6EOvaKT4fb9Tw=="
            }

            8 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("QQ专清")
                findViewById<TextView>(R.id.tv_style_ok).setText("定期清理，畅快聊天！")
                aCode = "YOUR_A_CODE_7"
                gCode = "YOUR_G_CODE_7"
            }

            9 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("短视频专清")
                findViewById<TextView>(R.id.tv_style_ok).setText("定期清理，畅快聊天！")
                aCode = "YOUR_A_CODE_8"
                gCode = "YOUR_G_CODE_8"
            }

            10 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("安装包清理")
                findViewById<TextView>(R.id.tv_style_ok).setText("您的手机很干净了！")
                aCode = "YOUR_A_CODE_9"
                gCode = "YOUR_G_CODE_9"
            }

            11 -> {
                findViewById<TextView>(R.id.tv_common_title).setText("电池降温")
                findViewById<TextView>(R.id.tv_finish_context).setText("降温完成")
                findViewById<TextView>(R.id.tv_style_ok).setText(
                    "当前电池温度" + WxCleanHelper.getInstance().getTemperature() + "°C"
                )
                aCode = "YOUR_A_CODE_10"
                gCode = "YOUR_G_CODE_10"
                aPositionEnum = "L2XNS94zbJaGM2lPyyqX6Q=="
            }

            else -> {
                findViewById<TextView>(R.id.tv_common_title).setText("一键省电")
                findViewById<TextView>(R.id.tv_style_ok).setText("省电完成")
                aCode = "YOUR_A_CODE_11"
                gCode = "YOUR_G_CODE_2"
            }
        }

        // A vertical LinearLayoutManager lists the cards top to bottom in the order of
        // dataListBeans.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recycle_view).setLayoutManager(layoutManager)
        finishHAdapter = FinishAdapter(ArrayList<MultiItemEntity>())
        findViewById<RecyclerView>(R.id.recycle_view).setAdapter(finishHAdapter)
        // One listener serves every card, and the card is told apart by its itemId rather than by
        // its position.
        finishHAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast holds because the list given to the adapter below contains only
                // FinishhBean objects, including the ad card.
                val dataListBean: FinishhBean = adapter.data.get(position) as FinishhBean
                if (view.getId() == R.id.iv_finish) {
                    // Handles ids 1, 2, 4, 5, 7 and 11, the same set as the default list; a card
                    // with any other id does nothing when tapped.
                    when (dataListBean.itemId) {
                        1 -> {
                            AnkoInternals.internalStartActivity(
                                this@FinishActivity,
                                KillHVirusActivity::class.java,
                                arrayOf()
                            )
                            finish()
                        }

                        2 -> {
                            AnkoInternals.internalStartActivity(
                                this@FinishActivity,
                                BatteryHOptActivity::class.java,
                                arrayOf()
                            )
                            finish()
                        }

                        4 -> {
                            val rxPermissions = RxPermissions(this@FinishActivity)
                            // requestEachCombined emits one combined Permission, which is granted
                            // only if both storage permissions are granted. The screen closes only
                            // in that case and otherwise stays open with a toast.
                            rxPermissions
                                .requestEachCombined(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .subscribe(object : Consumer<Permission> {
                                    @Throws(Exception::class)
                                    override fun accept(permission: Permission) {
                                        if (permission.granted) {
                                            AnkoInternals.internalStartActivity(
                                                this@FinishActivity,
                                                DeepscanHActivity::class.java,
                                                arrayOf()
                                            )
                                            finish()
                                        } else {
                                            Toast.makeText(
                                                this@FinishActivity,
                                                "您还未授予存储权限，该功能无法使用",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                })
                        }

                        5 -> {
                            val rxPermissions = RxPermissions(this@FinishActivity)
                            rxPermissions
                                .requestEachCombined(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .subscribe(object : Consumer<Permission> {
                                    @Throws(Exception::class)
                                    override fun accept(permission: Permission) {
                                        if (permission.granted) {
                                            AnkoInternals.internalStartActivity(
                                                this@FinishActivity,
                                                WeHChatClearActivity::class.java,
                                                arrayOf()
                                            )
                                            finish()
                                        } else {
                                            Toast.makeText(
                                                this@FinishActivity,
                                                "您还未授予存储权限，该功能无法使用",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                })
                        }

                        7 -> {
                            // Without usage access, the system settings page is opened for a
                            // result, and this screen stays open so onActivityResult can check
                            // again.
                            if (TrashScanUtils.hasUsageStatsPermission()) {
                                AnkoInternals.internalStartActivity(
                                    this@FinishActivity,
                                    PhoneHSpeedActivity::class.java,
                                    arrayOf()
                                )
                                finish()
                            } else {
                                val intent1: Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                                startActivityForResult(intent1, REQ_SPEED_CODE)
                            }
                        }

                        11 -> {
                            AnkoInternals.internalStartActivity(
                                this@FinishActivity,
                                PhoneHCoolingActivity::class.java,
                                arrayOf()
                            )
                            finish()
                        }
                    }
                }
            }
        })

        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // A missing key gives the empty default, which leads to the default-list branch below.
        val savedIdsString = SPUtils.getInstance().getString("finishitemIds", "")

        // Holds the full id order, including ids beyond the four that are shown; all of them are
        // saved again at the end.
        var savedIds: MutableList<String>
        if (savedIdsString == null || savedIdsString.isEmpty()) {
            savedIds = ArrayList<String>()
        } else {
            savedIds = savedIdsString.split(",") as MutableList<String>
        }

        val dataListBeans: MutableList<FinishhBean> = ArrayList()

        // With five or more stored ids the order is kept and the current tool is moved to the end.
        // With fewer, including the first visit, the list resets to the six defaults first.
        // Example: from_statu 2 on a first visit gives 1,4,5,7,11,2, so the cards are 1,4,5,7. A
        // value not in the list, such as 3, leaves the order unchanged.
        if (savedIds.size >= 5) {
            if (savedIds.contains("" + fromStatu)) {
                savedIds.remove("" + fromStatu)
                savedIds.add("" + fromStatu)
            }
        } else {
            savedIds.clear()
            savedIds.addAll(mutableListOf("1", "2", "4", "5", "7", "11"))
            if (savedIds.contains("" + fromStatu)) {
                savedIds.remove("" + fromStatu)
                savedIds.add("" + fromStatu)
            }
        }
        for (i in savedIds) {
            // Stops after four shortcut cards; the ad card is added separately, so up to five
            // items can appear.
            if (dataListBeans.size >= 4) break
            // 创建 FinishhBean 对象（这里只需要存入 ID）
            val dataListBean = FinishhBean(2)
            // toInt throws NumberFormatException if a stored entry is not numeric.
            dataListBean.setItemId(i.toInt()) // 设置对象的 ID
            dataListBeans.add(dataListBean)
        }

        // The ad card is added only when both XCM checks return true.
        if (XCM.getIsShow() && XCM.isTagApp()) {
            val pmAdsDataListBean = FinishhBean(1)
            pmAdsDataListBean.setAPositionEnum(aPositionEnum)
            // Inserting at index 1 places the ad second. The list always has at least one card
            // here, because savedIds holds at least five ids.
            dataListBeans.add(1, pmAdsDataListBean)
        }

        if (finishHAdapter != null) {
            // Replaces any previous adapter data with the freshly built list.
            finishHAdapter!!.setNewInstance(dataListBeans as MutableList<MultiItemEntity>?)
        }

        // Rebuilds the comma-joined string in the current order; for example, [1,4,5,7,11,2]
        // becomes "1,4,5,7,11,2".
        var savedIdsStringNew = ""

        for (id in savedIds) {
            if (savedIdsStringNew.isEmpty()) {
                savedIdsStringNew += id
            } else {
                savedIdsStringNew += ("," + id)
            }
        }
        // Stores the whole reordered list, not just the shown cards, so the moved id stays last on
        // the next visit.
        SPUtils.getInstance().put("finishitemIds", savedIdsStringNew)
    }

    /**
     * Only REQ_SPEED_CODE is handled. The resultCode is ignored, and usage access is checked again
     * directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_SPEED_CODE) {
            if (TrashScanUtils.hasUsageStatsPermission()) {
                AnkoInternals.internalStartActivity(this@FinishActivity, PhoneHSpeedActivity::class.java, arrayOf())
                finish()
            } else {
                // The screen stays open after this toast, so the user can tap the card again.
                Toast.makeText(this, "请开启相关权限", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Left empty because initView does all of the setup.
     */
    override fun initData() {
    }
}
