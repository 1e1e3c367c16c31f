/*
 * Receives progress and the finished result of a full trash scan.
 */
package app.clear.trash

import com.cyroza.engine.trash.AVLTrashSet

/**
垃圾扫描进度回调
 */
interface TrashSetScanCallback {
    fun scanFinishResult(trashSet: AVLTrashSet?)
    fun scanProcess(progress: Long)
}
