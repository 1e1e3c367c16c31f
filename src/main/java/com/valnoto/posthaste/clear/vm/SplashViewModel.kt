package com.valnoto.posthaste.clear.vm

import androidx.lifecycle.ViewModel

/** The splash screen's view model; the screen uses none of its data. */
class SplashViewModel : ViewModel()
