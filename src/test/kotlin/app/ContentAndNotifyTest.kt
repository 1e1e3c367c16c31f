/*
 * Robolectric tests of the content tabs and the notification entry points. The tab test switches
 * MainActivity's bottom tabs and finds the visible feed fragment. It checks that the configured ad
 * code ids reached the widget params. It then calls the news listener directly to check that
 * NewshCache keeps favourite and liked items in step with their marks. The other tests cover the
 * resident notification on channel Notifa, GActivity passing its data and extras to MainActivity,
 * and two helper activities that each start an outside screen and finish.
 */
package app

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentManager
import app.core.ad.platform.content.config.AdCodeConfig
import app.core.ad.platform.content.settings.AdSettingsHolder
import com.bytedance.sdk.dp.DPFeedWidget
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNativeData
import com.dorvonix.base.XCM
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.content.NewshCache
import com.valnoto.posthaste.clear.ui.content.NewsxFragment
import com.valnoto.posthaste.clear.ui.gtpush.GActivity
import com.valnoto.posthaste.clear.ui.home.EmptyActivity
import com.valnoto.posthaste.clear.ui.home.EmptyActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.Host
import support.texts

/** J17 (video and news tabs) and J18 (resident notification, push and helper activities). */
class ContentAndNotifyTest : AppTest() {

    /** A news item of the feed, as the content SDK hands it to the listener. */
    class Item(var favor: Boolean, var like: Boolean) : IDPNativeData {
        /**
         * The marks are mutable, so the test can flip them and hand the same item to the listener
         * again.
         */
        override fun isFavor() = favor
        override fun isLike() = like
    }

    /**
     * single throws unless exactly one feed fragment in this manager is visible.
     */
    private fun feed(fm: FragmentManager) = fm.fragments.filterIsInstance<DPFeedWidget.FeedFragment>().single { it.isVisible }

    @After
    fun noAdCodes() {
        // The holder is static, so without this reset the codes set in one test would reach the
        // next.
        AdSettingsHolder.adCodeConfig = null
    }

    @Test
    fun videoAndNewsTabsShowTheFeedsAndTheNewsMarksAreKept() {
        XCM.isShow = true
        XCM.isTagApp = true
        // Set before the tab opens, because DPHolder copies the codes into the params just before
        // each widget is created.
        AdSettingsHolder.adCodeConfig = AdCodeConfig().apply { codeId = "draw-code"; newsListCodeId = "news-code" }
        val host = Host()
        val main = host.start(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_three).performClick()
        host.step()
        assertTrue(texts(main.window.decorView).contains("短视频内容区（内容SDK占位）"))
        val draw = feed(main.supportFragmentManager).params as DPWidgetDrawParams
        assertEquals("draw-code", draw.adCodeId)
        assertEquals(49, draw.adOffset)

        main.findViewById<View>(R.id.ll_four).performClick()
        host.step()
        val shown = texts(main.window.decorView)
        assertTrue(shown.contains("资讯内容区（内容SDK占位）"))
        // Switching to news must hide the video content, not leave both showing.
        assertFalse(shown.contains("短视频内容区（内容SDK占位）"))
        val news = main.supportFragmentManager.fragments.filterIsInstance<NewsxFragment>().single()
        // The news feed sits in NewsxFragment's child manager, not the activity's, so it is looked
        // up there.
        val params = feed(news.childFragmentManager).params as DPWidgetNewsParams
        assertEquals("news-code", params.adNewsListCodeId)

        // The user marks an item as favourite and liked, then unmarks both.
        val item = Item(favor = true, like = true)
        val cache = NewshCache.getInstance()
        params.listener.onDPNewsFavor(emptyMap(), item)
        params.listener.onDPNewsLike(emptyMap(), item)
        // A null item is expected to leave both lists unchanged; each list still holds the item
        // once.
        params.listener.onDPNewsFavor(emptyMap(), null)
        assertEquals(listOf(item), cache.favorNewsList)
        assertEquals(listOf(item), cache.likeNewsList)
        // With the favourite mark cleared, replaying the item removes it from the favourite list
        // only; the like list is untouched.
        item.favor = false
        params.listener.onDPNewsFavor(emptyMap(), item)
        assertEquals(emptyList<IDPNativeData>(), cache.favorNewsList)
        assertEquals(listOf(item), cache.likeNewsList)
        // With the like mark cleared the item leaves the like list too, so both lists end empty.
        item.like = false
        params.listener.onDPNewsLike(emptyMap(), item)
        assertEquals(emptyList<IDPNativeData>(), cache.likeNewsList)
    }

    @Test
    fun theResidentNotificationOnNotifaOpensTheApp() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // The test posts nothing itself, so the channel and its single notification must already
        // exist once the application has started.
        assertTrue(manager.getNotificationChannel("Notifa") != null)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Notifa", notification.channelId)
        // Sending the content intent and stepping the host is expected to bring MainActivity to
        // the top.
        notification.contentIntent.send()
        val host = Host()
        host.step()
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun thePushActivityHandsItsIntentToMainAndCloses() {
        val host = Host()
        // A JSON text parsed as a Uri; the test only compares it back, so it need not be a usable
        // address.
        val payload = Uri.parse("{\"msg_id\":\"7\"}")
        val push = host.start(GActivity::class.java, Intent().setData(payload).putExtra("haotudata", "h1"))
        host.step()
        // After one step the push screen is expected to be destroyed, not merely finishing.
        assertTrue(push.isDestroyed)
        val main = host.controllers.map { it.get() }.filterIsInstance<MainActivity>().single()
        // MainActivity must receive the same data Uri and the haotudata extra that the push screen
        // got.
        assertEquals(payload, main.intent.data)
        assertEquals("h1", main.intent.getStringExtra("haotudata"))
    }

    @Test
    fun helperActivitiesOpenTheSettingsAndTheBrowserThenFinish() {
        val host = Host()
        val settings = host.start(EmptyActivity::class.java)
        // The first helper finishes right away, and the intent it started carries the system
        // settings action.
        assertTrue(settings.isFinishing)
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        val browser = ComponentName("com.heytap.browser", "com.heytap.browser.Main")
        // Registers a launcher activity for the browser package, so the second helper finds an app
        // to open and the component check below has something to match.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val opener = host.start(EmptyActivity2::class.java)
        assertTrue(opener.isFinishing)
        assertEquals(browser, shadowOf(app).nextStartedActivity.component)
    }
}
