package com.valnoto.posthaste.clear.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * [BasehActivity] with a view model: [mViewModel] comes from [initVM] before the layout is set up;
 * [startObserve] runs after initView and initData.
 */
abstract class BasehVMActivity<VM : ViewModel> : BasehActivity() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        super.onCreate(savedInstanceState)
        startObserve()
    }
}
