package com.common.core.sdk.init

import com.valnoto.posthaste.clear.util.MmkvUtil

/**
 * Whether the user agreed to the privacy agreement. One persisted value under every name: agreeing
 * turns the SDK block on at the next start; revoking (flag = false) asks again.
 */
object AgreementState {

    private const val KEY_AGREED = "agreement_agreed"

    var flag: Boolean
        get() = MmkvUtil.getBoolean(KEY_AGREED)
        set(value) {
            MmkvUtil.set(KEY_AGREED, value)
        }

    fun isAgreed(): Boolean = flag

    fun setAgreed(agreed: Boolean) {
        flag = agreed
    }

    fun isEnabled(): Boolean = flag
}
