package com.valnoto.posthaste.clear.util

import com.valnoto.posthaste.clear.bean.base.ResulthData

/**
 * Runs a backend call; any exception becomes [ResulthData.Error].
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> ResulthData<T>): ResulthData<T> =
    try {
        call()
    } catch (e: Exception) {
        ResulthData.Error(e)
    }
