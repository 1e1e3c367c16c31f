/*
 * Tests junk scanning and cleaning from the home screen over real files in external storage, and
 * holds Host helpers the other home tests share. A tap on the home button starts a scan, whose
 * results land in the WxCleanHelper singleton's trashList and totalSize. A second tap on the same
 * button opens the clean screen, which deletes what the scan found and hands over to the finish
 * screen. The singleton and the files outlive a test, so reset wipes both before and after each
 * one.
 */
package app

import android.Manifest
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.SPUtils
import com.cleanup.module.core.helper.WxCleanHelper
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.home.ClearHActivity
import com.valnoto.posthaste.clear.ui.home.FinishActivity
import com.valnoto.posthaste.clear.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.Host
import support.texts
import java.io.File

/** Starts the home tab and returns its fragment. */
internal fun Host.home() = start(MainActivity::class.java).also { step() }
    .supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

/** Steps until [done], at most 10 s (background threads). */
internal fun Host.until(done: () -> Boolean) {
    // Gives up after ten seconds without failing; the assertions that follow report a timeout.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) step()
}

/** Destroys what is open (home fragments leave EventBus); clears the saved times. */
internal fun Host.close() {
    // Activities are torn down newest first, each paused, stopped and destroyed.
    controllers.reversed().forEach { it.pause().stop().destroy() }
    SPUtils.getInstance().clear()
}

class JunkCleanTest : AppTest() {
    private val host = Host()
    /**
     * The single WxCleanHelper instance, shared by every test and every scan.
     */
    private val store = WxCleanHelper.getInstance()

    @Before @After
    fun reset() {
        host.close()
        File(Environment.getExternalStorageDirectory(), "Android").deleteRecursively()
        // trashList and totalSize are reset by hand because the singleton keeps them between
        // tests.
        store.trashList.clear()
        store.totalSize = "0 MB"
    }

    /**
     * Creates the cache folders, then writes kb KiB of zero bytes under Android/data/<pkg>/cache
     * and returns the File.
     */
    private fun junk(pkg: String, name: String, kb: Int) =
        File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache/$name")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(kb * 1024)) }

    private fun button(home: HomeFragment) = home.requireView().findViewById<TextView>(R.id.iv_now_clear)

    /** Taps "开始扫描", lets the 7 scans finish; returns each text the size, unit and button took. */
    private fun scan(home: HomeFragment): List<String> {
        val seen = mutableListOf<String>()
        listOf(R.id.tv_mian_clear_size, R.id.tv_main_clear_gb, R.id.iv_now_clear)
            .forEach { home.requireView().findViewById<TextView>(it).doAfterTextChanged { t -> seen += t.toString() } }
        button(home).performClick()
        // Seven entries in trashList mark the end of the scans.
        host.until { store.trashList.size == 7 }
        return seen
    }

    @Test
    fun scanThenCleanRemovesExactlyWhatWasFound() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Two files of 1024 KB and 512 KB in two package folders, for a total of 1.50 MB. The
        // first progress figure is 1.00 or 512.00, depending on which file the scan reports first.
        val files = listOf(junk("com.tencent.mm", "a/1.bin", 1024), junk("com.autonavi.minimap", "2.bin", 512))
        val home = host.home()
        val seen = scan(home)
        assertTrue(seen.contains("正在扫描") && (seen.contains("1.00") || seen.contains("512.00")))
        assertTrue(texts(home.requireView()).containsAll(listOf("1.50", "MB", "立即清理")))
        // Created after the scan, so cleaning must leave it alone.
        val late = junk("com.tencent.mm", "late.bin", 1)

        button(home).performClick()
        host.step()
        // Right after the tap the clean screen is on top and nothing is deleted yet; the deletion
        // happens while that screen runs.
        assertTrue(host.top is ClearHActivity && files.all { it.exists() })
        host.until { host.top !is ClearHActivity }
        assertTrue(files.none { it.exists() } && late.exists())
        assertTrue(texts((host.top as FinishActivity).window.decorView).containsAll(listOf("垃圾清理", "清理完成", "共清理了1.50 MB垃圾")))
    }

    @Test
    fun noPermissionNothingFoundRecentCleanAndRescan() {
        var home = host.home()
        button(home).performClick()
        val dialog = host.dialog()!!
        assertEquals("开启存储权限", texts(dialog.window!!.decorView)[0])
        dialog.findViewById<View>(R.id.tv_go).performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // Without storage permission, the tap shows the "开启存储权限" guide. Its go button opens this
        // app's details settings, and no scan result is stored.
        assertTrue(store.trashList.isEmpty())

        // nothing found: straight to the finish screen
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Only the write permission is granted, and the scan still runs to its seven results.
        scan(home)
        button(home).performClick()
        host.step()
        assertTrue(texts((host.top as FinishActivity).window.decorView).contains("共清理了0 B垃圾"))

        // a second scan keeps only its own results; within 5 minutes nothing is cleaned
        val file = junk("com.tencent.mm", "x.bin", 4)
        // A new home screen is started for the rescan. Its results replace the earlier ones, so
        // the total is the 4 KB file alone.
        home = host.home()
        scan(home)
        assertEquals(7, store.trashList.size)
        assertEquals("4.00 KB", store.totalSize)
        button(home).performClick()
        host.step()
        assertTrue(host.top is FinishActivity && file.exists())
    }
}
