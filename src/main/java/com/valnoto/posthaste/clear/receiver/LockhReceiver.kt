package com.valnoto.posthaste.clear.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver the maker's SDK is given by class name (XConfigs.clazzName); the app adds no behaviour.
 */
class LockhReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
