/*
 * Draws a translucent black layer over its whole area with a rectangular hole over the current
 * target. Each next() call advances one target in list order. Once past the last target, the view
 * removes itself from its parent and notifies the listener.
 */
package com.valnoto.posthaste.clear.ui.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup

/**
 * A dimmed overlay with a clear window over the current target view. next() moves to the following
 * target; after the last one the overlay removes itself and calls the listener.
 */
@SuppressLint("ViewConstructor")
class GuidehView(
    context: Context,
    private val targets: List<View>,
    private val listener: OnDismissListener?
) : View(context) {

    interface OnDismissListener {
        fun dismiss()
    }

    private var step = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
    private val path = Path()
    private val own = IntArray(2)
    private val loc = IntArray(2)

    fun next() {
        step++
        if (step < targets.size) {
            invalidate()
        } else {
            (parent as? ViewGroup)?.removeView(this)
            listener?.dismiss()
        }
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // EVEN_ODD makes the target rectangle, which lies inside the full-size one, count as
        // unfilled, and that cuts the hole.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        targets.getOrNull(step)?.let { target ->
            getLocationInWindow(own)
            target.getLocationInWindow(loc)
            // Both locations are window coordinates, so their difference places the target
            // relative to this overlay.
            val left = (loc[0] - own[0]).toFloat()
            val top = (loc[1] - own[1]).toFloat()
            path.addRect(left, top, left + target.width, top + target.height, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }
}
