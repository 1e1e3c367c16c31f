// Stands in for the accessors the Kotlin Android Extensions plugin generated for R.layout.activity_protect_h.
package kotlinx.android.synthetic.main.activity_protect_h

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.valnoto.posthaste.clear.R

/**
 * Each read runs a fresh findViewById on the activity, so holding the result in a local avoids
 * repeating the search where a view is used many times.
 */
val Activity.iv_pro_back: View
    get() = findViewById(R.id.iv_pro_back)

val Activity.rl_pro_top: View
    get() = findViewById(R.id.rl_pro_top)

/**
 * tv_version is the only TextView-typed accessor here; the others expose plain View, so setting
 * text through them needs a cast.
 */
val Activity.tv_version: TextView
    get() = findViewById(R.id.tv_version)

val Activity.iv_check: View
    get() = findViewById(R.id.iv_check)

val Activity.rl_update1: View
    get() = findViewById(R.id.rl_update1)

val Activity.rl_invite1: View
    get() = findViewById(R.id.rl_invite1)

val Activity.rl_gywm: View
    get() = findViewById(R.id.rl_gywm)

val Activity.rl_yjfk: View
    get() = findViewById(R.id.rl_yjfk)

val Activity.rl_ys: View
    get() = findViewById(R.id.rl_ys)

val Activity.rl_account_unregist: View
    get() = findViewById(R.id.rl_account_unregist)

val Activity.rl_sdk: View
    get() = findViewById(R.id.rl_sdk)

val Activity.rl_detailed: View
    get() = findViewById(R.id.rl_detailed)

val Activity.rl_delete_user: View
    get() = findViewById(R.id.rl_delete_user)
