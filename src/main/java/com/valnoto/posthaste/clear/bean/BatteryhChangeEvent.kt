package com.valnoto.posthaste.clear.bean

/**
 * Battery state: [percent] 0..100 and [batteryTem] the temperature in whole degrees Celsius ("31"),
 * null when the broadcast had none.
 */
data class BatteryhChangeEvent(val percent: Int, val batteryTem: String?)
