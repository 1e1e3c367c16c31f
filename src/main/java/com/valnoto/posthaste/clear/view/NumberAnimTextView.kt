package com.valnoto.posthaste.clear.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.math.BigDecimal
import java.util.Locale

/**
 * TextView that counts a number from one value to another over [setDuration] ms, shown with as many
 * decimals as the given values have and followed by the postfix; the end listener runs when it is done.
 */
class NumberAnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    interface OnEndListener {
        fun onEndListener()
    }

    private var duration = 1000L
    private var postfix = ""
    private var endListener: OnEndListener? = null

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setPostfixString(postfix: String) {
        this.postfix = postfix
    }

    fun setOnEndLisenter(listener: OnEndListener) {
        endListener = listener
    }

    /** Counts from [from] to [to]; same as [animateText]. */
    fun setNumber(from: String, to: String) = animateText(from, to)

    /** Counts from [from] to [to]; same as [animateText]. */
    fun setRange(from: String, to: String) = animateText(from, to)

    /** Starts counting from [from] to [to] (unparsable values count as 0). */
    fun animateText(from: String, to: String) {
        val start = from.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val end = to.trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val scale = maxOf(start.scale(), end.scale(), 0)
        val a = start.toDouble()
        val b = end.toDouble()
        text = format(a, scale)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener {
            text = format(a + (b - a) * it.animatedFraction, scale)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                text = format(b, scale)
                endListener?.onEndListener()
            }
        })
        animator.start()
    }

    private fun format(value: Double, scale: Int): String =
        String.format(Locale.US, "%.${scale}f", value) + postfix
}
