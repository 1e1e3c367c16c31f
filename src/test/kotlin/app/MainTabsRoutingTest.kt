/*
 * Tests how MainActivity routes its incoming intents and switches its bottom tabs. A launch intent
 * carries splash extras, an "intent" extra naming a feature, a push payload under "JMessageExtra"
 * or a JSON data URI. Each leads to a feature screen, a permission request, a tip dialog or
 * nothing. Tab taps swap the visible fragment in fl_main and write the "tab_selected" flag, and
 * the XCM flags decide whether tabs three and four are shown. started() drains launched
 * activities, so each call lists only the launches made since the one before.
 */
package app

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.clean.ui.dialog.popup.TipDialog
import com.dorvonix.base.XCM
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.content.NewsxFragment
import com.valnoto.posthaste.clear.ui.home.*
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdk.preference.core.PreferenceHelper
import support.AppTest
import support.Host

class MainTabsRoutingTest : AppTest() {
    /**
     * The extras a start from the splash screen carries.
     */
    private fun fromSplash() = Intent().putExtra("tag", "splash").putExtra("fromTag", 1)
    /**
     * A shortcut-style start: ACTION_MAIN with the feature's route name in the "intent" extra.
     */
    private fun route(action: String) = Intent(Intent.ACTION_MAIN).putExtra("intent", action)
    private fun start(intent: Intent, host: Host = Host()) = host.start(MainActivity::class.java, intent)
    private fun push(payload: String) = Intent().putExtra("JMessageExtra", payload)
    /**
     * Read from the private "preference_helper" SharedPreferences file.
     */
    private val tabFlag get() = app.getSharedPreferences("preference_helper", 0).getBoolean("tab_selected", false)

