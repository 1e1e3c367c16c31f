/*
 * getInstance builds a new helper, and so a new editor, on every call. A value set through one
 * helper is written only by that same helper's commit, which blocks the calling thread until the
 * write finishes.
 */
package sdk.preference.core

import android.content.Context
import android.content.SharedPreferences

/** Holds an editor of the app's preferences; changes are written by commit(). */
class PreferenceHelper private constructor(context: Context) {

    private val editor: SharedPreferences.Editor =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()

    fun setTabSelected(selected: Boolean) {
        editor.putBoolean(KEY_TAB_SELECTED, selected)
    }

    fun commit() {
        editor.commit()
    }

    companion object {
        private const val PREFS_NAME = "preference_helper"
        private const val KEY_TAB_SELECTED = "tab_selected"

        fun getInstance(context: Context): PreferenceHelper = PreferenceHelper(context.applicationContext)
    }
}
