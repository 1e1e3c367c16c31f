// Stands in for the accessors the Kotlin Android Extensions plugin generated for R.layout.activity_deepscan.
package kotlinx.android.synthetic.main.activity_deepscan

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valnoto.posthaste.clear.R

/**
 * Each read calls findViewById again on the activity's current content view, so nothing is cached
 * and a read before setContentView finds nothing; the non-null View type turns a missing id into
 * an exception at the read.
 */
val Activity.iv_oval: View
    get() = findViewById(R.id.iv_oval)

val Activity.iv_oval_one: View
    get() = findViewById(R.id.iv_oval_one)

val Activity.iv_oval_two: View
    get() = findViewById(R.id.iv_oval_two)

val Activity.iv_oval_3: View
    get() = findViewById(R.id.iv_oval_3)

val Activity.iv_oval_4: View
    get() = findViewById(R.id.iv_oval_4)

val Activity.rl_title_bg: View
    get() = findViewById(R.id.rl_title_bg)

val Activity.ll_top_bg: View
    get() = findViewById(R.id.ll_top_bg)

/**
 * The typed accessors cast the view they find, so the id must belong to an ImageView or TextView
 * in the layout, or the read throws ClassCastException.
 */
val Activity.iv_sm: ImageView
    get() = findViewById(R.id.iv_sm)

val Activity.tv_cache_size: TextView
    get() = findViewById(R.id.tv_cache_size)

val Activity.tv_cacahe_unit: TextView
    get() = findViewById(R.id.tv_cacahe_unit)

val Activity.ll_total_cache_one: View
    get() = findViewById(R.id.ll_total_cache_one)

val Activity.ll_total_cache_two: View
    get() = findViewById(R.id.ll_total_cache_two)

val Activity.ll_total_cache_3: View
    get() = findViewById(R.id.ll_total_cache_3)

val Activity.ll_total_cache_4: View
    get() = findViewById(R.id.ll_total_cache_4)

val Activity.tv_path: TextView
    get() = findViewById(R.id.tv_path)
