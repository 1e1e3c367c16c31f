// Stand-in for Anko's AnkoInternals: starts an activity with an intent carrying the pairs as extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {

    /** From a context that is not an activity the screen opens in a new task. */
    fun internalStartActivity(
        ctx: Context,
        activity: Class<out Activity>,
        params: Array<out Pair<String, Any?>>
    ) {
        val intent = createIntent(ctx, activity, params)
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    fun startActivity(
        activity: Activity,
        clazz: Class<out Activity>,
        params: Array<out Pair<String, Any?>> = emptyArray()
    ) {
        activity.startActivity(createIntent(activity, clazz, params))
    }

    // Null values are skipped; a type an intent cannot carry is an error.
    private fun createIntent(
        ctx: Context,
        clazz: Class<out Activity>,
        params: Array<out Pair<String, Any?>>
    ): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, value) in params) {
            when (value) {
                null -> {}
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }
}
