/*
 * Wraps the AVLTurbojetEngine trash scans. scanAppTrash and scanTrash each pass the engine an
 * anonymous listener that logs start, progress and finish, then forwards progress and results to
 * an optional caller callback. The engine's deleteFlag is only logged and never reaches the
 * callback. Apart from the scans, the object checks usage-stats access through AppOpsManager and
 * turns byte counts into readable sizes.
 */
package app.clear.trash

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.cyroza.engine.trash.AVLAppTrashInfo
import com.cyroza.engine.trash.AVLTrashScanListener
import com.cyroza.engine.trash.AVLTrashSet
import com.cyroza.engine.trash.AVLTurbojetEngine
import com.valnoto.posthaste.clear.app.MyhApplication

object TrashScanUtils {

    private val TAG = "ScanTrashUtils"

    /**
     * 是否具有 [android.Manifest.permission.PACKAGE_USAGE_STATS] 权限
     */
    fun hasUsageStatsPermission(): Boolean {
        // Starts as true, so on API level 21 or lower the check is skipped and access is reported
        // as granted.
        var result = true
        val appOpsManager =
            MyhApplication.CONTEXT.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                MyhApplication.CONTEXT.packageName
            )
            // Only MODE_ALLOWED counts. Default, ignored or errored modes all yield false.
            result = mode == AppOpsManager.MODE_ALLOWED
        }
        return result
    }

    /**
     * 扫描 [packageName] 程序垃圾
     */
    fun scanAppTrash(packageName: String?,callback: AppTrashScanCallback?) {
        // packageName is handed to the engine unchanged, including null.
        AVLTurbojetEngine.scanAppTrash(packageName,
                object : AVLTrashScanListener<AVLAppTrashInfo> {
                override fun onProcess(progress: Long) {
                    Log.i(TAG, "AVLTurbojetEngine.scanAppTrash::onProcess = $progress")
                    // With a null callback the scan still runs, and its events are only logged.
                    if (callback != null) {
                        callback.scanProcess(progress)
                    }
                }

                override fun onScanStart() {
                    Log.i(TAG, "AVLTurbojetEngine.scanAppTrash::SCAN START")
                }

                override fun onScanFinish(
                    deleteFlag: Int,
                    appTrashInfo: AVLAppTrashInfo?
                ) {
                    Log.i(TAG, "AVLTurbojetEngine.scanAppTrash::onScanFinish---$deleteFlag")
                    if (callback != null) {
                        // appTrashInfo is forwarded as is and may be null.
                        callback.scanFinish(appTrashInfo = appTrashInfo)
                    }
                }
            })
    }

    /**
     * 扫描垃圾
     */
    fun scanTrash(callback: TrashSetScanCallback?) {
            AVLTurbojetEngine.scanTrash(
                object : AVLTrashScanListener<AVLTrashSet> {
                    override fun onProcess(progress: Long) {
                        Log.i(TAG, "AVLTurbojetEngine.scanTrash::onProcess = $progress")
                        if (callback != null) {
                            callback.scanProcess(progress)
                        }
                    }

                    override fun onScanStart() {
                        Log.i(TAG, "AVLTurbojetEngine.scanTrash::SCAN START")
                    }

                    override fun onScanFinish(
                        deleteFlag: Int,
                        avlTrashSet: AVLTrashSet
                    ) {
                        Log.i(TAG, "AVLTurbojetEngine.scanTrash::FINISH---$deleteFlag")

                        if (callback != null) {
                            // The engine's set is non-null here, though the callback parameter
                            // accepts null.
                            callback.scanFinishResult(avlTrashSet)
                        }
                    }
                }
            )
    }

    /**
     * 格式化文件大小
     */
    fun formatFileSize(size: Long): String {
        // Uses binary units: 1536 gives "1.50 KB", 512 gives "512 B", and 5368709120 gives "5.0
        // GB". GB shows one decimal, while MB and KB show two. Formatting follows the default
        // locale, so the decimal separator may vary. Negative sizes fall through to the byte case.
        val KB: Long = 1024
        val MB = 1024 * KB
        val GB = 1024 * MB
        return if (size >= GB) {
            String.format("%.1f GB", size.toFloat() / GB)
        } else if (size >= MB) {
            String.format("%.2f MB", size.toFloat() / MB)
        } else if (size >= KB) {
            String.format("%.2f KB", size.toFloat() / KB)
        } else {
            String.format("%d B", size)
        }
    }

}
