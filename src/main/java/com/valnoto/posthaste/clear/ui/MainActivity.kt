/*
 * Runs the app's main screen. A bottom bar swaps a home fragment, a video feed fragment from a
 * draw widget and a news fragment inside one container. Launch and push intents become jumps to
 * feature screens. Each tab click hides every fragment that exists, resets all tab visuals, stores
 * whether the fourth tab is chosen, then adds the target fragment the first time and shows it
 * afterwards. In onCreate and onNewIntent, XCM flags decide whether the third and fourth tabs are
 * visible; handleOpenClick then writes push payload results into the intent as extras, which
 * dealPushResponse reads to pick an activity.
 */
package com.valnoto.posthaste.clear.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import cn.jpush.android.api.JPushInterface

import com.cyroza.engine.trash.AVLIdParams
import com.cyroza.engine.trash.AVLTurbojetConfig
import com.cyroza.engine.trash.AVLTurbojetEngine
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.dorvonix.base.XCM
import com.dorvonix.base.utils.XIActivityUtil
import com.dorvonix.base.xok.XOkCallBack
import com.blankj.utilcode.util.ObjectUtils
import com.umeng.analytics.MobclickAgent
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.base.BasehActivity
import com.valnoto.posthaste.clear.ui.content.NewsxFragment
import com.valnoto.posthaste.clear.ui.home.BatteryHOptActivity
import com.valnoto.posthaste.clear.ui.home.ClearHActivity
import com.valnoto.posthaste.clear.ui.home.DeepscanHActivity
import com.valnoto.posthaste.clear.ui.home.HomeFragment
import com.valnoto.posthaste.clear.ui.home.KillHVirusActivity
import com.valnoto.posthaste.clear.ui.home.PhoneHSpeedActivity
import com.valnoto.posthaste.clear.ui.home.WeHChatClearActivity
import com.valnoto.posthaste.clear.ui.splash.SplashActivity
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity

import org.json.JSONException
import org.json.JSONObject

import io.reactivex.functions.Consumer
import app.clean.ui.dialog.popup.TipDialog
import app.clear.trash.TrashScanUtils
import sdk.common.core.core.widget.DPHolder
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import sdk.preference.core.PreferenceHelper

class MainActivity : BasehActivity() {
    /**
     * Ties the usage access settings screen opened by the "speed" action to its result in
     * onActivityResult.
     */
    private val REQ_SPEED_CODE = 10000
    private var homeFragment: HomeFragment? = null

    private var newsxFragment: NewsxFragment? = null
    private var videoFragment: Fragment? = null
    /**
     * Copied from the "haotudata" intent extra or from the push payload's extras JSON; the shown
     * code only stores it.
     */
    private var haotudata: String? = null

