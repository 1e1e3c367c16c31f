/*
 * Tests the settings screen, reached from the home warning icon, against a MockWebServer backend.
 * Covered are the protect toggle and its persistence, the update check, the agreement links
 * fetched at start, about and feedback, and the delayed reset after cancelling the account or
 * revoking the agreement. The server answers strictly in enqueue order, so each test queues
 * responses in the order the app will ask. openSettings runs the full agreed start from the splash
 * screen; tests needing no stored URLs open ProtectHActivity directly. restartStore drops cached
 * preferences and reopens MMKV, as a new process would find them.
 */
package app

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.common.core.sdk.init.AgreementState
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.mine.AboutHUsActivity
import com.valnoto.posthaste.clear.ui.mine.FeedbackHActivity
import com.valnoto.posthaste.clear.ui.mine.ProtectHActivity
import com.valnoto.posthaste.clear.ui.splash.SplashActivity
import com.valnoto.posthaste.clear.ui.wb.WebHActivity
import com.valnoto.posthaste.clear.util.MmkvUtil
import common.toolkit.base.core.store.ProtectSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import support.AppTest
import support.Host
import support.texts

class SettingsScreenTest : AppTest() {
    /**
     * A new server per test instance, started before and shut down after each test.
     */
    private val server = MockWebServer()
    /**
     * The installed versionName, used both as the not-newer answer and in the "V x" text.
     */
    private val version get() = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!

    @Before
    fun backend() {
        server.start()
        // The server's root URL is published as the backend.url system property for the length of
        // the test.
        System.setProperty("backend.url", server.url("/").toString())
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        server.shutdown()
    }

    /**
     * Enqueues an HTTP 200 reply whose JSON body is an envelope of code, message "ok" and data.
     * code belongs to the envelope; the HTTP status stays 200.
     */
    private fun answer(data: Any?, code: Int = 200) =
        server.enqueue(MockResponse().setBody(Gson().toJson(mapOf("code" to code, "message" to "ok", "data" to data))))

    /**
     * The version-check data: a status plus a configValue that is itself a JSON string, so the
     * version fields are encoded twice.
     */
    private fun update(versionId: String, status: Int = 1) = answer(mapOf("status" to status, "configValue" to
        Gson().toJson(mapOf("versionId" to versionId, "versionBody" to "修复问题", "downloadUrl" to "https://example.com/a.apk", "mustUpdate" to false))))

    /**
     * Unlike Host.until, this fails with "timed out" after five seconds. Each pass sleeps 10 ms
     * and idles the main looper so background replies can post back.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(10); idle() }
    }

    /**
     * When no toast text was recorded, which is the case for toasts built with a custom view,
     * falls back to the message TextView inside the latest toast's own view.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Empty when no dialog is showing.
     */
    private fun dialogTexts(host: Host) = host.dialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    private fun tapInDialog(host: Host, id: Int) { host.dialog()!!.findViewById<View>(id).performClick(); idle() }

    /** As a user: the agreed start (agreement URLs fetched and stored), home, then home's warning icon. */
    private fun openSettings(host: Host): ProtectHActivity {
        AgreementState.setAgreed(true)
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // First answer: the agreement list, five protocol types each with a URL built from its
        // name. The not-newer version check is queued next, so the splash start is expected to
        // fetch in that order.
        answer(listOf(1 to "privacy", 2 to "user", 7 to "sdk", 8 to "info", 3 to "member")
            .map { (type, name) -> mapOf("protocolType" to type, "protocolUrl" to "https://example.com/$name.html") })
        update(version)
        host.start(SplashActivity::class.java)
        // run(6000) lets the splash flow reach the home screen before the warning icon is clicked.
        host.run(6000)
        click(host.top as MainActivity, R.id.iv_main_warn)
        host.step()
        return host.top as ProtectHActivity
    }

    /** What a new process finds: the preferences cache dropped, MMKV opened again over what was written. */
    private fun restartStore() {
        // Clearing ContextImpl's static cache makes the next SharedPreferences access read the
        // files again.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        MMKV.initialize(app)
    }

