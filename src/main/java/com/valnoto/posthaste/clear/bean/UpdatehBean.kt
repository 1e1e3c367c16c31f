package com.valnoto.posthaste.clear.bean

/**
 * Update config from the backend: [configValue] is the JSON of an [UpdatehInfoBean]; [status] 1 means it applies.
 */
data class UpdatehBean(
    var configValue: String? = null,
    var status: Int = 0
)
