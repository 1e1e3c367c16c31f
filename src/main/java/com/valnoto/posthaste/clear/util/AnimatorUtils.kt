/*
 * Holds view animation helpers; its one helper loops a grow-and-fade ripple on a view.
 */
package com.valnoto.posthaste.clear.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object AnimatorUtils {

    /**
     * Endless ripple on a scan screen's circle (grows and fades); stops when the view leaves its window.
     */
    fun startAnimal(view: View) {
        // Each cycle scales from 1 to 1.5 on both axes while alpha drops from 1 to 0 over 1500 ms,
        // then restarts from full size.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )
        animator.duration = 1500
        animator.repeatCount = ValueAnimator.INFINITE
        // Needed because an infinite animator would otherwise never end.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
        animator.start()
    }
}
