package com.valnoto.posthaste.clear.api

/**
 * Envelope of every backend answer: {"code":200,"message":"ok","data":...}. Only code 200 is a success.
 */
data class ApihResult<T>(val code: Int, val message: String, val data: T)
