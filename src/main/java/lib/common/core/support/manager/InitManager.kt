package lib.common.core.support.manager

import android.app.Application

/** Records the application once; later calls of init do nothing. */
object InitManager {

    var application: Application? = null
        private set

    var isInitialized = false
        private set

    fun getInstance(): InitManager = this

    fun init(application: Application) {
        if (isInitialized) return
        this.application = application
        isInitialized = true
    }
}
