/*
 * Robolectric tests of the home screen's tools: cooling, speed-up, battery saver, antivirus, the
 * WeHChatClearActivity clean and the deep scan. Each test opens MainActivity by a tap or a routing
 * extra and moves the clock with run, step or until. It then checks the top screen, the texts
 * shown and the fake device state. WxCleanHelper and SPUtils keep their state between tests, so
 * setUp and resetStore clear them. Most tests reopen the tool to check that a second run within
 * five minutes goes straight to the finish screen.
 */
package app

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SPUtils
import com.cleanup.module.core.helper.WxCleanHelper
import com.common.core.sdk.init.AgreementState
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.home.*
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowChoreographer
import support.AppTest
import support.Host
import support.texts
import java.io.File

class FeatureScreensTest : AppTest() {

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true) // animations advance with the clock, as on a device
        // Cleared before as well as after, so a test never starts with values left by a run in
        // another class.
        SPUtils.getInstance().clear()
        AgreementState.setAgreed(true)
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * A getter, so every use asks WxCleanHelper.getInstance() again rather than holding one
     * instance.
     */
    private val store get() = WxCleanHelper.getInstance()

    @After
    fun resetStore() = store.run {
        SPUtils.getInstance().clear() // Blankj's SPUtils keeps its preferences across tests
        // These values put the store back to its starting state, so found junk, temperature or
        // total size from one tool cannot show up in the next test.
        temperature = 0.0; trashSet = null; totalSize = "0 MB"; saveTrashInfo(null); setCacheSize("0 MB")
    }

    /** The home screen, started with the routing extra [action] if given. */
    private fun home(action: String? = null) = Host().apply {
        start(MainActivity::class.java, Intent().putExtra("intent", action))
        run(if (action == null) 500 else 100)
    }

    /**
     * A step follows each click, so later checks see the state after the click's posted work, not
     * before it.
     */
    private fun Host.tap(id: Int) { top!!.findViewById<View>(id).performClick(); step() }

    /**
     * The failure message lists every text found, so a failed check shows what the screen actually
     * held.
     */
    private fun Host.sees(vararg shown: String) = texts(top!!.window.decorView).let { assertTrue("$it", it.containsAll(shown.toList())) }

    /** Steps the host [ms] at a time until [done] (background threads work in real time), at most 10 s. */
    private fun Host.until(ms: Long = 100, done: Host.() -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) step(ms)
        // The loop stops at the 10 s wall-clock limit as well as on success, so this assert is
        // what fails the test when done never became true.
        assertTrue(done())
    }

    /** Run again within 5 minutes, the screen gives way to its finish screen at once. */
    private fun Host.againGoesStraightToFinish(open: Host.() -> Unit, result: String) {
        // Finishing the finish screen leaves only MainActivity alive before the tool is opened
        // again.
        top!!.finish(); step()
        open()
        assertTrue(top is FinishActivity)
        // Two controllers means only the home screen and the new finish screen are alive; the
        // tool's own screen was not kept.
        assertEquals(2, controllers.size)
        sees(result)
    }

    /**
     * One cache file per size under Android/data/<pkg>/cache: junk(pkg, 2048, 1024) writes f0 of
     * 2048 bytes and f1 of 1024 bytes, 3072 bytes in all.
     */
    private fun junk(pkg: String, vararg sizes: Int) = File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache")
        .apply { mkdirs() }.let { dir -> sizes.mapIndexed { i, n -> File(dir, "f$i").apply { writeBytes(ByteArray(n)) } } }

    @Test
    fun coolingAnimatesARandomTemperatureThenTheFinishShowsIt() {
        val host = home()
        host.tap(R.id.ll_main3)
        val cooling = host.top as PhoneHCoolingActivity
        host.run(2000)
        assertTrue(host.top === cooling)
        val shown = cooling.findViewById<TextView>(R.id.ntv_tem).text.toString()
        // The temperature is random, so it is range-checked here and then reused to build the
        // expected finish text.
        assertTrue(shown, shown.endsWith("℃") && shown.removeSuffix("℃").toDouble() in 21.8..26.8)
        // At 5.5 s in total the finish screen must be on top.
        host.run(3500)
        assertTrue(host.top is FinishActivity)
        // The finish text reuses the same number with °C in place of ℃, so 23.4℃ on the cooling
        // screen becomes 当前电池温度23.4°C.
        val result = "当前电池温度" + shown.removeSuffix("℃") + "°C"
        host.sees("电池降温", "降温完成", result)
        host.againGoesStraightToFinish({ tap(R.id.ll_main3) }, result)
    }

    @Test
    fun coolingAntivirusAndWeChatBackIconsCloseWithoutALaterScreen() {
        val host = home()
        // Each pair opens a screen and names its back control; the third screen is started
        // directly rather than by a tap.
        for ((open, back) in listOf<Pair<() -> Any, Int>>({ host.tap(R.id.ll_main3) } to R.id.iv_cooling_back,
                { host.tap(R.id.ll_main6) } to R.id.iv_virus_back, { host.start(WeHChatClearActivity::class.java) } to R.id.rl_deep_back)) {
            open()
            host.tap(back)
            // 6 s is longer than the timer of any of these three screens in the tests below, so a
            // timer still running after back would have opened a later screen by now.
            host.run(6000)
            // Only MainActivity may remain after each round.
            assertEquals(listOf(MainActivity::class.java), host.controllers.map { it.get().javaClass })
        }
    }

    @Test
    fun speedUpKillsTheRunningAppsAfterThreeSeconds() {
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        // One fake running process, so there is exactly one package for the speed-up to kill.
        am.setProcesses(listOf(ActivityManager.RunningAppProcessInfo("com.other.app", 1, arrayOf("com.other.app"))))
        val host = home() // usage access is allowed unless set otherwise
        host.tap(R.id.ll_main4)
        val speed = host.top as PhoneHSpeedActivity
        // Back is sent as a down and up pair, and the screen must not finish while it works.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) speed.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertFalse(speed.isFinishing)
        // Nothing has been killed yet; killBackgroundProcesses is expected only when the screen's
        // timer ends.
        assertNull(am.backgroundPackage)
        host.until { top is FinishActivity }
        assertEquals("com.other.app", am.backgroundPackage)
        host.sees("手机加速", "加速完成", "已为您成功加速20%")
        host.againGoesStraightToFinish({ tap(R.id.ll_main4) }, "已为您成功加速20%")
    }

    /** A device that refuses the running-process query. */
    @Implements(ActivityManager::class)
    class RefusingActivityManager : ShadowActivityManager() {
        /**
         * Throws on every call, so the speed-up's process listing fails and the test can check
         * that the flow still ends on the finish screen.
         */
        @Implementation
        override fun getRunningAppProcesses(): MutableList<ActivityManager.RunningAppProcessInfo> = throw SecurityException("refused")
    }

    @Test
    @Config(shadows = [RefusingActivityManager::class])
    fun speedUpWhoseRunningAppsCannotBeListedStillEndsOnTheFinishScreen() {
        val host = home()
        host.tap(R.id.ll_main4)
        assertTrue(host.top is PhoneHSpeedActivity)
        host.until { top is FinishActivity }
        host.sees("手机加速", "加速完成")
    }

    @Test
    fun batterySaverCountsToAHundredThenShowsExtendedMinutes() {
        val host = home()
        host.tap(R.id.ll_main5)
        val battery = host.top as BatteryHOptActivity
        // Polls every 10 ms until the animation runs, so the timings below count from the
        // animation and not from the tap.
        host.until(10) { battery.findViewById<LottieAnimationView>(R.id.iv_battery_opt).isAnimating }
        val label = battery.findViewById<TextView>(R.id.tv_per)
        host.run(900)
        // At 0.9 s the percentage must be partway, between 1 and 99.
        assertTrue("${label.text}", label.text.endsWith("%") && label.text.removeSuffix("%").toString().toInt() in 1..99)
        host.run(1200)
        // By 2.1 s it reads 100% while the battery screen is still on top; the finish screen
        // follows 1 s later.
        assertTrue(host.top === battery && label.text == "100%")
        host.sees("正在处理耗电应用…")
        host.run(1000)
        assertTrue(host.top is FinishActivity)
        // extendedMinutes is read from the store after the run, so the expected text uses whatever
        // value the screen stored.
        val result = "续航时间已延长" + store.extendedMinutes + "分钟"
        host.sees("超强省电", "优化完成", result)
        host.againGoesStraightToFinish({ tap(R.id.ll_main5) }, result)
    }

    @Test
    fun antivirusCountsTheUserAppsAfterFourSeconds() {
        // One ordinary package and one flagged FLAG_SYSTEM; the system-flagged one must not be
        // counted in the expected total of 2.
        for ((name, flag) in listOf("com.user.app" to 0, "com.system.app" to ApplicationInfo.FLAG_SYSTEM))
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name; applicationInfo = ApplicationInfo().also { it.flags = flag }
            })
        val host = home()
        host.tap(R.id.ll_main6)
        host.run(3800)
        assertTrue(host.top is KillHVirusActivity)
        host.run(300)
        // The scan screen is still up at 3.8 s and gone by 4.1 s, so the switch falls in that 300
        // ms window.
        assertTrue(host.top is FinishActivity)
        host.sees("病毒查杀", "完成", "共扫描2个应用，未发现病毒")
        host.againGoesStraightToFinish({ tap(R.id.ll_main6) }, "共扫描2个应用，未发现病毒")
    }

    @Test
    fun weChatCleanCountsDownAndDeletesTheWeChatJunk() {
        val files = junk("com.tencent.mm", 2048, 1024)
        val host = home("wechartclear")
        // Polls until the store records a path, since the scan works on a background thread in
        // real time.
        host.until(10) { store.wxPath != null }
        assertTrue(host.top is WeHChatClearActivity)
        // 2048 + 1024 = 3072 bytes, shown as 3.00 with the unit KB.
        host.sees("3.00", "KB")
        host.run(2900)
        assertTrue(host.top is WeHChatClearActivity)
        host.run(200)
        assertTrue(host.top is WeHChatAnimActivity)
        // The animation screen has replaced the clean screen by 3.1 s, and the files still exist
        // at that point.
        assertTrue(files.all { it.exists() })
        host.until { top is FinishActivity }
        // Deletion happens before the finish screen appears.
        assertTrue(files.none { it.exists() })
        host.sees("微信专清", "清理完成", "共清理了3.00 KB垃圾")
        // The repeat starts WeHChatClearActivity directly and steps once, and still expects to
        // land on the finish screen.
        host.againGoesStraightToFinish({ start(WeHChatClearActivity::class.java); step() }, "共清理了3.00 KB垃圾")
    }

    @Test
    fun weChatCleanWithNothingFoundGoesStraightToTheFinishScreen() {
        val host = home("wechartclear")
        host.until(10) { store.wxPath != null }
        host.run(3100)
        assertTrue(host.top is FinishActivity)
        // With no junk found, the stack holds only MainActivity and FinishActivity, so the
        // animation screen is skipped.
        assertEquals(listOf(MainActivity::class.java, FinishActivity::class.java), host.controllers.map { it.get().javaClass })
        host.sees("共清理了0 B垃圾")
    }

    @Test
    fun deepScanShowsPathsAndTheTotalThenTheDeepCleanDeletesIt() {
        // 4096 + 2048 = 6144 bytes across two packages, shown as 6.00 KB.
        val files = junk("com.some.app", 4096) + junk("com.other.app", 2048)
        val host = home("desspscan")
        host.until(10) { store.trashSet != null }
        assertTrue(host.top is DeepscanHActivity)
        host.sees("6.00", "KB")
        host.run(2900)
        assertTrue(host.top is DeepscanHActivity)
        host.sees("扫描路径： Android/data/${app.packageName}/files/")
        host.run(200)
        // At 3.1 s the deep clean screen takes over and deletes the files before the finish screen
        // appears.
        assertTrue(host.top is DeepHClearActivity)
        host.until { top is FinishActivity }
        assertTrue(files.none { it.exists() })
        host.sees("深度清理", "清理完成", "共清理了6.00 KB垃圾")
        host.againGoesStraightToFinish({ start(DeepscanHActivity::class.java); step() }, "共清理了6.00 KB垃圾")
    }
}
