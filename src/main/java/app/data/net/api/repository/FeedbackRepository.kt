/*
 * Sends feedback to the remote data source and hands back its ResulthData<String> unchanged,
 * suspending until that call completes; nothing is checked or mapped here.
 */
package app.data.net.api.repository

import com.valnoto.posthaste.clear.bean.FeedhbackBean
import com.valnoto.posthaste.clear.bean.base.ResulthData
import repository.datasource.RemotehDataSource

class FeedbackRepository(private val feedbackRemotehDataSource: RemotehDataSource) {
    suspend fun feedback(bean: FeedhbackBean): ResulthData<String> {
        return feedbackRemotehDataSource.feedback(bean)
    }
}
