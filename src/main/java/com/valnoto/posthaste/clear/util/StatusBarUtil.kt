package com.valnoto.posthaste.clear.util

import android.content.Context
import android.view.View

object StatusBarUtil {

    /**
     * Moves a top bar's content below the status bar: adds the status bar height to its top padding
     * and, when its height is fixed, to its height.
     */
    fun setPaddingSmart(context: Context, view: View?) {
        if (view == null) return
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += statusBar
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBar, view.paddingRight, view.paddingBottom)
    }
}
