package run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.common.core.sdk.init.AgreementState
import com.valnoto.posthaste.clear.ui.MainActivity
import com.valnoto.posthaste.clear.ui.splash.SplashActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import support.AppTest
import support.Host
import support.texts
import java.io.File
import java.io.FileOutputStream

/**
 * README "Run": starts the app the way a launcher tap does and prints each screen that comes up with
 * its texts; a PNG of each goes to target/screens/. Not a test of a job (plain `mvn test` skips it).
 * Options (system properties): run.agreed=true (the agreement was given on an earlier start),
 * run.grant=all or a comma list of permissions to grant (prompts for others are denied),
 * run.intent (a shortcut's extra: MainActivity opens with it), run.index (the launch intent's extra),
 * run.seconds (default 12).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchRun : AppTest() {

    @Test
    fun run() {
        val grant = System.getProperty("run.grant", "").split(",").filter { it.isNotBlank() }
        val grantAll = grant == listOf("all")
        if (System.getProperty("run.agreed") == "true") AgreementState.setAgreed(true)
        if (!grantAll && grant.isNotEmpty()) grant(*grant.toTypedArray())
        val host = Host { grantAll || it in grant }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A shortcut (run.intent) opens MainActivity with its "intent" extra, as the published shortcuts do.
        val shortcut = System.getProperty("run.intent")?.also { intent.putExtra("intent", it) }
        System.getProperty("run.index")?.let { intent.putExtra("index", it.toInt()) }
        val dir = File("target/screens").apply { mkdirs() }
        var count = 0
        val shown = mutableSetOf<Any>()
        fun show(screen: Any, root: View, over: String) {
            if (!shown.add(screen)) return
            val name = "%02d-%s".format(++count, screen.javaClass.simpleName)
            println("== screen $name$over")
            texts(root).forEach { println("   $it") }
            save(root, File(dir, "$name.png"))
        }
        host.start(if (shortcut != null) MainActivity::class.java else SplashActivity::class.java, intent)
        repeat(System.getProperty("run.seconds", "12").toInt() * 10) {
            host.step(100)
            val top = host.top ?: return@repeat
            show(top, top.window.decorView, "")
            host.dialog()?.let { show(it, it.window!!.decorView, " (over ${top.javaClass.simpleName})") }
        }
    }

    private fun save(root: View, file: File) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
