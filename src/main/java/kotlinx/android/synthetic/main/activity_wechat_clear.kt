// Stands in for the accessors the Kotlin Android Extensions plugin generated for R.layout.activity_wechat_clear.
package kotlinx.android.synthetic.main.activity_wechat_clear

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.valnoto.posthaste.clear.R

val Activity.iv_yy_bg: View
    get() = findViewById(R.id.iv_yy_bg)

/**
 * The deep-scan layout's package declares these same five names for the same ids; the package an
 * activity imports decides which set it uses, and importing both makes the names ambiguous.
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

/**
 * The size number and its unit are separate TextViews.
 */
val Activity.tv_wc_size: TextView
    get() = findViewById(R.id.tv_wc_size)

val Activity.tv_wc_unit: TextView
    get() = findViewById(R.id.tv_wc_unit)

val Activity.rl_deep_back: View
    get() = findViewById(R.id.rl_deep_back)