    @Test
    fun settingsFromHomeShowTheVersionAndKeepTheProtectToggle() {
        val host = Host()
        val settings = openSettings(host)
        assertTrue(texts(settings.window.decorView).contains("V $version"))
        // The toggle starts off. Once on, it stays on after leaving and reopening the screen and
        // after restartStore, and turning it off shows on the next screen opened.
        assertFalse(settings.findViewById<View>(R.id.iv_check).isSelected)
        click(settings, R.id.iv_check)
        assertTrue(settings.findViewById<View>(R.id.iv_check).isSelected)
        click(settings, R.id.iv_pro_back)
        host.step()
        click(host.top as MainActivity, R.id.iv_main_warn)
        host.step()
        assertTrue(host.top!!.findViewById<View>(R.id.iv_check).isSelected)

        restartStore()
        val again = host.start(ProtectHActivity::class.java)
        assertTrue(again.findViewById<View>(R.id.iv_check).isSelected)
        click(again, R.id.iv_check)
        assertFalse(host.start(ProtectHActivity::class.java).findViewById<View>(R.id.iv_check).isSelected)
    }

    @Test
    fun checkUpdateShowsTheDialogOnlyForANewerVersion() {
        val host = Host()
        val settings = host.start(ProtectHActivity::class.java)
        // Six replies that must each end in the "您已是最新版本" toast with no dialog: the same version,
        // an older one, a newer one with status 2, an empty configValue, envelope code 500 and
        // HTTP 502.
        val notNewer = listOf({ update(version) }, { update("0.9.9") }, { update("9.0.0", status = 2) },
            { answer(mapOf("status" to 1, "configValue" to "")) }, { answer(null, code = 500) },
            { server.enqueue(MockResponse().setResponseCode(502)) })
        for (enqueue in notNewer) {
            enqueue()
            ShadowToast.reset()
            click(settings, R.id.rl_update1)
            until { toast() != null }
            assertEquals("您已是最新版本", toast())
            assertNull(host.dialog())
            // Each round idles 1000 before the next click.
            idle(1000)
        }
        update("1.0.10")
        ShadowToast.reset()
        // Two clicks back to back send a single request, so the count is one per earlier round
        // plus one.
        click(settings, R.id.rl_update1)
        click(settings, R.id.rl_update1)
        until { host.dialog() != null }
        assertEquals(listOf("发现新版本 V1.0.10", "修复问题"), dialogTexts(host).take(2))
        assertEquals(notNewer.size + 1, server.requestCount)
        assertNull(toast())
        // Reads the recorded bodies in order. The last, the version check, must carry configKey
        // "version_message_info".
        val sent = List(server.requestCount) { server.takeRequest().body.readUtf8() }.last()
        assertEquals("version_message_info", Gson().fromJson(sent, Map::class.java)["configKey"])
    }

