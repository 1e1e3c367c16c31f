package app.clean.ui.dialog.ext

import android.os.SystemClock
import android.view.View

/** Clicks closer than this to the last handled one are ignored. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener that runs block at most once per CLICK_INTERVAL_MS, so a double tap does
 * not run it twice.
 */
fun View.setOnClick(block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            block(v)
        }
    }
}
