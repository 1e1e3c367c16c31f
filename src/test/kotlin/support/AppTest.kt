/*
 * Lets Robolectric tests drive the app over simulated main-looper time. AppTest supplies the
 * application, looper idling and permission grants, and after each test stops Koin and clears two
 * XCM flags so the next test does not start with them set. Host keeps its controllers as a stack
 * whose last entry is the foreground activity. step is the loop that advances the looper, answers
 * permission prompts, builds queued starts through start and tears down finishing activities.
 * texts lets assertions read the screen as strings.
 */
package support

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorvonix.base.XCM
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app as its host does: Robolectric creates MyhApplication from the manifest; [Host] starts
 * the activities the app asks for and answers permission prompts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        stopKoin()
        XCM.isShow = false
        XCM.isTagApp = false
    }

    /**
     * idleFor runs every main-looper task due within ms of simulated time; the default 0 runs only
     * what is due now.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)
}

/** A small activity manager: starts what the app starts, pauses what is covered, destroys what finishes. */
class Host(private val grantPrompts: (String) -> Boolean = { false }) {
    val app: Application = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val top: Activity? get() = controllers.lastOrNull()?.get()

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        // Only the current top is paused, since the new activity covers it; activities further
        // down were paused when they were covered.
        top?.let { controllers.last().pause() }
        // setClass pins the component to cls, so an intent taken from the start queue keeps its
        // extras; setup runs create, start, postCreate, resume and visible.
        val controller = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** One step of the host: idles [ms] of app time, then starts, answers and destroys what is due. */
    fun step(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
        for (controller in controllers.toList()) answerPrompts(controller.get())
        while (true) {
            // Drains the start queue: intents with no explicit component are skipped, and so are
            // classes whose name is not under app.packageName, so only the app's own activities
            // are built.
            val intent = shadowOf(app).nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            if (!name.startsWith(app.packageName)) continue
            @Suppress("UNCHECKED_CAST")
            start(Class.forName(name) as Class<Activity>, intent)
        }
        // Iterates over a copy because finished controllers are removed inside the loop; wasTop is
        // read before removal so that only a finishing foreground activity resumes the one below
        // it.
        for (controller in controllers.toList()) {
            if (controller.get().isFinishing) {
                val wasTop = controller === controllers.last()
                controller.pause().stop().destroy()
                controllers.remove(controller)
                if (wasTop) controllers.lastOrNull()?.resume()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun run(ms: Long) {
        var left = ms
        // Rounds up to whole 100 ms steps: run(250) makes three steps and 300 ms of looper time; 0
        // or less makes none.
        while (left > 0) { step(100); left -= 100 }
    }

    /** Answers the activity's pending permission prompt, each permission as [grantPrompts] says. */
    fun answerPrompts(activity: Activity) {
        val shadow = shadowOf(activity)
        // Takes the next for-result start; if it carries no permission names it is still consumed
        // and nothing is answered.
        val prompt = shadow.nextStartedActivityForResult ?: return
        val names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return
        val granted = names.filter(grantPrompts)
        // Granting in the shadow application first makes later permission checks agree with the
        // result delivered below.
        if (granted.isNotEmpty()) shadowOf(app).grantPermissions(*granted.toTypedArray())
        val results = names.map { if (grantPrompts(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results.toIntArray()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Only a showing dialog counts: if the latest one was dismissed this gives null, even while an
    // earlier dialog is still showing.
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}

/** The texts a user sees in a view tree, in layout order. */
fun texts(view: View): List<String> = when {
    // Hidden views add nothing, with their subtrees. EditText is tested before TextView because it
    // is one, and it shows its hint when empty. Blank strings are dropped at the end.
    !view.isShown -> emptyList()
    view is EditText -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}.filter { it.isNotBlank() }
