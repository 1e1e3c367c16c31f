package com.valnoto.posthaste.clear.bean

/**
 * The version offered by the backend (parsed from [UpdatehBean.configValue]).
 */
data class UpdatehInfoBean(
    var versionId: String? = null,
    var versionBody: String? = null,
    var downloadUrl: String? = null,
    var mustUpdate: Boolean? = null
)
