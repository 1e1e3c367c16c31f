/*
 * Tests the finish screen that appears after a feature completes, stacked over the home screen.
 * The tests check three things: how its feature cards are ordered and saved under "finishitemIds",
 * which title and result text each from_statu value gives, and what tapping a card launches or
 * asks for. Each test opens finish screens through finishScreen on one Host and reads cards from
 * the RecyclerView's laid-out children. Before the click it wants to observe, each test drains
 * earlier launches with started(). Preferences are cleared before and after every test, so each
 * one starts with no saved order.
 */
package app

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.common.core.sdk.init.AgreementState
import com.dorvonix.base.XCM
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.home.*
import com.valnoto.posthaste.clear.ui.tool.PhoneHCoolingActivity
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import support.AppTest
import support.Host
import support.texts

/**
 * Fixes the screen at 360x800 dp. cards() needs a laid-out view for every adapter position and
 * fails on the first position the list did not lay out.
 */
@Config(qualifiers = "w360dp-h800dp")
class FinishScreenTest : AppTest() {

    @Before
    fun setUp() = AgreementState.setAgreed(true)

    @Before @After
    fun clearPrefs() = SPUtils.getInstance().clear() // Blankj's SPUtils keeps its preferences across tests

    /** The finish screen over the home screen, from_statu [statu] if given. */
    private fun Host.finishScreen(statu: Int? = null): FinishActivity {
        // The home screen is started only for a host's first finish screen. Later calls stack a
        // new finish screen over that same home screen.
        if (controllers.isEmpty()) { start(MainActivity::class.java); run(300) }
        // When statu is null the extra is left out, so the screen falls back to its default case.
        start(FinishActivity::class.java, Intent().apply { statu?.let { putExtra("from_statu", it) } })
        step()
        // The cast throws if anything other than the finish screen ends up on top.
        return top as FinishActivity
    }

    /**
     * The stored card order, a comma-separated id list.
     */
    private fun saved() = SPUtils.getInstance().getString("finishitemIds")

    private fun FinishActivity.cards(): List<View> {
        val list = findViewById<RecyclerView>(R.id.recycle_view)
        // findViewByPosition gives null for a position with no view, and the !! turns that into a
        // NullPointerException, so every card must fit on the screen.
        return (0 until list.adapter!!.itemCount).map { list.layoutManager!!.findViewByPosition(it)!! }
    }

    /**
     * The first text found in each card is taken as its title.
     */
    private fun FinishActivity.titles() = cards().map { texts(it).first() }

