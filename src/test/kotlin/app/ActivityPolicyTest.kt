/*
 * Robolectric tests that drive activities through Host and check three rules of the application.
 * The finish screen survives only while MainActivity is alive. A feature screen finishes once an
 * unrelated screen is on top. The running toast repeats until an ad screen pauses. Between starts
 * and asserts the tests move lifecycle and time forward with step and idle calls, so each
 * assertion sees the state after the callbacks just triggered.
 */
package app

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.home.BatteryHOptActivity
import com.valnoto.posthaste.clear.ui.home.FinishActivity
import com.valnoto.posthaste.clear.ui.mine.ProtectHActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppTest
import support.Host

/** J19: the activity rules of MyhApplication (the "ran < 5 min ago" shortcuts are checked with each feature's test). */
class ActivityPolicyTest : AppTest() {

    @Test
    fun theFinishScreenStaysOnlyWhileMainActivityIsTracked() {
        val host = Host()
        // With no MainActivity alive, the finish screen is expected to close itself as soon as it
        // starts.
        val alone = host.start(FinishActivity::class.java, Intent().putExtra("from_statu", 1))
        assertTrue(alone.isFinishing)
        host.step()
        val main = host.start(MainActivity::class.java)
        val finish = host.start(FinishActivity::class.java, Intent().putExtra("from_statu", 1))
        assertFalse(finish.isFinishing)
        main.finish()
        host.step()
        // The finish screen is expected to go only after this pause and resume of the top screen,
        // once MainActivity is gone.
        host.controllers.last().pause().resume()
        assertTrue(finish.isFinishing)
    }

    @Test
    fun aFeatureScreenPausedUnderAnUnrelatedScreenFinishes() {
        val tasks = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Each topIs call is made before the matching start, so the fake task list already names
        // the new screen as the top activity when it arrives.
        fun topIs(cls: Class<*>) = tasks.setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, cls) }))
        val host = Host()
        val battery = host.start(BatteryHOptActivity::class.java)
        topIs(Stub_Activity::class.java)
        host.start(Stub_Activity::class.java)
        // An ad SDK screen on top is not treated as unrelated, so the battery screen beneath it
        // stays.
        assertFalse(battery.isFinishing)
        host.top!!.finish()
        host.step()
        topIs(ProtectHActivity::class.java)
        host.start(ProtectHActivity::class.java)
        // ProtectHActivity on top counts as unrelated, so the paused battery screen is expected to
        // finish.
        assertTrue(battery.isFinishing)
    }

    @Test
    fun theRunningToastShowsAt0And3And6SecondsUntilAnAdScreenPauses() {
        val application = app as MyhApplication
        application.toast1()
        assertEquals(1, ShadowToast.shownToastCount())
        idle(6000)
        // Shown at 0, 3 and 6 seconds: one toast at once plus two more within 6000 ms gives 3.
        assertEquals(3, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedCustomToast("正在运行中，请勿退出", R.id.dialog_text))

        application.toast1()
        idle(3000)
        // The second start adds one toast at once and one at 3 s: 3 + 2 = 5.
        assertEquals(5, ShadowToast.shownToastCount())
        val host = Host()
        host.start(Stub_Activity::class.java)
        host.controllers.last().pause()
        idle(3000)
        // Once an ad screen has paused, the next 3 s tick shows nothing and the last toast shown
        // is cancelled.
        assertEquals(5, ShadowToast.shownToastCount())
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled)
    }
}
