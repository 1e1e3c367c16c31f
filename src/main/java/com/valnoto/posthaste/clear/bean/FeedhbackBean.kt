package com.valnoto.posthaste.clear.bean

/**
 * Feedback sent to the backend as the JSON body {content, contact}.
 */
data class FeedhbackBean(
    var content: String? = null,
    var contact: String? = null
)