    @Test
    fun agreementRowsOpenTheUrlsStoredAtStart() {
        val host = Host()
        val settings = openSettings(host)
        // Each row, its web title and the agreement name whose URL it must load. Type 3 is stored
        // at start but no row here opens it.
        val rows = listOf(Triple(R.id.rl_invite1, "用户协议", "user"), Triple(R.id.rl_ys, "隐私协议", "privacy"),
            Triple(R.id.rl_sdk, "第三方SDK列表", "sdk"), Triple(R.id.rl_detailed, "收集个人信息明示清单", "info"))
        for ((row, title, name) in rows) {
            click(settings, row)
            host.step()
            val web = host.top as WebHActivity
            // The web screen's only text is its title.
            assertEquals(listOf(title), texts(web.window.decorView))
            assertEquals("https://example.com/$name.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            web.finish()
            host.step()
            idle(1000)
        }
    }

    @Test
    fun aboutShowsTheAppAndFeedbackSaysWhetherItWasReceived() {
        val host = Host()
        val settings = host.start(ProtectHActivity::class.java)
        click(settings, R.id.rl_gywm)
        host.step()
        val about = host.top as AboutHUsActivity
        assertTrue(texts(about.window.decorView).containsAll(listOf(app.getString(R.string.app_name), "V $version")))
        about.finish()
        host.step()

        click(settings, R.id.rl_yjfk)
        host.step()
        val form = host.top as FeedbackHActivity
        form.findViewById<EditText>(R.id.et_content).setText("清理后还是卡")
        form.findViewById<EditText>(R.id.et_contact).setText("13800000000")
        // Envelope code 500 under HTTP 200: the failure toast shows and the form stays open.
        answer("", code = 500)
        click(form, R.id.tv_submit)
        until { toast() != null }
        assertEquals("提交失败，请稍后重试", toast())
        assertFalse(form.isFinishing)

        ShadowToast.reset()
        answer("received")
        click(form, R.id.tv_submit)
        until { toast() != null }
        assertEquals("提交成功，感谢您的反馈", toast())
        assertTrue(form.isFinishing)
        // The first recorded request is dropped. The second must be the accepted submission,
        // posted as JSON to /api/feedback.
        server.takeRequest()
        val sent = server.takeRequest()
        assertEquals("/api/feedback", sent.path)
        assertEquals(mapOf("content" to "清理后还是卡", "contact" to "13800000000"), Gson().fromJson(sent.body.readUtf8(), Map::class.java))
    }

    private fun assertNothingReset(host: Host) {
        // Nothing reset: protect still on, the "permission" time still stored, the agreement kept,
        // and both of the host's activities still open.
        assertTrue(ProtectSettings.getInstance().isProtectEnabled())
        assertTrue(MmkvUtil.getLong("permission", 0L) > 0)
        assertTrue(AgreementState.isAgreed())
        assertEquals(2, host.controllers.size)
    }

    private fun assertResetAndClosed(host: Host) {
        // The reverse: protect off, "permission" stored as 0, the agreement withdrawn and every
        // activity closed.
        assertFalse(ProtectSettings.getInstance().isProtectEnabled())
        assertEquals(0L, MmkvUtil.getLong("permission", -1L))
        assertFalse(AgreementState.isAgreed())
        assertTrue(host.controllers.isEmpty())
    }

    @Test
    fun cancelAccountTakesTwoConfirmsAndCancelDoesNothing() {
        val host = Host()
        val settings = openSettings(host)
        // Protect is turned on first so the reset shows as it going off.
        click(settings, R.id.iv_check)
        click(settings, R.id.rl_account_unregist)
        idle()
        // The first confirm. Cancel closes it, and idle(1000) passes before the row is tapped
        // again.
        assertEquals("注销账号", dialogTexts(host).first())
        tapInDialog(host, R.id.tv_cancel)
        assertNull(host.dialog())
        idle(1000)
        click(settings, R.id.rl_account_unregist)
        idle()
        tapInDialog(host, R.id.tv_sure)
        // Sure on the first confirm only opens the second one. Cancelling that leaves everything
        // in place even after run(3500).
        assertEquals(listOf("确认注销", "我们将彻底删除你的相关信息，一旦删除将不可恢复，请确认是否注销", "取消", "确认"), dialogTexts(host))
        tapInDialog(host, R.id.tv_cancel)
        assertNull(host.dialog())
        host.run(3500)
        assertNothingReset(host)

        click(settings, R.id.rl_account_unregist)
        idle()
        tapInDialog(host, R.id.tv_sure)
        tapInDialog(host, R.id.tv_sure)
        // After both confirms, the toast announces the exit. Nothing is reset after run(2800), and
        // everything is after 300 more, so the reset falls between 2800 and 3100.
        assertEquals("已注销，3s后将自动退出应用", toast())
        host.run(2800)
        assertNothingReset(host)
        host.run(300)
        assertResetAndClosed(host)
    }

    @Test
    fun revokeResetsExitsAndTheNextStartAsksForTheAgreement() {
        val host = Host()
        val settings = openSettings(host)
        click(settings, R.id.iv_check)
        click(settings, R.id.rl_delete_user)
        idle()
        val name = app.getString(R.string.app_name)
        // The revoke dialog's second text names the app.
        assertTrue(dialogTexts(host)[1].contains("如果您撤回对${name}隐私政策的同意"))
        tapInDialog(host, R.id.tv_cancel)
        assertNull(host.dialog())
        host.run(3500)
        assertNothingReset(host)

        click(settings, R.id.rl_delete_user)
        idle()
        tapInDialog(host, R.id.tv_sure)
        // A single confirm is enough here; after run(3100) everything is reset and closed.
        assertEquals("已撤销协议，3s后将自动退出应用", toast())
        host.run(3100)
        assertResetAndClosed(host)

        // After the simulated restart, with an empty agreement list queued, a new start stays on
        // the splash screen and shows a dialog with a "同意" button.
        restartStore()
        answer(emptyList<Any>())
        val next = Host()
        next.start(SplashActivity::class.java)
        next.run(1000)
        assertTrue(next.top is SplashActivity)
        assertTrue(dialogTexts(next).contains("同意"))
    }
}
