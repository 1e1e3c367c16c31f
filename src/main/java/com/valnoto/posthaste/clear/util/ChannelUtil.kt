package com.valnoto.posthaste.clear.util

import android.content.Context

object ChannelUtil {

    /** The distribution channel; this build has one. */
    fun getChannel(context: Context): String = "official"
}
