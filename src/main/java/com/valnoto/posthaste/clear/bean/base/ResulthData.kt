package com.valnoto.posthaste.clear.bean.base

/**
 * Result of a backend call: the data, or the exception that stopped it.
 */
sealed class ResulthData<out T : Any> {
    data class Success<out T : Any>(val data: T) : ResulthData<T>()
    data class Error(val exception: Exception) : ResulthData<Nothing>()
}
