package lib.common.core.support.theme

import android.app.UiModeManager

/** The app has a light theme only. */
object ThemeMode {

    fun getNightMode(): Int = UiModeManager.MODE_NIGHT_NO
}
