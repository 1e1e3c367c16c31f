/*
 * Checks the home screen's version check against a MockWebServer. Each home() call starts a new
 * home fragment, waits for one more request to reach the server, then waits for a dialog or an
 * update value, and returns whatever dialog is up. Answers are queued in order, one for each
 * home() call. Uncaught exceptions on any thread are collected so a test can assert that none were
 * thrown.
 */
package app

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.util.ChannelUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.Host
import support.texts

class VersionCheckTest : AppTest() {
    private val server = MockWebServer()
    private val hosts = mutableListOf<Host>()
    private val crashes = mutableListOf<Throwable>()
    /**
     * Kept so that stop() can put back the default handler that start() replaces.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun start() {
        server.start()
        System.setProperty("backend.url", server.url("/").toString())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun stop() {
        hosts.forEach { it.close() }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        System.clearProperty("backend.url")
        server.shutdown()
    }

    /**
     * Queues one answer in which configValue holds the version JSON as a string inside data;
     * status and code can be overridden for each case.
     */
    private fun answer(config: String?, status: Int = 1, code: Int = 200) = server.enqueue(MockResponse().setBody(
        Gson().toJson(mapOf("code" to code, "message" to "ok", "data" to mapOf("configValue" to config, "status" to status)))))

    private fun version(id: String, forced: Boolean = false) =
        """{"versionId":"$id","versionBody":"修复已知问题","downloadUrl":"https://example.com/app.apk","mustUpdate":$forced}"""

    /** Starts the home screen, waits for its version answer; returns the dialog shown. */
    private fun home(): Dialog? {
        // Waiting for one past the current count makes each call wait for its own request, not an
        // earlier one.
        val asked = server.requestCount + 1
        val host = Host().also { hosts += it }
        val fragment = host.home()
        host.until { server.requestCount >= asked }
        val end = System.currentTimeMillis() + 1000
        // Steps for at most 1 s until a dialog or an update value shows up; the extra step
        // afterwards lets a value that was just posted reach the screen.
        while (host.dialog() == null && fragment.mViewModel.updateLiveData().value == null && System.currentTimeMillis() < end) host.step()
        host.step()
        return host.dialog()
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialog() {
        answer(version("1.0.1", forced = true))
        val dialog = home()!!
        val request = server.takeRequest()
        assertEquals("/api/config/update", request.path)
        // The request body carries appSource hsql, this build's channel and the config key.
        assertEquals(mapOf("appSource" to "hsql", "channelName" to ChannelUtil.getChannel(app), "configKey" to "version_message_info"),
            Gson().fromJson(request.body.readUtf8(), Map::class.java))
        assertEquals(listOf("发现新版本 V1.0.1", "修复已知问题", "立即更新"), texts(dialog.window!!.decorView))

        dialog.findViewById<View>(R.id.tv_update).performClick()
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://example.com/app.apk", download.dataString)
        // Back does not close a forced-update dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun anyOtherAnswerShowsNothing() {
        answer(version("1.0.0"))
        answer(version("0.9.9"))
        answer(version("2.0.0"), status = 0)
        answer("""{"versionBody":"x"}""")
        answer(version("2.0.0"), code = 500)
        server.enqueue(MockResponse().setResponseCode(500))
        // Six answers, none of which shows a dialog: the same version, an older version, status 0,
        // no versionId, code 500 in the body and an HTTP 500.
        repeat(6) { assertNull(home()) }
        assertEquals(listOf<Throwable>(), crashes)

        answer(version("1.1.0"))
        val dialog = home()!!
        // A dialog for an update that is not forced holds this extra text, and a tap on update
        // closes it.
        assertTrue(texts(dialog.window!!.decorView).contains("以后再说"))
        dialog.findViewById<View>(R.id.tv_update).performClick()
        assertFalse(dialog.isShowing)
    }
}
