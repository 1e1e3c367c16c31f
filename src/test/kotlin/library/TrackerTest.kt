/*
 * Checks Tracker through its public calls. An event tracked right after construction is uploaded
 * to the given URL. The constructor and init refuse device params with an empty app id or SDK
 * version, and track refuses an event without an id or a tracker that is not initialised. params()
 * builds valid DeviceParams in which one field can be overridden.
 */
package library

import analytics.event.tracker.DeviceParams
import analytics.event.tracker.EventInfo
import analytics.event.tracker.Tracker
import android.app.Application
import com.cyroza.modules.lib_exception.AVLNotInitializedException
import com.cyroza.modules.lib_exception.AVLParameterErrorException
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import support.AppTest
import java.util.concurrent.TimeUnit

class TrackerTest : AppTest() {
    private val server = MockWebServer()

    private fun params(appId: String = "app1", sdkVersion: String = "1.0") =
        DeviceParams().apply { setAppId(appId); setSdkVersion(sdkVersion) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun trackedEventReachesTheUploadUrl() {
        server.start()
        val tracker = Tracker(app, params(), server.url("/upload").toString())
        tracker.track(EventInfo.Companion().newBuilder().setEventId("clean_done").setPageId("home").build())
        // Waits up to 10 s; a null result means that no upload arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)
        assertNotNull("no upload arrived", request)
        assertEquals("/upload", request!!.path)
        val body = request.body.readUtf8()
        // The body must carry both the event id and the app id.
        assertTrue(body, body.contains("clean_done") && body.contains("app1"))
    }

    @Test
    fun initRefusesMissingIds() {
        assertThrows(AVLParameterErrorException::class.java) { Tracker(app, params(appId = ""), "") }
        assertThrows(AVLParameterErrorException::class.java) { Tracker(app, params(sdkVersion = ""), "") }
        val tracker = Tracker(app, params(), "")
        val before = tracker.configuration
        assertThrows(AVLParameterErrorException::class.java) { tracker.init(app, params(appId = "")) }
        // After a refused init the tracker keeps the same configuration object and stays
        // initialised.
        assertTrue("a refused init changed the tracker", tracker.configuration === before && tracker.initialized)
    }

    @Test
    fun trackRefusesEventsBeforeInitOrWithoutId() {
        val tracker = Tracker(app, params(), "")
        // An event with no event id is refused even on an initialised tracker.
        assertThrows(AVLParameterErrorException::class.java) { tracker.track(EventInfo()) }
        // Clearing the flag by hand makes a valid event fail with the not-initialised error.
        tracker.initialized = false
        assertThrows(AVLNotInitializedException::class.java) {
            tracker.track(EventInfo.Companion().newBuilder().setEventId("e").build())
        }
    }
}