    /**
     * Sets the usage-stats app-op for this app's uid and package in the AppOpsManager shadow.
     */
    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, mode)

    /** The app screen the app asked to start last, if any. */
    private fun started(): Class<*>? = generateSequence { shadowOf(app).nextStartedActivity }
        .mapNotNull { it.component?.className }.lastOrNull()?.let { Class.forName(it) }

    /**
     * Walks one saved order through several finish screens. Each time, the finished feature's id
     * moves to the end of "finishitemIds" and the first four ids are shown. Worked: with nothing
     * saved, from_statu 2 stores "1,4,5,7,11,2" and shows ids 1, 4, 5 and 7. Then from_statu 1
     * stores "4,5,7,11,2,1" and shows 4, 5, 7 and 11.
     */
    @Test
    fun cardsFollowTheSavedOrderWithTheFinishedFeatureLast() {
        val host = Host()
        assertEquals(listOf("病毒查杀", "深度清理", "微信专清", "手机加速"), host.finishScreen(2).titles())
        assertEquals("1,4,5,7,11,2", saved())
        // Each finish screen is finished before the next one is opened, so the next call stacks a
        // fresh one over the still-running home screen.
        host.top!!.finish()
        assertEquals(listOf("深度清理", "微信专清", "手机加速", "手机降温"), host.finishScreen(1).titles())
        assertEquals("4,5,7,11,2,1", saved())
        // With both XCM flags set, an extra "广告位" card is inserted in second place, making five
        // cards. from_statu 6 is not in the list, so the saved order stays as it was.
        XCM.isShow = true; XCM.isTagApp = true
        host.top!!.finish()
        assertEquals(listOf("深度清理", "广告位", "微信专清", "手机加速", "手机降温"), host.finishScreen(6).titles())
        assertEquals("4,5,7,11,2,1", saved())
        // An incomplete saved list: "7,11" with from_statu 4 gives "1,2,5,7,11,4". Here 1, 2 and 5
        // come first, then the saved 7 and 11, then the finished 4.
        SPUtils.getInstance().put("finishitemIds", "7,11")
        host.top!!.finish()
        host.finishScreen(4)
        assertEquals("1,2,5,7,11,4", saved())
    }

    @Test
    fun titleAndResultOfTheOtherFromStatusAndBackCloses() {
        val host = Host()
        // Pairs each from_statu with the expected title and result line; null means the extra is
        // not sent.
        val expected = listOf(null to ("病毒查杀" to "共扫描1个应用，未发现病毒"), 6 to ("游戏加速" to "加速完成，畅玩无阻！"),
            8 to ("QQ专清" to "定期清理，畅快聊天！"), 9 to ("短视频专清" to "定期清理，畅快聊天！"),
            10 to ("安装包清理" to "您的手机很干净了！"), 99 to ("一键省电" to "省电完成"))
        for ((i, pair) in expected.withIndex()) {
            val screen = host.finishScreen(pair.first)
            assertEquals(pair.second.toList(), listOf(R.id.tv_common_title, R.id.tv_style_ok).map { screen.findViewById<TextView>(it).text })
            // Even indexes (null, 8, 10) close with a back key press and odd ones (6, 9, 99) with
            // the back icon. Either way the screen must be finishing, and step() lets it close
            // before the next one opens.
            if (i % 2 == 0) screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            else screen.findViewById<View>(R.id.iv_com_back).performClick()
            assertTrue(screen.isFinishing)
            host.step()
        }
    }

    @Test
    fun eachCardOpensItsFeatureAndClosesTheFinishScreen() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Host() // usage access: allowed unless set otherwise
        val features = mapOf(1 to KillHVirusActivity::class.java, 2 to BatteryHOptActivity::class.java,
            4 to DeepscanHActivity::class.java, 5 to WeHChatClearActivity::class.java,
            7 to PhoneHSpeedActivity::class.java, 11 to PhoneHCoolingActivity::class.java)
        for ((id, feature) in features) {
            // Rewrites the saved order with the current id first, so card 0 is that feature's
            // card. from_statu 99 is not in the list, so the order stays as written.
            SPUtils.getInstance().put("finishitemIds", (listOf(id) + features.keys.minus(id)).joinToString(","))
            val screen = host.finishScreen(99)
            // Drains launches made while opening the screen, so the next started() reports only
            // what the card tap launched.
            started()
            screen.cards()[0].findViewById<View>(R.id.iv_finish).performClick()
            assertEquals(feature, started())
            assertTrue(screen.isFinishing)
            host.step()
        }
    }

    @Test
    fun withoutStorageOrUsageAccessTheGatedCardsStay() {
        // Usage access is denied here, and the host's lambda returns false for every permission.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val host = Host { false }
        // With this order, cards 0 and 1 are the storage-gated ids 4 and 5, and card 2 is id 7,
        // which needs usage access.
        SPUtils.getInstance().put("finishitemIds", "4,5,7,1,2,11")
        val screen = host.finishScreen(99)
        started()
        for (card in 0..1) {
            val toasts = ShadowToast.shownToastCount()
            screen.cards()[card].findViewById<View>(R.id.iv_finish).performClick()
            host.answerPrompts(screen)
            // After answerPrompts handles the prompts, each tap on a storage-gated card must add
            // exactly one toast, the missing-storage-permission message.
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals("您还未授予存储权限，该功能无法使用", ShadowToast.getTextOfLatestToast())
        }
        screen.cards()[2].findViewById<View>(R.id.iv_finish).performClick()
        // The usage-access card opens the usage access settings screen for a result instead of
        // launching its feature.
        val settings = shadowOf(screen).peekNextStartedActivityForResult()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)
        // This result arrives while access is still ignored, so the app shows the "请开启相关权限" toast,
        // keeps the screen and launches nothing.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertNull(started())
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // The same RESULT_OK, delivered after access is allowed, now launches the speed screen.
        // The outcome therefore follows the app-op mode, not the result code.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(PhoneHSpeedActivity::class.java, started())
        assertTrue(screen.isFinishing)
    }
}
