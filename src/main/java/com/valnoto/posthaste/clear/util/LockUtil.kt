package com.valnoto.posthaste.clear.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings

object LockUtil {

    /** Usage access granted (same check as TrashScanUtils.hasUsageStatsPermission); false without a context. */
    fun isStatAccessPermissionSet(context: Context?): Boolean {
        if (context == null) return false
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** The system has a usage-access settings screen the user can be sent to; false without a context. */
    fun isNoOption(context: Context?): Boolean {
        if (context == null) return false
        return context.packageManager.queryIntentActivities(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0).isNotEmpty()
    }
}
