/*
 * Keeps the Application given to init(), null until then, and a lazily created single-thread
 * executor on which submitted tasks run one at a time.
 */
package app.analytics.event.report

import android.app.Application
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Owns the background thread that event uploads run on. */
class UploadManager {
    companion object {
        var application: Application? = null
            private set

        val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

        fun init(application: Application) {
            this.application = application
        }
    }
}
