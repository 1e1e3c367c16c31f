/*
 * requestVersion can be called repeatedly: each call launches its own request, the last success to
 * arrive is the value observers see, and any result other than Success leaves the LiveData as it
 * was.
 */
package com.valnoto.posthaste.clear.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.net.api.repository.MainRepository
import com.valnoto.posthaste.clear.bean.UpdatehBean
import com.valnoto.posthaste.clear.bean.UpdatehRequest
import com.valnoto.posthaste.clear.bean.base.ResulthData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Home screen's version check: [requestVersion] asks the backend; a successful answer is posted to [updateLiveData].
 */
class MainViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope for later calls, and the
     * Main dispatcher lets the result be set with value, which must happen on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val updateData = MutableLiveData<UpdatehBean>()

    fun updateLiveData(): LiveData<UpdatehBean> = updateData

    fun requestVersion(request: UpdatehRequest) {
        scope.launch {
            val result = repository.getUpdate(request)
            if (result is ResulthData.Success) {
                updateData.value = result.data
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }
}
