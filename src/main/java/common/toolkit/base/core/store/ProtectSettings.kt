package common.toolkit.base.core.store

import com.valnoto.posthaste.clear.util.MmkvUtil

/** The settings screen's protect toggle, persisted so it survives a restart. */
object ProtectSettings {

    private const val KEY_PROTECT = "protect_enabled"

    fun getInstance(): ProtectSettings = this

    fun isProtectEnabled(): Boolean = MmkvUtil.getBoolean(KEY_PROTECT)

    fun setProtectEnabled(enabled: Boolean) {
        MmkvUtil.set(KEY_PROTECT, enabled)
    }
}
