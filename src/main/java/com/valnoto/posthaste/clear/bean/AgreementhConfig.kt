package com.valnoto.posthaste.clear.bean

/**
 * One agreement of the backend's list: type 1 privacy, 2 user, 7 SDK list, 8 collected-info list.
 */
data class AgreementhConfig(
    var protocolType: Int? = null,
    var protocolUrl: String? = null
)
