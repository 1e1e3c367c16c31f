// Stands in for the accessors the Kotlin Android Extensions plugin generated for R.layout.fragment_home.
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valnoto.posthaste.clear.R

/**
 * These read through requireView(), so using one before onCreateView has returned or after
 * onDestroyView throws IllegalStateException; each read searches the fragment's view tree again.
 */
val Fragment.ll_home_top: View
    get() = requireView().findViewById(R.id.ll_home_top)

val Fragment.ll_main1: View
    get() = requireView().findViewById(R.id.ll_main1)

val Fragment.ll_main2: View
    get() = requireView().findViewById(R.id.ll_main2)

val Fragment.ll_main3: View
    get() = requireView().findViewById(R.id.ll_main3)

val Fragment.ll_main4: View
    get() = requireView().findViewById(R.id.ll_main4)

val Fragment.ll_main5: View
    get() = requireView().findViewById(R.id.ll_main5)

val Fragment.ll_main6: View
    get() = requireView().findViewById(R.id.ll_main6)

/**
 * Typed TextView, so the layout view with this id must be a TextView or the read throws
 * ClassCastException.
 */
val Fragment.iv_now_clear: TextView
    get() = requireView().findViewById(R.id.iv_now_clear)

val Fragment.iv_main_warn: View
    get() = requireView().findViewById(R.id.iv_main_warn)

/**
 * The size number and its unit are separate TextViews, so each is set on its own.
 */
val Fragment.tv_mian_clear_size: TextView
    get() = requireView().findViewById(R.id.tv_mian_clear_size)

val Fragment.tv_main_clear_gb: TextView
    get() = requireView().findViewById(R.id.tv_main_clear_gb)

val Fragment.tv_mian_text1: TextView
    get() = requireView().findViewById(R.id.tv_mian_text1)

val Fragment.iv_kill_virus_warn: View
    get() = requireView().findViewById(R.id.iv_kill_virus_warn)

val Fragment.tv_battery_tem: TextView
    get() = requireView().findViewById(R.id.tv_battery_tem)

val Fragment.iv_super_battery_warn: View
    get() = requireView().findViewById(R.id.iv_super_battery_warn)

/**
 * Typed as plain View, so text cannot be set through it without a cast.
 */
val Fragment.tv_phone_speed: View
    get() = requireView().findViewById(R.id.tv_phone_speed)
