/*
 * Unit checks for several small libraries, one test each: RemotePreferences through its provider,
 * StreamInfoParser, AdCodeIdSetter filling ad widget params from AdSettingsHolder,
 * ConfigBuilder.copyOf, and the create step builder. The only state shared between tests is
 * AdSettingsHolder.adCodeConfig, and tearDown sets it back to null so that a later test starts
 * with no ids configured.
 */
package library

import app.core.ad.platform.content.config.AdCodeConfig
import app.core.ad.platform.content.settings.AdSettingsHolder
import app.core.ad.platform.content.widget.AdCodeIdSetter
import app.download.stream.StreamInfoParser
import app.logging.Logger
import app.nodes.Emitter
import app.nodes.Pipeline
import app.nodes.create
import app.prefs.client.RemotePreferences
import app.settings.builder.ConfigBuilder
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import support.AppTest
import runtime.Empty
import runtime.async.Callback
import runtime.platform.functions.Handler

class SmallLibrariesTest : AppTest() {

    @After
    fun tearDown() {
        AdSettingsHolder.adCodeConfig = null
    }

    @Test
    fun remotePreferencesRoundTripThroughTheProvider() {
        ApplicationContextManager.getInstance().context = RuntimeEnvironment.getApplication()
        val prefs = RemotePreferences("test_prefs")
        // Keys that were never written return the caller's default.
        assertEquals(9L, prefs.getLong("n", 9L))
        assertEquals("d", prefs.getString("s", "d"))
        prefs.putLong("n", 42L)
        prefs.putString("s", "value")
        // New instances with the same name read the stored values, so the values are not held only
        // in the first object; a different name sees none of them.
        assertEquals(42L, RemotePreferences("test_prefs").getLong("n", 0L))
        assertEquals("value", RemotePreferences("test_prefs").getString("s", "d"))
        assertEquals(0L, RemotePreferences("other").getLong("n", 0L))

        // outside a debuggable build a failed provider call (here a value of the other type) gives the default
        Logger.debuggable = false
        try {
            assertEquals(7L, prefs.getLong("s", 7L))
            assertEquals("d", prefs.getString("n", "d"))
        } finally {
            // Putting null back restores the flag's unset state for later tests.
            Logger.debuggable = null
        }
    }

    @Test
    fun streamInfoParserReadsEntriesAndStopsAtABadOne() {
        val parser = StreamInfoParser()
        // The second entry has no size and is still accepted.
        parser.parse(JSONObject("""{"stream_id":"s1","downinfo":[{"url":"http://a/1","size":10},{"url":"http://a/2"}]}"""))
        assertEquals("s1", parser.streamId)
        assertEquals(listOf("http://a/1", "http://a/2"), parser.downInfos.map { it.url })
        assertEquals(10L, parser.downInfos[0].size)

        val bad = StreamInfoParser()
        try {
            // The second entry has no url, so parse throws, but the entry read before it stays in
            // downInfos.
            bad.parse(JSONObject("""{"stream_id":"s2","downinfo":[{"url":"http://b/1"},{"size":3}]}"""))
            fail("an entry without url was accepted")
        } catch (expected: Exception) {
        }
        assertEquals(listOf("http://b/1"), bad.downInfos.map { it.url })

        val empty = StreamInfoParser()
        empty.parse(JSONObject("""{"stream_id":"s3","downinfo":[]}"""))
        // An empty downinfo array leaves downInfos null, not an empty list.
        assertNull(empty.downInfos)
    }

    @Test
    fun adCodeIdSetterAppliesOnlyConfiguredIds() {
        val news = DPWidgetNewsParams.obtain().adNewsListCodeId("given")
        // With no config held, applying leaves the id the params already had.
        AdCodeIdSetter.applyNewsCodeIds(news)
        assertEquals("given", news.adNewsListCodeId)

        // An empty string counts as not configured, so the given news id stays and the style 2
        // grid gets no draw id.
        AdSettingsHolder.adCodeConfig = AdCodeConfig().apply {
            newsListCodeId = ""; relatedCodeId = "rel"; codeId = "draw"
            gridCodeId = "grid"; style2GridCodeId = "grid2"; style2DrawCodeId = ""
            drawCodeId = "gdraw"
        }
        AdCodeIdSetter.applyNewsCodeIds(news)
        assertEquals("given", news.adNewsListCodeId)
        assertEquals("rel", news.adRelatedCodeId)
        val draw = DPWidgetDrawParams.obtain()
        AdCodeIdSetter.applyDrawCodeIds(draw)
        assertEquals("draw", draw.adCodeId)

        val grid = DPWidgetGridParams()
        AdCodeIdSetter.applyGridCodeIds(grid)
        assertEquals("grid", grid.adGridCodeId)
        assertEquals("gdraw", grid.adDrawCodeId)
        val style2 = DPWidgetGridParams().apply { mCardStyle = 2 }
        // Card style 2 takes style2GridCodeId, and because style2DrawCodeId is empty no draw id is
        // set; the default grid took gridCodeId and drawCodeId.
        AdCodeIdSetter.applyGridCodeIds(style2)
        assertEquals("grid2", style2.adGridCodeId)
        assertNull(style2.adDrawCodeId)
    }

    @Test
    fun configBuilderCopyOfCopiesEveryFieldAndSharesTheSlot() {
        val slot = ConfigBuilder.Slot(1, "n", 2, "t")
        val source = ConfigBuilder.create().setTitle("title").setLevel(3).setAction(slot)
            .setTimeoutMillis(500).setCompact(true).setDefaultValue("x")
        val copy = ConfigBuilder.copyOf(source)
        assertEquals("title", copy.title)
        assertEquals(3, copy.level)
        assertEquals(500L, copy.timeoutMillis)
        assertEquals(true, copy.compact)
        assertEquals("x", copy.defaultValue)
        // Every value set on the source is copied, and action is the same Slot object rather than
        // a copy.
        assertSame(slot, copy.action)
        // From null, copyOf gives the builder's defaults: level 1 and the string "0" as the
        // default value.
        val defaults = ConfigBuilder.copyOf(null)
        assertEquals("0", defaults.defaultValue)
        assertEquals(1, defaults.level)
    }

    @Test
    fun createRunsItsBlockWhenTheStepIsCollected() {
        // The handler's block emits 1 and then 2, each with no parent.
        val step = create(object : Handler<Emitter<in Int>, Callback<in Empty>, Any?> {
            override suspend fun invoke(emitter: Emitter<in Int>) {
                emitter.emit(1, null)
                emitter.emit(2, null)
            }
        })
        val seen = mutableListOf<Int>()
        // runBlocking is needed because apply runs the suspend block, which here hands each value
        // to an emitter that records it in order.
        runBlocking {
            step.apply(object : Emitter<Int> {
                override fun emit(value: Int, parent: Pipeline.Core.Emitter<in Pipeline.Node>?): Any? = seen.add(value)
            })
        }
        assertEquals(listOf(1, 2), seen)
    }
}
