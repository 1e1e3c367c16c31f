package app.clean.ui.dialog.popup

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

/**
 * Base of the app's dialogs. Subclasses give the layout and bind their views in bindViews() or
 * setupViews(); the window is transparent, getWidthRatio() of the screen wide and dimmed by
 * getDimAmount().
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    abstract fun getLayoutId(): Int

    open fun bindViews() {
    }

    open fun setupViews() {
    }

    open fun getWidthRatio(): Float = 0.8f

    open fun getDimAmount(): Float = 0.5f

    open fun getEnterAnimator(): AnimatorSet? = null

    open fun getExitAnimator(): AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = (context.resources.displayMetrics.widthPixels * getWidthRatio()).toInt()
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setDimAmount(getDimAmount())
        }
        bindViews()
        setupViews()
    }

    override fun show() {
        super.show()
        getEnterAnimator()?.start()
    }
}
