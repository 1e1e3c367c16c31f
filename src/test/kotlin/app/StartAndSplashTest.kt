/*
 * Drives the app's startup under Robolectric: the application start, the splash screen's agreement
 * dialog, the permission explanation dialogs and prompts, the shortcuts and agreement URLs stored
 * after agreeing, and the hand-off to MainActivity. Each test works through a Host, which starts
 * activities, lets time pass and answers each permission prompt through the lambda it is given,
 * with true granting it. A MockWebServer answers backend calls when a test points the backend.url
 * system property at it. Static state shared across the JVM is reset before and after each test,
 * so no test sees an earlier test's shortcut flag or init flag.
 */
package app

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.common.core.sdk.init.AgreementState
import com.dorvonix.base.utils.XIActivityUtil
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.app.MyhApplication
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.splash.SplashActivity
import com.valnoto.posthaste.clear.util.MmkvUtil
import com.valnoto.posthaste.clear.vm.MainViewModel
import com.valnoto.posthaste.clear.vm.SplashViewModel
import lib.common.core.support.manager.InitManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.Host

class StartAndSplashTest : AppTest() {
    private val server = MockWebServer()
    /**
     * These are the three permissions in the order the splash asks for them; tests compare the
     * distinct requested permissions against this list, so a change in order fails them.
     */
    private val prompts = listOf(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

    // Static state of this JVM: Blankj's SPUtils keeps the first app's preferences; InitManager its flag.
    @Before
    fun resetStatics() {
        SPUtils.getInstance().remove("isShortcutCreated")
        // The flag is reached through reflection and set back to false so that a restart starts
        // from an uninitialised SDK block; setBoolean(null, …) works here only because the field
        // is static.
        InitManager::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    @After
    fun stopServer() {
        System.clearProperty("backend.url")
        server.shutdown()
        // Calling resetStatics again here leaves the statics clear for tests in other classes that
        // share this JVM.
        resetStatics()
    }

    /**
     * Gives null when no dialog is up or the dialog has no tv_title, so an assert can tell "no
     * dialog" apart from a wrong title.
     */
    private fun title(host: Host) = host.dialog()?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    /**
     * Sends a full back press, key down and then key up, so the activity sees a complete press
     * before the test checks it did not finish.
     */
    private fun back(a: Activity) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    @Test
    fun startSetsUpTheMainProcessAndTheSdkBlockWaitsForAnEarlierAgreement() {
        // get throws if the application start did not register the view model with Koin.
        assertNotNull(KoinContextHandler.get().get<SplashViewModel>())
        assertNotNull(KoinContextHandler.get().get<MainViewModel>())
        assertEquals("official", MmkvUtil.getString("dst_chl"))
        assertEquals(UiModeManager.MODE_NIGHT_NO, app.getSystemService(UiModeManager::class.java).nightMode)
        val notifications = app.getSystemService(NotificationManager::class.java)
        // single() fails on zero notifications or on several, so exactly one notification is
        // posted at start, on the Notifa channel.
        assertEquals("Notifa", shadowOf(notifications).allNotifications.single().channelId)
        assertNotNull(notifications.getNotificationChannel("Notifa"))
        val splash = Host().start(SplashActivity::class.java)
        // XIActivityUtil has recorded the started splash, so a lookup by class returns that same
        // instance.
        assertSame(splash, XIActivityUtil.INSTANCE.getActivity(SplashActivity::class.java))
        // The main process starts again over what is stored: the SDK block waits for the agreement.
        val restart = { stopKoin(); (app as MyhApplication).onCreate(); InitManager.isInitialized }
        assertFalse(restart())
        AgreementState.setAgreed(true)
        // The same restart leaves the flag false without a stored agreement and sets it once
        // setAgreed(true) is stored.
        assertTrue(restart())
    }

    @Test
    fun firstRunAgreeAsksPermissionsPublishesShortcutsStoresUrlsAndLeavesForMain() {
        // Builds five entries for protocol types 1, 2, 3, 7 and 8, each URL ending in its own type
        // number, so each stored value shows which type it came from.
        val urls = listOf(1, 2, 3, 7, 8).joinToString(",") { """{"protocolType":$it,"protocolUrl":"https://x.test/$it"}""" }
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":[$urls]}"""))
        // Pointing backend.url at the server makes the app's requests reach it; stopServer clears
        // the property again.
        System.setProperty("backend.url", server.url("/").toString())
        val asked = mutableListOf<String>()
        // Records every permission asked and grants each one.
        val host = Host { asked += it; true }
        val splash = host.start(SplashActivity::class.java)
        // A click on agree must both store the agreement and run the SDK initialisation right
        // away, with no waiting.
        host.dialog()!!.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(AgreementState.isAgreed() && InitManager.isInitialized)
        idle(600)
        // The first explanation is the phone one and the storage one follows after it is answered,
        // which matches the order in prompts.
        assertEquals("电话权限使用说明", title(host))
        host.answerPrompts(splash)
        idle(600)
        assertEquals("存储权限使用说明", title(host))
        host.answerPrompts(splash)
        // distinct() is used because a permission may be requested more than once.
        assertEquals(prompts, asked.distinct())

        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.sortedBy { it.rank }
        assertEquals(listOf(R.string.clear, R.string.bdcs, R.string.cqsd, R.string.sjjs).map { app.getString(it) },
            shortcuts.map { it.shortLabel.toString() })
        // Sorted by rank, the four shortcuts carry clear, antivirus, charge and speed in the
        // intent extra, and each opens MainActivity.
        assertEquals(listOf("clear", "antivirus", "charge", "speed"), shortcuts.map { it.intent!!.getStringExtra("intent") })
        assertTrue(shortcuts.all { it.intent!!.component!!.className == MainActivity::class.java.name })

        val keys = listOf("privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement")
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s for the fourth key to be written, idling the main looper on every pass
        // so that posted results are delivered.
        while (MmkvUtil.getString(keys[3]) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Type 3's URL is stored under none of the keys; the four keys hold the URLs for types 1,
        // 2, 7 and 8 in that order.
        assertEquals(listOf(1, 2, 7, 8).map { "https://x.test/$it" }, keys.map { MmkvUtil.getString(it) })

        host.run(2100)
        val main = host.top as MainActivity
        // The defaults read are -1 and 0, so the expected 0 and 1 prove that both the index and
        // fromTag extras were set.
        assertEquals(listOf("splash", 0, 1), listOf(main.intent.getStringExtra("tag"), main.intent.getIntExtra("index", -1), main.intent.getIntExtra("fromTag", 0)))
    }

    @Test
    fun declineClosesTheSplashAndBackIsIgnored() {
        // Any prompt fails this test, since none may come before the user agrees.
        val host = Host { throw AssertionError("no prompt before agreeing") }
        val splash = host.start(SplashActivity::class.java)
        back(splash)
        assertFalse(splash.isFinishing)
        // Back alone left the splash open; disagree finishes it and leaves the agreement unset.
        host.dialog()!!.findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(AgreementState.isAgreed())
    }

    @Test
    fun promptsComeOncePer48HoursAndExplanationsOncePerInstall() {
        AgreementState.setAgreed(true)
        // With both flags set the explanation dialogs count as already shown, and a last prompt
        // time 49 h back lies outside the 48 h window.
        MmkvUtil.set("permissdialog_isShow", true)
        MmkvUtil.set("permissdialog_isShow1", true)
        val before = System.currentTimeMillis()
        MmkvUtil.setLong("permission", before - 49L * 3600 * 1000)
        val asked = mutableListOf<String>()
        // Denies every prompt.
        val host = Host { asked += it; false }
        host.start(SplashActivity::class.java)
        host.run(700)
        // No dialog is up after 700 ms because the explanations are skipped, yet all three
        // permissions are still asked.
        assertNull(host.dialog())
        assertEquals(prompts, asked.distinct())
        // The stored prompt time is stamped again with the current time.
        assertTrue(MmkvUtil.getLong("permission", 0L) >= before)
        host.run(2000)
        assertTrue(host.top is MainActivity)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // Clearing the shortcuts lets the second start show whether it publishes them again.
        shortcuts.removeAllDynamicShortcuts()

        // Started again within 48 h: no prompt, back ignored, home after 2 s, shortcuts not published again.
        val count = asked.size
        val splash = host.start(SplashActivity::class.java)
        back(splash)
        host.run(1800)
        // At 1.8 s the splash is still on top; 0.3 s later MainActivity has replaced it.
        assertSame(splash, host.top)
        host.run(300)
        assertTrue(host.top is MainActivity)
        assertEquals(count, asked.size)
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())

        // A config answer that comes after the splash has gone opens no second home screen.
        val open = host.controllers.size
        // The host's controller count is taken before this direct call, so any screen the late
        // answer opened would show up as growth.
        splash.getAllConfig1()
        host.run(2100)
        assertEquals(open, host.controllers.size)
    }
}
