/*
 * Collects view ids by position, then show() looks them up in the activity and adds a full-screen
 * GuidehView to its content frame.
 */
package com.valnoto.posthaste.clear.ui.guide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * Builds a GuidehView over the activity's content that highlights the added views in index order.
 */
class GuidehViewHelper(private val activity: FragmentActivity?) {

    /**
     * Sorted by index, so targets appear in ascending index order; adding the same index again
     * replaces the earlier id.
     */
    private val viewIds = sortedMapOf<Int, Int>()
    private var tapToNext = false
    private var listener: GuidehView.OnDismissListener? = null

    fun addView(viewId: Int, index: Int): GuidehViewHelper {
        viewIds[index] = viewId
        return this
    }

    /** A tap on the overlay moves to the next view. */
    fun listenter(): GuidehViewHelper {
        tapToNext = true
        return this
    }

    fun dismiss(listener: GuidehView.OnDismissListener): GuidehViewHelper {
        this.listener = listener
        return this
    }

    fun show() {
        val activity = activity ?: return
        // Ids not found in the activity are dropped; with none left, no overlay appears and the
        // dismiss listener is never called.
        val targets = viewIds.values.mapNotNull { activity.findViewById<View>(it) }
        if (targets.isEmpty()) return
        val overlay = GuidehView(activity, targets, listener)
        if (tapToNext) overlay.setOnClickListener { overlay.next() }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(
            overlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
