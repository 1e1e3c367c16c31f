package com.valnoto.posthaste.clear.api

import com.valnoto.posthaste.clear.bean.AgreementhConfig
import com.valnoto.posthaste.clear.bean.FeedhbackBean
import com.valnoto.posthaste.clear.bean.UpdatehBean
import com.valnoto.posthaste.clear.bean.UpdatehRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's three endpoints, relative to the base URL of [HRetrofitClient].
 */
interface ApihService {

    @GET("api/agreement/list")
    suspend fun getAgreementConfig(): ApihResult<MutableList<AgreementhConfig>?>

    /** Body {appSource, channelName, configKey}; data.configValue is the JSON of an UpdatehInfoBean. */
    @POST("api/config/update")
    suspend fun getUpdate(@Body request: UpdatehRequest): ApihResult<UpdatehBean>

    @POST("api/feedback")
    suspend fun getFeedResult(@Body bean: FeedhbackBean): ApihResult<String>
}
