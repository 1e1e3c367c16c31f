package common.toolkit.base.core.store

import com.valnoto.posthaste.clear.util.MmkvUtil

/** The settings screen's protect toggle, persisted so it survives a restart. */
object AppCacheManager {

    private const val KEY_PROTECT = "protect_enabled"

    fun getInstance(): AppCacheManager = this

    fun isProtectEnabled(): Boolean = MmkvUtil.getBoolean(KEY_PROTECT)

    fun setProtectEnabled(enabled: Boolean) {
        MmkvUtil.set(KEY_PROTECT, enabled)
    }
}
