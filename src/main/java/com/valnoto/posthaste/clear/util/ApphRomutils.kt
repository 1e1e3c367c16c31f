package com.valnoto.posthaste.clear.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import com.blankj.utilcode.util.DeviceUtils

/**
 * Maker-specific permission probes (the same as HomeFragment's methods of these names).
 */
object ApphRomutils {

    /**
     * The maker's background permissions: Xiaomi lock-screen view and background start, vivo
     * background start and lock screen, any other maker the overlay permission. False without an activity.
     */
    fun checkRomPermission(activity: Activity?): Boolean {
        if (activity == null) return false
        return when (DeviceUtils.getManufacturer()) {
            "Xiaomi" -> canShowLockView(activity) && canBackgroundStart(activity)
            "vivo" -> getvivoBgStartActivityPermissionStatus(activity) == 0 && getVivoLockStatus(activity) == 0
            else -> checkFloatPermission(activity)
        }
    }

    fun checkFloatPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        }
        // API 21-22: AppOps op 24 (system alert window) through reflection; any failure is false.
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE)
            val checkOp = AppOpsManager::class.java.getMethod("checkOp", Int::class.java, Int::class.java, String::class.java)
                .invoke(ops, 24, Binder.getCallingUid(), context.packageName)
            checkOp as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    /** Hidden AppOps op 10020 (MIUI "show on lock screen"), checked through reflection. */
    fun canShowLockView(context: Context): Boolean = checkHiddenOp(context, 10020)

    /** Hidden AppOps op 10021 (MIUI "start in background"), checked through reflection. */
    fun canBackgroundStart(context: Context): Boolean = checkHiddenOp(context, 10021)

    private fun checkHiddenOp(context: Context, op: Int): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val m = ops.javaClass.getMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
            m.invoke(ops, op, Process.myUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** vivo overlay permission from the maker's providers: 0 allowed; 1 when nothing is found. */
    fun getFloatPermissionStatus(context: Context): Int =
        queryState(context, "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp", "currentlmode")
            ?: queryState(context, "content://com.vivo.permissionmanager.provider.permission/float_window_apps", "currentmode")
            ?: 1

    /** vivo "start activities in background": 0 allowed; 1 when nothing is found. */
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int =
        queryState(context, "content://com.vivo.permissionmanager.provider.permission/start_bg_activity", "currentstate") ?: 1

    /** vivo "show on lock screen": 0 allowed; 1 when nothing is found. */
    fun getVivoLockStatus(context: Context): Int =
        queryState(context, "content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action", "currentstate") ?: 1

    /** [column] of this package's row in the maker's provider; null when there is none or the query fails. */
    private fun queryState(context: Context, uri: String, column: String): Int? =
        try {
            context.contentResolver.query(Uri.parse(uri), null, "pkgname = ?", arrayOf(context.packageName), null)?.use {
                if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: Exception) {
            null
        }
}