    /**
     * Action key that dealPushResponse dispatches on; handleOpenClick may set it first from the
     * payload's "url" field.
     */
    private var action: String? = null
    /**
     * Screen to open after the dispatch switch; dealPushResponse clears it on each pass so a stale
     * target is never relaunched.
     */
    private var lastIntent: Intent? = null
    var isbz = false
    /**
     * Set to true by every recognised push action; together with isbz it decides in onCreate
     * whether loadInter runs.
     */
    private var isNotSplash = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private var firstTime: Long = 0
    private var isHaveXfc = false
    val handler = Handler()
    private var manufacturer: String? = null
    var builder: NotificationCompat.Builder? = null
    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * initDrawWidget must run first, because the third tab's click reads mIDPWidget with !!.
     * homeFragment must exist before setDefaultFragment, which also uses !!.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initDrawWidget()

        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }

        setDefaultFragment()

        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {

            // Tapping the tab that is already selected does nothing, so the fragment is not hidden
            // and shown again in one transaction.
            if (findViewById<LinearLayout>(R.id.ll_one).isSelected) {
                return@setOnClickListener
            }
            var fm = supportFragmentManager.beginTransaction()
            hideFragment(fm);
            updateDefault();
            val pref = PreferenceHelper.getInstance(this@MainActivity)
            // Stores that the fourth tab is not the current one; only the fourth tab's handler
            // stores true.
            pref.setTabSelected(false)
            pref.commit()
            MobclickAgent.onEvent(this@MainActivity, "qlzq")
            // The home fragment is added only the first time; later clicks show the same instance,
            // keeping its state.
            if (homeFragment == null) {
                homeFragment = HomeFragment()
                fm.add(R.id.fl_main, homeFragment!!)
            } else {
                fm.show(homeFragment!!);
            }
            findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.icon_cleaning_selected)
            findViewById<LinearLayout>(R.id.ll_one).setSelected(true)
            // Hides, add or show, and the tab highlight all take effect together in this one
            // commit.
            fm.commit()
        }

        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_three).isSelected) {
                return@setOnClickListener
            }
            var fm = supportFragmentManager.beginTransaction()
            hideFragment(fm);
            updateDefault();
            val pref = PreferenceHelper.getInstance(this@MainActivity)
            pref.setTabSelected(false)
            pref.commit()
            MobclickAgent.onEvent(this@MainActivity, "gxsp")
            if (videoFragment == null) {
                // The video fragment is taken from the draw widget once and reused; it exists only
                // if initDrawWidget has already run.
                videoFragment = mIDPWidget!!.fragment
                fm.add(R.id.fl_main, videoFragment!!)
            } else {
                fm.show(videoFragment!!);
            }
            findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.icon_video_selected)
            findViewById<LinearLayout>(R.id.ll_three).setSelected(true)
            fm.commit()
        }

        findViewById<LinearLayout>(R.id.ll_four).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_four).isSelected) {
                return@setOnClickListener
            }
            var fm = supportFragmentManager.beginTransaction()
            hideFragment(fm);
            updateDefault();
            val pref = PreferenceHelper.getInstance(this@MainActivity)
            // Stores true so other code reading the preference knows the fourth tab is the current
            // one.
            pref.setTabSelected(true)
            pref.commit()
            MobclickAgent.onEvent(this@MainActivity, "grzx")
            if (newsxFragment == null) {
                newsxFragment = NewsxFragment()
                fm.add(R.id.fl_main, newsxFragment!!)
            } else {
                fm.show(newsxFragment!!);
            }
            findViewById<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.colorAccent))
            findViewById<ImageView>(R.id.iv_four).setImageResource(R.mipmap.icon_mine_selected)
            findViewById<LinearLayout>(R.id.ll_four).setSelected(true)
            fm.commit()
        }
    }

    /**
     * Creates a TipDialog for the given index and shows it unless it is already showing.
     */
    private fun showIndexDialog(index: Int) {
        val dialog = TipDialog(this, index)
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * Draw widget whose fragment backs the third tab; created in initView and read with !! when
     * that tab is first opened.
     */
    private var mIDPWidget: IDPWidget? = null
    /**
     * Builds the draw widget with its close button hidden and a listener whose callbacks all leave
     * the activity unchanged.
     */
    private fun initDrawWidget() {
        mIDPWidget = DPHolder.createIDPWidget().createDraw(
            DPWidgetDrawParams.obtain()
                .adOffset(49)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    override fun onDPRequestSuccess(map: List<Map<String, Any>>) {
                    }

                    override fun onDPRequestStart(map: Map<String, Any>?) {
                    }

                    override fun onDPRequestFail(i: Int, s: String, map: Map<String, Any>?) {
                    }

                    override fun onDPPageChange(i: Int) {
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) {

                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {

                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {

                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {

                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {

                    }

                    override fun onDPRefreshFinish() {}
                    override fun onDPClickLike(b: Boolean, map: Map<String, Any>) {}
                    override fun onDPClickAuthorName(map: Map<String, Any>) {}
                    override fun onDPClose() {}
                    override fun onDPClickComment(map: Map<String, Any>) {}
                    override fun onDPVideoOver(map: Map<String, Any>) {}
                })
        )

    }

    override fun initData() {
    }

    /**
     * Returns early for a null intent or one carrying fromTag 1. Otherwise it starts the AVL
     * engine and asks XCM for the first server config, with callbacks that do nothing.
     */
    private fun reqFirstSerConfig(intent: Intent?) {
        if (intent == null) {
            return
        }
        val tag = intent.getIntExtra("fromTag", 0)
        if (tag == 1) {
            return
        }
        initAVL()
        XCM.reqFirstSerConfig(object : XOkCallBack {
            override fun success() {}
            override fun error() {}
            override fun finish() {}
        }, false)
    }

    /**
     * Starts the AVL engine with id parameters that supply no OAID and no IMEI list, then logs the
     * value init returned.
     */
    private fun initAVL() {
        val avlTurbojet = AVLTurbojetEngine.init(
            AVLTurbojetConfig.Builder(this)
                .setIdParams(object : AVLIdParams() {
                    override fun getOaid(): String? {
                        return null
                    }

                    override fun getImeiList(): MutableList<String>? {
                        return null
                    }
                }).build()
        )
        Log.e("AVLTur ", "AVLTurbojetEngine.Init: $avlTurbojet")
    }

    /**
     * 设置底部默认显示第一个Fragment
     */
    private fun setDefaultFragment() {
        // Marks the fourth tab as not current, as a tab switch to home does.
        val pref = PreferenceHelper.getInstance(this@MainActivity)
        pref.setTabSelected(false)
        pref.commit()
        val fm = supportFragmentManager.beginTransaction()
        // Adds the home fragment directly without hiding anything, because at startup no other
        // fragment has been added yet.
        fm.add(R.id.fl_main, homeFragment!!).commit()
        findViewById<LinearLayout>(R.id.ll_one).isSelected = true
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.colorAccent))
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.icon_cleaning_selected)
    }

    fun loadInter() {

    }

    /**
     * Queues a hide for each of the three fragments that has been created; ones never opened are
     * null and skipped.
     */
    private fun hideFragment(fm: FragmentTransaction) {
        if (homeFragment != null) {
            fm.hide(homeFragment!!)
        }
        if (newsxFragment != null) {
            fm.hide(newsxFragment!!)
        }
        if (videoFragment != null) {
            fm.hide(videoFragment!!)
        }
    }
    /**
     * Resets all four tabs to unselected with the grey text colour. Icons are reset only for the
     * first, third and fourth tabs, the ones whose icons the click handlers change.
     */
    private fun updateDefault() {
        findViewById<LinearLayout>(R.id.ll_one).isSelected = false
        findViewById<LinearLayout>(R.id.ll_three).isSelected = false
        findViewById<LinearLayout>(R.id.ll_two).isSelected = false
        findViewById<LinearLayout>(R.id.ll_four).isSelected = false

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.color_838b8b))
        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.color_838b8b))
        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.color_838b8b))
        findViewById<TextView>(R.id.tv_four).setTextColor(resources.getColor(R.color.color_838b8b))

        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.icon_cleaning_normal)
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.icon_video_normal)
        findViewById<ImageView>(R.id.iv_four).setImageResource(R.mipmap.icon_mine_normal)
    }

    /**
     * Two presses within 2000 ms finish the activity. With firstTime 0, a press at 10000 gives a
     * difference of 10000, which shows the toast and stores 10000. A press at 11500 gives 1500,
     * not over 2000, so the activity finishes. A difference of exactly 2000 also finishes.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = secondTime
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored; the usage stats permission is checked again, because only that
        // check shows whether the user enabled it.
        if (requestCode == REQ_SPEED_CODE) {
            if (TrashScanUtils.hasUsageStatsPermission()) {
                lastIntent = Intent(this, PhoneHSpeedActivity::class.java)
                startActivity(lastIntent)
            } else {
                Toast.makeText(this, "请开启相关权限", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third and fourth tabs appear only when both XCM.getIsShow() and XCM.isTagApp are
        // true; otherwise both are hidden.
        if (!XCM.getIsShow() || !XCM.isTagApp) {
            findViewById<View>(R.id.ll_three)!!.visibility = View.GONE
            findViewById<View>(R.id.ll_four)!!.visibility = View.GONE
        } else {
            findViewById<View>(R.id.ll_three)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.ll_four)!!.visibility = View.VISIBLE
        }

        // handleOpenClick must run before dealPushResponse, because it writes the "intent" and
        // "haotudata" extras that dealPushResponse reads from the same intent.
        handleOpenClick(getIntent());
        dealPushResponse(getIntent());
        // Any recognised push action sets isNotSplash in dealPushResponse, which suppresses
        // loadInter here.
        if (!isbz && !isNotSplash) {
            loadInter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Same visibility rule as onCreate, plus a fallback: if the tabs are being hidden while one of
     * them is selected, the screen switches back to home, or the user would be stuck on a tab with
     * no button.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!XCM.getIsShow() || !XCM.isTagApp) {
            findViewById<View>(R.id.ll_three)!!.visibility = View.GONE
            findViewById<View>(R.id.ll_four)!!.visibility = View.GONE
            // Repeats the first tab's click steps inline, since that tab's own handler would not
            // run through this path.
            if (findViewById<LinearLayout>(R.id.ll_three).isSelected || findViewById<LinearLayout>(R.id.ll_four).isSelected) {
                var fm = supportFragmentManager.beginTransaction()
                hideFragment(fm);
                updateDefault();
                val pref = PreferenceHelper.getInstance(this@MainActivity)
                pref.setTabSelected(false)
                pref.commit()
                MobclickAgent.onEvent(this@MainActivity, "qlzq")
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    fm.add(R.id.fl_main, homeFragment!!)
                } else {
                    fm.show(homeFragment!!);
                }
                findViewById<LinearLayout>(R.id.ll_one).setSelected(true)
                findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.colorAccent))
                findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.icon_cleaning_selected)
                fm.commit()
            }
        } else {
            findViewById<View>(R.id.ll_three)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.ll_four)!!.visibility = View.VISIBLE
        }

        // The new intent is passed explicitly; the activity's getIntent() is not replaced by it
        // here.
        handleOpenClick(intent);
        dealPushResponse(intent);
    }
    /**
     * Finishes a still-open SplashActivity, requests server config, then maps the "intent" extra
     * to a feature screen. Last, a nonzero "index" extra shows a TipDialog.
     */
    private fun dealPushResponse(data: Intent?) {
        isNotSplash = false
        lastIntent = null
        val splash = XIActivityUtil.INSTANCE.getActivity(SplashActivity::class.java)
        if (splash != null && !splash.isFinishing) {
            splash.finish()
        }

        reqFirstSerConfig(data);
        if (data != null) {
            action = data!!.getStringExtra("intent")
            haotudata = data!!.getStringExtra("haotudata")
            if (ObjectUtils.isNotEmpty(action)) {
                // Unknown action values match no branch and only reach the lastIntent check and
                // extra removal below.
                when (action) {
                    "clear" -> {
                        isNotSplash = true
                        // requestEachCombined emits one combined result, granted only when both
                        // storage permissions are granted. ClearHActivity opens only then;
                        // otherwise a toast says the storage permission is missing.
                        RxPermissions(this@MainActivity).requestEachCombined(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                            .subscribe(object : Consumer<Permission> {
                                override fun accept(permission: Permission?) {
                                    if (permission!!.granted) {
                                        this@MainActivity.startActivity(
                                            Intent(
                                                this@MainActivity,
                                                ClearHActivity::class.java
                                            )
                                        )
                                    } else {
                                        Toast.makeText(
                                            this@MainActivity,
                                            "您还未授予存储权限，该功能无法使用",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }

                            })
                    }
                    "wechartclear" -> {
                        isNotSplash = true
                        RxPermissions(this@MainActivity).requestEachCombined(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                            .subscribe(object : Consumer<Permission> {
                                override fun accept(permission: Permission?) {
                                    if (permission!!.granted) {
                                        this@MainActivity.startActivity(
                                            Intent(
                                                this@MainActivity,
                                                WeHChatClearActivity::class.java
                                            )
                                        )
                                    } else {
                                        Toast.makeText(
                                            this@MainActivity,
                                            "您还未授予存储权限，该功能无法使用",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }

                            })
                    }
                    "antivirus" -> {
                        // These three actions need no runtime permission; they only set
                        // lastIntent, which is launched after the switch.
                        isNotSplash = true
                        lastIntent = Intent(this, KillHVirusActivity::class.java)
                    }
                    "charge" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, BatteryHOptActivity::class.java)
                    }
                    "phonecool" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneHCoolingActivity::class.java)
                    }
                    "speed" -> {
                        // Opens the speed screen directly when usage access is held. Otherwise the
                        // settings screen opens, and onActivityResult picks up the flow under
                        // REQ_SPEED_CODE.
                        isNotSplash = true
                        if (TrashScanUtils.hasUsageStatsPermission()) {
                            startActivity(Intent(this, PhoneHSpeedActivity::class.java))
                        } else {
                            val usage = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            startActivityForResult(usage, REQ_SPEED_CODE);
                        }
                        // This return skips launching lastIntent, removing the "intent" extra and
                        // the index dialog for the "speed" action.
                        return
                    }
                    "desspscan" -> {
                        isNotSplash = true
                        RxPermissions(this).requestEachCombined(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                            .subscribe(object : Consumer<Permission> {
                                override fun accept(permission: Permission?) {
                                    if (permission!!.granted) {
                                        this@MainActivity.startActivity(
                                            Intent(this@MainActivity, DeepscanHActivity::class.java)
                                        )
                                    } else {
                                        Toast.makeText(
                                            this@MainActivity,
                                            "您还未授予存储权限，该功能无法使用",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            })
                    }
                }
                if (lastIntent != null) {
                    startActivity(lastIntent)
                }

                // Removes the action from the activity's own intent, so processing that intent
                // again does not repeat the dispatch.
                getIntent().removeExtra("intent");
            }
            // Read even when no action is present. For example, index 3 shows TipDialog(this, 3),
            // while a missing extra gives 0 and no dialog.
            var index = data.getIntExtra("index", 0)
            if (index != 0) {
                showIndexDialog(index);
            }
        }

    }


    /**
     * Field names read from the push payload JSON in handleOpenClick.
     */
    private val KEY_MSGID = "msg_id"
    private val KEY_WHICH_PUSH_SDK = "rom_type"
    private val KEY_TITLE = "n_title"
    private val KEY_CONTENT = "n_content"
    private val KEY_EXTRAS = "n_extras"
    /**
     * Reads the payload from the intent's data URI string, or else from the "JMessageExtra" extra,
     * and returns if neither yields text. It parses the JSON, then parses its n_extras field as
     * nested JSON. From that it writes either "haotudata" or "url" back into the intent as extras
     * for dealPushResponse.
     */
    private fun handleOpenClick(data: Intent?) {

        var content: String? = null
        if (data!!.data != null) {
            content = data.dataString!!
        } else if (data.extras != null) {
            content = data.extras!!.getString("JMessageExtra")
        }
        if (content == null || content.isEmpty()) {
            return
        }
        try {
            val jObj = JSONObject(content)
            val msgId = jObj.optString(KEY_MSGID)
            // optInt gives 0 when rom_type is missing; the value is narrowed to a byte for the
            // open report.
            val rom = jObj.optInt(KEY_WHICH_PUSH_SDK).toByte()
            jObj.optString(KEY_TITLE)
            jObj.optString(KEY_CONTENT)
            val extras = jObj.optString(KEY_EXTRAS)
            var jsonObject: JSONObject? = null
            // optString returns an empty string for a missing n_extras, so jsonObject stays null
            // and neither extra is written.
            if (!(extras == null || extras.isEmpty())) {
                jsonObject = JSONObject(extras);
            }

            // haotudata takes priority: when present, the "url" field is not read and no "intent"
            // extra is added.
            if (jsonObject != null && jsonObject!!.has("haotudata")) {
                haotudata = jsonObject.getString("haotudata")
                data!!.putExtra("haotudata", haotudata);
            } else {
                if (jsonObject != null && jsonObject!!.has("url")) {
                    action = jsonObject.getString("url")
                    // An empty url becomes null, so the "intent" extra is written as null and
                    // dealPushResponse's isNotEmpty check skips dispatch.
                    if (TextUtils.isEmpty(action)) {
                        action = null;
                    }
                    data!!.putExtra("intent", action);
                }
            }
            // Reports the notification open with the payload's message id and rom type; this runs
            // only when parsing has succeeded.
            JPushInterface.reportNotificationOpened(this, msgId, rom);
        } catch (e: JSONException) {
            // On malformed JSON, action is cleared, no extras are written and no open report is
            // sent.
            action = null;
        }
    }

}
