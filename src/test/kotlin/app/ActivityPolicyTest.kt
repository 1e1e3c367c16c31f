package app

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.cleanup.module.core.helper.WxCleanHelper
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.home.BatteryHOptActivity
import com.valnoto.posthaste.clear.ui.home.ClearHActivity
import com.valnoto.posthaste.clear.ui.home.DeepscanHActivity
import com.valnoto.posthaste.clear.ui.home.FinishActivity
import com.valnoto.posthaste.clear.ui.home.KillHVirusActivity
import com.valnoto.posthaste.clear.ui.home.PhoneHSpeedActivity
import com.valnoto.posthaste.clear.ui.home.WeHChatClearActivity
import com.valnoto.posthaste.clear.ui.mine.ProtectHActivity
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppTest
import support.Host
import java.util.Date

/** J19: the activity rules of MyhApplication and the feature screens' "ran < 5 min ago" shortcuts. */
class ActivityPolicyTest : AppTest() {

    /** Each feature screen, the time it stores for its last run, and its finish screen's from_statu. */
    private val features = listOf(
        Triple(KillHVirusActivity::class.java, "antivirus_time", 1),
        Triple(BatteryHOptActivity::class.java, "battery_time", 2),
        Triple(ClearHActivity::class.java, "clear_time", 3),
        Triple(DeepscanHActivity::class.java, "deepscan_time", 4),
        Triple(WeHChatClearActivity::class.java, "wx_time", 5),
        Triple(PhoneHSpeedActivity::class.java, "speed_time", 7),
        Triple(PhoneHCoolingActivity::class.java, "cooling_time", 11),
    )

    // SPUtils and the scan store keep their values across tests.
    @After
    fun forgetRuns() {
        features.forEach { SPUtils.getInstance().remove(it.second) }
        WxCleanHelper.getInstance().totalSize = "0 MB"
    }

    private fun assertOpensFinish(screen: Activity, fromStatu: Int) {
        assertTrue(screen.javaClass.simpleName, screen.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FinishActivity::class.java.name, next.component!!.className)
        assertEquals(fromStatu, next.getIntExtra("from_statu", 0))
    }

    @Test
    fun aFeatureRunLessThanFiveMinutesAgoGoesStraightToItsFinishScreen() {
        WxCleanHelper.getInstance().totalSize = "12.5 MB" // junk found, so only the shortcut skips the clean
        // Checked right after creation: the shortcut is taken in initView, before any of the screen's own work.
        for ((screen, key, fromStatu) in features) {
            SPUtils.getInstance().put(key, Date().time - 60_000)
            assertOpensFinish(Robolectric.buildActivity(screen).create().get(), fromStatu)
        }
    }

    @Test
    fun aRunOlderThanFiveMinutesRunsTheFeatureAndArmsTheShortcut() {
        SPUtils.getInstance().put("antivirus_time", Date().time - 6 * 60_000)
        val host = Host()
        val first = host.start(KillHVirusActivity::class.java)
        assertFalse(first.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertOpensFinish(host.start(KillHVirusActivity::class.java), 1)
    }

    @Test
    fun theFinishScreenStaysOnlyWhileMainActivityIsTracked() {
        val host = Host()
        val alone = host.start(FinishActivity::class.java, Intent().putExtra("from_statu", 1))
        assertTrue(alone.isFinishing)
        host.step()
        val main = host.start(MainActivity::class.java)
        val finish = host.start(FinishActivity::class.java, Intent().putExtra("from_statu", 1))
        assertFalse(finish.isFinishing)
        main.finish()
        host.step()
        host.controllers.last().pause().resume()
        assertTrue(finish.isFinishing)
    }

    @Test
    fun aFeatureScreenPausedUnderAnUnrelatedScreenFinishes() {
        val tasks = shadowOf(app.getSystemService(ActivityManager::class.java))
        fun topIs(cls: Class<*>) = tasks.setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, cls) }))
        val host = Host()
        val battery = host.start(BatteryHOptActivity::class.java)
        topIs(Stub_Activity::class.java)
        host.start(Stub_Activity::class.java)
        assertFalse(battery.isFinishing)
        host.top!!.finish()
        host.step()
        topIs(ProtectHActivity::class.java)
        host.start(ProtectHActivity::class.java)
        assertTrue(battery.isFinishing)
    }

    @Test
    fun theRunningToastShowsAt0And3And6SecondsUntilAnAdScreenPauses() {
        val application = app as MyhApplication
        application.toast1()
        assertEquals(1, ShadowToast.shownToastCount())
        idle(6000)
        assertEquals(3, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedCustomToast("正在运行中，请勿退出", R.id.dialog_text))

        application.toast1()
        idle(3000)
        assertEquals(5, ShadowToast.shownToastCount())
        val host = Host()
        host.start(Stub_Activity::class.java)
        host.controllers.last().pause()
        idle(3000)
        assertEquals(5, ShadowToast.shownToastCount())
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled)
    }
}
