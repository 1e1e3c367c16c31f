package com.valnoto.posthaste.clear.util

import android.os.SystemClock
import android.view.View

object RxUtils {

    interface OnEvent {
        fun onEventClick()
    }

    /** Click handler that ignores further clicks within 1 s of the last handled one. */
    fun doubleClick(view: View, event: OnEvent) {
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == null || now - last!! >= 1000) {
                last = now
                event.onEventClick()
            }
        }
    }
}
