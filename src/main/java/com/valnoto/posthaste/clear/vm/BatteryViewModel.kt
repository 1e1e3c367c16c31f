/*
 * Turns ACTION_BATTERY_CHANGED intents into BatteryhChangeEvent values on a LiveData. The receiver
 * is registered with the application context on creation and unregistered when the view model is
 * cleared.
 */
package com.valnoto.posthaste.clear.vm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnoto.posthaste.clear.bean.BatteryhChangeEvent

/**
 * Battery state from the sticky ACTION_BATTERY_CHANGED broadcast: the last one at once, then every change.
 */
class BatteryViewModel(application: Application) : AndroidViewModel(application) {

    private val batteryData = MutableLiveData<BatteryhChangeEvent>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            batteryData.value = toEvent(intent)
        }
    }

    init {
        // Because the broadcast is sticky, registering returns the latest intent, so observers get
        // a value at once instead of waiting for the next change.
        application.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let {
            batteryData.value = toEvent(it)
        }
    }

    fun batteryLiveData(): LiveData<BatteryhChangeEvent> = batteryData

    override fun onCleared() {
        getApplication<Application>().unregisterReceiver(receiver)
    }

    /** Percent from level/scale; temperature (tenths of a degree in the broadcast) as whole ℃, e.g. "31". */
    private fun toEvent(intent: Intent): BatteryhChangeEvent {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // Level 45 on scale 50 gives 45 * 100 / 50 = 90; a scale of zero or less falls back to the
        // raw level.
        val percent = if (scale > 0) level * 100 / scale else level
        // Integer division truncates, so 312 becomes "31"; without the extra, the temperature is
        // null.
        val temperature = if (intent.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10).toString()
        } else null
        return BatteryhChangeEvent(percent, temperature)
    }
}
