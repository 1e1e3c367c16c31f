package com.valnoto.posthaste.clear.util

import java.math.BigDecimal
import java.math.RoundingMode

object ArithUtil {

    /** [value] rounded half-up to [scale] decimals, e.g. round(36.84, 1) = 36.8. */
    fun round(value: Double, scale: Int): Double =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