    /** The screens the app asked to start since the last call. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /**
     * Fails unless exactly one fragment in fl_main is visible.
     */
    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it.id == R.id.fl_main && !it.isHidden }

    @Test
    fun tabsSwitchFragmentsColoursIconsAndTheTabFlag() {
        // Both XCM flags on, so tabs three and four are shown.
        XCM.isShow = true
        XCM.isTagApp = true
        val main = start(fromSplash())
        val texts = listOf(R.id.tv_one, R.id.tv_three, R.id.tv_four)
        // Taps a tab, idles, and checks four things: only that tab is selected and coloured
        // colorAccent, its icon comes from the given selected resource, and the tab flag has the
        // expected value. Returns the fragment then shown.
        fun tap(tab: Int, text: Int, icon: Int, iconRes: Int, flag: Boolean): Any {
            main.findViewById<View>(tab).performClick()
            idle()
            assertTrue(main.findViewById<View>(tab).isSelected)
            assertEquals(texts.map { it == text }, texts.map { main.findViewById<TextView>(it).currentTextColor == app.getColor(R.color.colorAccent) })
            assertEquals(iconRes, shadowOf(main.findViewById<ImageView>(icon).drawable).createdFromResId)
            assertEquals(flag, tabFlag)
            return shownTab(main)
        }
        assertTrue(shownTab(main) is HomeFragment)
        val video = tap(R.id.ll_three, R.id.tv_three, R.id.iv_three, R.mipmap.icon_video_selected, false)
        assertFalse(video is HomeFragment || video is NewsxFragment)
        // Only the fourth tab sets the flag; tapping tab one or three clears it.
        assertTrue(tap(R.id.ll_four, R.id.tv_four, R.id.iv_four, R.mipmap.icon_mine_selected, true) is NewsxFragment)
        assertTrue(tap(R.id.ll_one, R.id.tv_one, R.id.iv_one, R.mipmap.icon_cleaning_selected, false) is HomeFragment)
        // Tapping the selected tab does nothing.
        PreferenceHelper.getInstance(app).apply { setTabSelected(true); commit() }
        main.findViewById<View>(R.id.ll_one).performClick()
        assertTrue(tabFlag)
    }

    @Test
    fun hiddenTabsFallBackToHomeOnANewIntentAndBackTwiceWithin2sExits() {
        val host = Host()
        val main = start(fromSplash(), host)
        val tabs = { listOf(R.id.ll_three, R.id.ll_four).map { main.findViewById<View>(it).visibility } }
        // With the XCM flags off, tabs three and four are GONE.
        assertEquals(listOf(View.GONE, View.GONE), tabs())
        // singleTop: the system hands later intents for MainActivity to the one on top.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(main.componentName, 0).launchMode)
        XCM.isShow = true
        XCM.isTagApp = true
        // newIntent hands the intent to the existing activity, which re-evaluates the extra tabs
        // from the XCM flags.
        host.controllers.last().newIntent(fromSplash())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), tabs())
        main.findViewById<View>(R.id.ll_four).performClick()
        idle()
        // With tab four selected, turning isTagApp off hides both extra tabs on the next intent
        // and moves the selection back to the home tab.
        XCM.isTagApp = false
        host.controllers.last().newIntent(fromSplash())
        idle()
        assertEquals(listOf(View.GONE, View.GONE), tabs())
        assertTrue(main.findViewById<View>(R.id.ll_one).isSelected && shownTab(main) is HomeFragment)

        // A full back press, down then up. The first press shows the press-again toast, and a
        // second one right after finishes the activity.
        val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        back()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun shortcutIntentOpensItsScreen() {
        // The "antivirus" route launches KillHVirusActivity straight away.
        start(route("antivirus"))
        assertEquals(listOf(KillHVirusActivity::class.java.name), started())
    }

    @Test
    fun storageScreensNeedTheStoragePermissionAndANewIntentOpensOnlyItsOwn() {
        val host = Host { false }
        // The host's lambda returns false, so the "clear" route ends with the missing-storage
        // toast and launches nothing.
        host.answerPrompts(start(route("clear"), host))
        assertEquals("您还未授予存储权限，该功能无法使用", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<String>(), started())
        grant(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // With storage granted, the "charge" route goes to the battery screen. A later newIntent
        // with "desspscan" launches only the deep-scan screen and does not repeat the earlier
        // route.
        start(route("charge"), host)
        assertEquals(listOf(BatteryHOptActivity::class.java.name), started())
        host.controllers.last().newIntent(route("desspscan"))
        assertEquals(listOf(DeepscanHActivity::class.java.name), started())
    }

    @Test
    fun speedNeedsUsageAccessAskedInSettings() {
        fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
        usageAccess(AppOpsManager.MODE_IGNORED)
        // With usage access ignored, the "speed" route opens usage access settings for a result
        // instead of the speed screen.
        val main = start(route("speed"))
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)
        // A cancelled result while access is still ignored only shows the toast.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast())
        // Drains earlier launches, so the last check sees only what the second result launched.
        started()
        usageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(PhoneHSpeedActivity::class.java.name), started())
    }

    @Test
    fun pushPayloadsBecomeTheRoutingExtras() {
        val host = Host()
        // In a push payload, the n_extras object supplies the route in "url".
        start(push("""{"msg_id":"1","n_extras":{"url":"phonecool"}}"""), host)
        assertEquals(listOf(PhoneHCoolingActivity::class.java.name), started())
        // In the data-URI form, n_extras is itself a JSON string. Its "haotudata" value ends up as
        // an extra on the started activity's intent.
        val data = Intent().setData(Uri.parse("""{"n_extras":"{\"haotudata\":\"h1\",\"url\":\"charge\"}"}"""))
        assertEquals("h1", start(data, host).intent.getStringExtra("haotudata"))
        // Malformed JSON and an n_extras that is not JSON start nothing. The empty list also
        // covers the data-URI start above.
        for (bad in listOf("{not json", """{"n_extras":"nope"}""")) start(push(bad), host)
        assertEquals(listOf<String>(), started())
    }

    @Test
    fun indexShowsTheTipDialogWhoseButtonOpensItsScreen() {
        // index 1 to 3 pick the tip: title, content and the screen its button opens.
        val tips = listOf(listOf("手机加速", "内存空间严重不足", PhoneHSpeedActivity::class.java.name),
            listOf("超强省电", "电量消耗过快", BatteryHOptActivity::class.java.name),
            listOf("微信专清", "手机垃圾太多", WeHChatAnimActivity::class.java.name))
        for ((i, tip) in tips.withIndex()) {
            // Clears recorded dialogs so single() sees only this round's tip.
            ShadowDialog.reset()
            start(fromSplash().putExtra("index", i + 1))
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<TipDialog>().single()
            assertEquals(tip.take(2), listOf(R.id.tv_title, R.id.tv_content).map { dialog.findViewById<TextView>(it).text.toString() })
            val icon = dialog.findViewById<ImageView>(R.id.tv_submit_te)
            val deadline = System.currentTimeMillis() + 5000
            // Polls for the button image for up to five seconds, sleeping 10 ms and idling the
            // main looper between checks, before clicking.
            while (icon.drawable == null && System.currentTimeMillis() < deadline) { Thread.sleep(10); idle() }
            assertNotNull(icon.drawable)
            started()
            icon.performClick()
            // The click launches exactly that screen and dismisses the dialog.
            assertEquals(listOf(tip[2]), started())
            assertFalse(dialog.isShowing)
        }
    }
}
