package com.valnoto.posthaste.clear.ui.home

import com.airbnb.lottie.LottieAnimationView

/** Starts the animation (the battery screen's name for playAnimation). */
fun LottieAnimationView.鼕爩簾() = playAnimation()
