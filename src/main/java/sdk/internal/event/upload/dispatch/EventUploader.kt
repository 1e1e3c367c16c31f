/*
 * upload returns at once; the executor's thread opens the connection, writes the body as UTF-8
 * bytes, logs the response code and disconnects. Reading the response code is what sends the
 * request and waits for the reply. Any exception, from a malformed URL to a network error, is
 * logged and dropped, so the caller learns nothing and the event is not retried.
 */
package sdk.internal.event.upload.dispatch

import app.analytics.event.report.UploadManager
import app.logging.Logger
import java.net.HttpURLConnection
import java.net.URL

/** Posts one event as JSON to the upload URL, off the caller's thread. */
object EventUploader {
    private const val TAG = "EventUploader"

    fun upload(url: String, body: String) {
        UploadManager.executor.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                Logger.info(TAG, "upload: " + connection.responseCode)
                connection.disconnect()
            } catch (e: Exception) {
                Logger.error(TAG, "upload failed: $e")
            }
        }
    }
}
