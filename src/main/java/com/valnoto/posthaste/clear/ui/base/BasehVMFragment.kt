package com.valnoto.posthaste.clear.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * [BasehFragment] with a view model: [mViewModel] comes from [initVM] and [startObserve] runs in
 * onCreate (once per fragment), before the view and initView/initData.
 */
abstract class BasehVMFragment<VM : ViewModel> : BasehFragment() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = initVM()
        startObserve()
    }
}
