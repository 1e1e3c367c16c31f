package repository.datasource

import com.valnoto.posthaste.clear.api.HRetrofitClient
import com.valnoto.posthaste.clear.bean.FeedhbackBean
import com.valnoto.posthaste.clear.bean.UpdatehBean
import com.valnoto.posthaste.clear.bean.UpdatehRequest
import com.valnoto.posthaste.clear.bean.base.ResulthData
import com.valnoto.posthaste.clear.util.safeApiCall
import java.io.IOException

class RemotehDataSource {

    /**
     * Sends the feedback and maps the API response to a result.
     */
    suspend fun requestFeedback(
        advRequest: FeedhbackBean
    ): ResulthData<String> {
        // A new HRetrofitClient is constructed on every call.
        val service    = HRetrofitClient(2).service
        val advertResult = service.getFeedResult(advRequest)

        // Only a code of exactly 200 counts as success. Any other code gives an Error whose text
        // has the server message appended directly, with no separator.
        return if (advertResult.code == 200) {
            ResulthData.Success(advertResult.data)
        } else {
            ResulthData.Error(IOException("Failed to get feedback${advertResult.message}"))
        }
    }

    /**
     * Sends the feedback wrapped in safeApiCall.
     */
    suspend fun feedback( form: FeedhbackBean
    ): ResulthData<String> {
        return safeApiCall { requestFeedback(form) }
    }


    /**
     * Requests the update status and maps the API response to a result.
     */
    suspend fun updateStatu(
        advRequest: UpdatehRequest
    ): ResulthData<UpdatehBean> {
        val service    = HRetrofitClient(2).service
        val advertResult = service.getUpdate(advRequest)

        // Same rule as requestFeedback: only code 200 gives Success with the returned data.
        // Anything else gives an IOException carrying the server message.
        return if (advertResult.code == 200) {
            ResulthData.Success(advertResult.data)
        } else {
            ResulthData.Error(IOException("Failed to ad${advertResult.message}"))
        }
    }



    /**
     * Requests the update status wrapped in safeApiCall.
     */
    suspend fun getUpdateStatu(getUpdate: UpdatehRequest
    ): ResulthData<UpdatehBean> {
        return safeApiCall { updateStatu(getUpdate) }
    }

}
