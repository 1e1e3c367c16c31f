/*
 * Asks the remote data source for update status and returns its ResulthData<UpdatehBean>
 * unchanged, so any success or error wrapping comes from getUpdateStatu.
 */
package app.data.net.api.repository

import com.valnoto.posthaste.clear.bean.UpdatehBean
import com.valnoto.posthaste.clear.bean.UpdatehRequest
import com.valnoto.posthaste.clear.bean.base.ResulthData
import repository.datasource.RemotehDataSource

class MainRepository(private val mainDatasource: RemotehDataSource) {
    suspend fun getUpdate(request: UpdatehRequest): ResulthData<UpdatehBean> {
        return mainDatasource.getUpdateStatu(request)
    }
}
