package com.valnoto.posthaste.clear.util

import com.tencent.mmkv.MMKV

/**
 * Small key-value store over MMKV's default instance (MMKV.initialize runs in MyhApplication).
 */
object MmkvUtil {

    /** Stores a String (null allowed), Boolean or Long; other values are stored as their text. */
    fun set(key: String, value: Any?) {
        val mmkv = MMKV.defaultMMKV()
        when (value) {
            null -> mmkv.encode(key, null as String?)
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    fun getBoolean(key: String): Boolean = MMKV.defaultMMKV().decodeBool(key, false)

    fun getLong(key: String, default: Long): Long = MMKV.defaultMMKV().decodeLong(key, default)

    fun setLong(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key, null)
}
