/*
 * Tests the home screen's four status markers and the checks its two main buttons run before
 * opening the clean screen. Marker visibility follows the battery broadcast, four saved times and
 * the "notifi" EventBus message. The buttons show one guide dialog at a time for the first missing
 * permission or setting. They also show a location dialog whose repeats are limited by the
 * "permission1" time kept in MMKV. Every test uses the host field, and close() runs before and
 * after each test, destroying its activities and clearing the saved times.
 */
package app

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.os.BatteryManager
import android.os.PowerManager
import android.os.Process
import android.provider.Settings.*
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.clean.ui.dialog.popup.AgreeDialog
import com.blankj.utilcode.util.SPUtils
import com.cleanup.module.core.helper.WxCleanHelper
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.MessagehWrap
import com.valnoto.posthaste.clear.service.FronthNotify
import com.valnoto.posthaste.clear.ui.home.ClearHActivity
import com.valnoto.posthaste.clear.ui.home.HomeFragment
import com.valnoto.posthaste.clear.ui.home.KillHVirusActivity
import com.valnoto.posthaste.clear.util.MmkvUtil
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import support.AppTest
import support.Host
import support.texts

/** The home screen: status markers (J6) and permission checks (J7). */
class HomeTest : AppTest() {
    /**
     * Both location permissions, granted or checked together.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    private var host = Host()

    @Before @After
    fun close() = host.close()

    /** Visibility of the antivirus, cooling, battery and speed markers. */
    private fun HomeFragment.markers() = listOf(R.id.iv_kill_virus_warn, R.id.tv_battery_tem, R.id.iv_super_battery_warn, R.id.tv_phone_speed)
        .map { requireView().findViewById<TextView>(it).isVisible }

