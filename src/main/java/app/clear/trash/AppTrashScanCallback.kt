/*
 * Receives progress and the final result of one app's trash scan.
 */
package app.clear.trash

import com.cyroza.engine.trash.AVLAppTrashInfo

/**
单个应用扫描进度回调
 */
interface AppTrashScanCallback {
    fun scanFinish(appTrashInfo: AVLAppTrashInfo?)
    fun scanProcess(progress: Long)
}
