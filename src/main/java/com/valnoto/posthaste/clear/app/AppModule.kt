/*
 * Declares app-wide singletons and view models; get() fills each constructor argument by type from
 * these definitions.
 */
package com.valnoto.posthaste.clear.app

import app.data.net.api.repository.SplashRepository
import app.data.net.api.repository.FeedbackRepository
import app.data.net.api.repository.MainRepository
import com.valnoto.posthaste.clear.vm.MainViewModel
import com.valnoto.posthaste.clear.vm.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.datasource.RemotehDataSource

/** Koin definitions started by MyhApplication. */
val appModule = module {
    // single keeps one instance, created on first request, for every later get() of that type.
    single { RemotehDataSource() }
    single { MainRepository(get()) }
    single { FeedbackRepository(get()) }
    single { SplashRepository(get()) }
    viewModel { SplashViewModel() }
    viewModel { MainViewModel(get()) }
}
