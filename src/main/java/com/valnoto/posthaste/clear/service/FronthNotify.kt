/*
 * Posts an ongoing, low-importance notification whose tap opens MainActivity; because the id stays
 * fixed, repeated calls replace the shown notification instead of adding another.
 */
package com.valnoto.posthaste.clear.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.MainActivity

/**
 * The resident notification. Its channel "Notifa" is the one the home and finish screens check.
 */
object FronthNotify {

    const val CHANNEL_ID = "Notifa"
    private const val NOTIFY_ID = 1

    fun showNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and an existing channel is left as it is rather than
        // created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // A tap opens the main screen.
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with the same request code;
        // FLAG_IMMUTABLE, available from API 23, is required when targeting API 31 or later.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or PendingIntent.FLAG_IMMUTABLE
        // Request code 0 with the same intent reuses one PendingIntent across calls.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("点击打开手机清理")
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
        manager.notify(NOTIFY_ID, notification)
    }
}
