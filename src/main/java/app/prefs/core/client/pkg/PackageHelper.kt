package app.prefs.core.client.pkg

import com.cyroza.modules.lib_ctxmgr.ApplicationContextManager

object PackageHelper {

    /** The package name the package manager holds for this app; throws NameNotFoundException. */
    fun query(): String {
        val context = ApplicationContextManager.getInstance().context
        return context.packageManager.getPackageInfo(context.packageName, 0).packageName
    }
}