    /**
     * Sends a battery-changed broadcast with the level out of a scale of 100 and the temperature
     * in tenths of a degree, then steps so the home screen handles it. Worked: battery(30, 315)
     * means 30% and 31.5 degrees, which the fragment keeps as tem 31.
     */
    private fun battery(percent: Int, tenthsOfDegree: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree))
        host.step()
    }

    /** Saves the antivirus, cooling, battery and speed times as that many minutes ago. */
    private fun saved(vararg minutesAgo: Int) = listOf("antivirus_time", "cooling_time", "battery_time", "speed_time")
        .forEachIndexed { i, key -> SPUtils.getInstance().put(key, Date().time - minutesAgo[i] * 60_000L) }

    @Test
    fun batteryAndMarkersShowOnTheHomeScreen() {
        val home = host.home()
        // With nothing saved and no broadcast yet, the antivirus, temperature and speed markers
        // show, while the battery warning stays hidden.
        assertEquals(listOf(true, true, false, true), home.markers())
        val shown = home.requireView().findViewById<TextView>(R.id.tv_battery_tem).text.toString()
        // The temperature text is WxCleanHelper's batteryTem plus the degree sign, and must lie
        // between 32.8 and 40.8.
        assertEquals("${WxCleanHelper.getInstance().batteryTem}℃", shown)
        assertTrue(shown.removeSuffix("℃").toDouble() in 32.8..40.8)

        battery(30, 315)
        // At 30% the battery warning appears as well.
        assertEquals(listOf(true, true, true, true), home.markers())
        assertEquals(31, home.tem)

        host.start(KillHVirusActivity::class.java)
        // Starting the antivirus screen is enough to hide the antivirus marker.
        assertEquals(listOf(false, true, true, true), home.markers())
    }

    @Test
    fun markersWaitTheirTimesAndNotifiRefreshes() {
        // The two saves sit one minute either side of 24 hours, 30, 40 and 20 minutes for
        // antivirus, cooling, battery and speed. At 49%, times just inside those windows hide all
        // four markers.
        saved(24 * 60 - 1, 29, 39, 19)
        val home = host.home()
        battery(49, 300)
        assertEquals(listOf(false, false, false, false), home.markers())

        saved(24 * 60 + 1, 31, 41, 21)
        // The times just past the windows take effect once the "notifi" message arrives, and all
        // four markers show.
        EventBus.getDefault().post(MessagehWrap.getInstance("notifi"))
        assertEquals(listOf(true, true, true, true), home.markers())

        battery(50, 300)
        // At 50% the battery warning hides again despite the old battery time, so it also needs
        // the level below 50.
        assertEquals(listOf(true, true, false, true), home.markers())
    }

    private fun click(id: Int) {
        host.top!!.findViewById<View>(id).performClick()
        host.step()
    }

    /**
     * Counts every AgreeDialog shown so far. Dismissed ones stay counted, so the number grows only
     * when a new one appears.
     */
    private fun privacyDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AgreeDialog>().size

    @Test
    fun buttonsShowTheFirstMissingGuideElseOpenTheCleanScreen() {
        grant(*location)
        // Starts with location granted, notifications off, the "Notifa" channel deleted and a
        // first manufacturer string, so several guides are due at once.
        val nm = app.getSystemService(NotificationManager::class.java)
        shadowOf(nm).setNotificationsEnabled(false)
        nm.deleteNotificationChannel("Notifa")
        ShadowBuild.setManufacturer("OPPO")
        host.home()
        val ops = app.getSystemService(AppOpsManager::class.java)
        fun backgroundStart(mode: Int) = ops.setMode(10021, Process.myUid(), app.packageName, mode)
        // Each fix removes one cause before the next click. Index 0 changes nothing, then
        // notifications are enabled, FronthNotify shows its notification and overlays are allowed.
        // The last two change only the manufacturer string and the mode of app-op 10021.
        val fixes = listOf<() -> Unit>(
            {}, { shadowOf(nm).setNotificationsEnabled(true) }, { FronthNotify.showNotification(app) },
            { ShadowSettings.setCanDrawOverlays(true) }, { ShadowBuild.setManufacturer("vivo") },
            { ShadowBuild.setManufacturer("Xiaomi"); backgroundStart(AppOpsManager.MODE_ERRORED) })
        val seen = fixes.mapIndexed { i, fix ->
            fix()
            // After each fix the activity is paused and resumed. The two buttons are then clicked
            // in turn by index parity.
            host.controllers.last().pause().resume()
            click(if (i % 2 == 0) R.id.ll_main1 else R.id.ll_main2)
            val dialog = host.dialog()!!
            val title = texts(dialog.window!!.decorView)[0]
            dialog.findViewById<View>(R.id.tv_go).performClick()
            assertFalse(dialog.isShowing)
            // Records the dialog's first text and the action of the settings screen its go button
            // launched.
            title to shadowOf(app).nextStartedActivity.action
        }
        // The first four guides are notification permission, notification channel, overlay and
        // battery optimisation. Both manufacturer steps end at the same guide, which opens app
        // details settings.
        assertEquals(listOf("开启通知权限" to ACTION_APP_NOTIFICATION_SETTINGS, "开启通知类别" to ACTION_CHANNEL_NOTIFICATION_SETTINGS,
            "开启悬浮窗权限" to ACTION_MANAGE_OVERLAY_PERMISSION, "忽略电池优化" to ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
            "开启后台弹出界面" to ACTION_APPLICATION_DETAILS_SETTINGS, "开启后台弹出界面" to ACTION_APPLICATION_DETAILS_SETTINGS), seen)

        // With background start allowed and battery optimisation ignored, nothing is left to ask.
        // ll_main1 shows no dialog, and ll_main2 starts ClearHActivity with tag 1.
        backgroundStart(AppOpsManager.MODE_ALLOWED)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        host.controllers.last().pause().resume()
        click(R.id.ll_main1)
        assertNull(host.dialog())
        host.top!!.findViewById<View>(R.id.ll_main2).performClick()
        val clean = shadowOf(app).nextStartedActivity
        assertEquals(ClearHActivity::class.java.name to 1, clean.component!!.className to clean.getIntExtra("tag", 0))
    }

    @Test
    fun locationDialogAtMostEvery48HoursAgreeAsks() {
        // The host is built with a lambda that is true only for the two location permissions. The
        // last check expects both to be granted after the agree tap.
        host = Host { it in location }
        host.home()
        click(R.id.ll_main1)
        assertEquals(1, privacyDialogs())
        // The first click stores "permission1" as the current time, within a minute of now.
        assertTrue(Date().time - MmkvUtil.getLong("permission1", 0L) < 60_000)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // With the dialog dismissed, a click on the other button right away shows no new one.
        click(R.id.ll_main2)
        assertEquals(1, privacyDialogs())

        // Moving the stored time back 48 hours and one minute lets the next click show the dialog
        // again.
        MmkvUtil.setLong("permission1", Date().time - 48 * 3600_000L - 60_000)
        click(R.id.ll_main1)
        assertEquals(2, privacyDialogs())
        (ShadowDialog.getShownDialogs().last { it is AgreeDialog }).findViewById<View>(R.id.tv_sure).performClick()
        host.step()
        assertTrue(location.all { ContextCompat.checkSelfPermission(app, it) == 0 })
    }
}
