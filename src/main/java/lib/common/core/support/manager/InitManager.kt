package lib.common.core.support.manager

import android.app.Application

/** Initialises once; later calls of init do nothing. */
object InitManager {

    var isInitialized = false
        private set

    fun getInstance(): InitManager = this

    fun init(application: Application) {
        if (isInitialized) return
        isInitialized = true
    }
}
