/*
 * Keeps a voice session running as a foreground service with one ongoing call-style notification.
 * startService passes the mute, connection, start-time and foreground flags as extras.
 * onStartCommand reads them back with defaults and promotes the service through buildNotification.
 * updateNotification reposts the same id without touching the service, and the mute and end
 * buttons fire broadcasts scoped to this package.
 */
package ai.x.grok.voice.service

import ai.x.grok.R
import ai.x.navigation.GrokDeepLink
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.receiver.VoiceActionReceiver
import app.voice.ServiceNotificationParams

/**
 * The foreground service that keeps a voice session (microphone) alive while the app is in the
 * background. Its notification shows the call and has end and mute/unmute buttons, which the
 * session's VoiceActionReceiver handles.
 */
class GrokVoiceService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForegroundService obliges the service to call startForeground promptly. A missing
        // intent therefore still yields a notification: unmuted, connecting, started now.
        val params = intent?.toParams() ?: ServiceNotificationParams(false, false, System.currentTimeMillis(), true)
        // The manifest can't declare foregroundServiceType="microphone": the build's aapt predates it.
        startForeground(NOTIFICATION_ID, buildNotification(this, params))
        // After process death the session is not recreated.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // REMOVE also takes the notification down, so no call notification outlives the service.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        /**
         * startForeground and updateNotification share this id, so an update replaces the
         * foreground notification in place.
         */
        const val NOTIFICATION_ID = 4201
        const val CHANNEL_ID = "grok_voice"
        private const val EXTRA_MUTED = "muted"
        private const val EXTRA_CONNECTED = "connected"
        private const val EXTRA_STARTED = "started"
        private const val EXTRA_APP_IN_FOREGROUND = "appInForeground"

        fun startService(context: Context, isMuted: Boolean, isConnected: Boolean, startTime: Long, isAppInForeground: Boolean) {
            val intent = Intent(context, GrokVoiceService::class.java)
                .putExtra(EXTRA_MUTED, isMuted)
                .putExtra(EXTRA_CONNECTED, isConnected)
                .putExtra(EXTRA_STARTED, startTime)
                .putExtra(EXTRA_APP_IN_FOREGROUND, isAppInForeground)
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * Neither starts nor checks the service; it only reposts under NOTIFICATION_ID.
         */
        fun updateNotification(context: Context, isMuted: Boolean, isConnected: Boolean, startTime: Long, isAppInForeground: Boolean) {
            val params = ServiceNotificationParams(isMuted, isConnected, startTime, isAppInForeground)
            context.getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, buildNotification(context, params))
        }

        /**
         * Each missing extra falls back on its own. An intent with only muted = true reads as
         * muted, connecting, started now and app in foreground.
         */
        private fun Intent.toParams() = ServiceNotificationParams(
            getBooleanExtra(EXTRA_MUTED, false),
            getBooleanExtra(EXTRA_CONNECTED, false),
            getLongExtra(EXTRA_STARTED, System.currentTimeMillis()),
            getBooleanExtra(EXTRA_APP_IN_FOREGROUND, true),
        )

        fun buildNotification(context: Context, params: ServiceNotificationParams): Notification {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            // Called on every build. Creating a channel that already exists again changes only its
            // name, not the user's settings for it.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.voice_notification_channel), NotificationManager.IMPORTANCE_LOW),
            )
            // The button offers the opposite of the current state: when muted it reads unmute and
            // sends ACTION_UNMUTE.
            val muteAction = if (params.muted) VoiceActionReceiver.ACTION_UNMUTE else VoiceActionReceiver.ACTION_MUTE
            val muteLabel = if (params.muted) R.string.voice_notification_unmute else R.string.voice_notification_mute
            // Ongoing and alert-once let updates replace the notification silently. Once
            // connected, the chronometer counts from the time set by setWhen; for example, started
            // 90 s ago shows 01:30.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle(context.getString(R.string.voice_notification_title))
                .setContentText(
                    context.getString(if (params.connected) R.string.voice_notification_connected else R.string.voice_notification_connecting),
                )
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setWhen(params.started)
                .setUsesChronometer(params.connected)
                .addAction(0, context.getString(muteLabel), broadcast(context, muteAction))
                .addAction(0, context.getString(R.string.voice_notification_end), broadcast(context, VoiceActionReceiver.ACTION_CLOSE))
            // A tap opens the app on voice mode: the GrokDeepLink.Voice link, in DeepLinkParser's form (its serial name last).
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
                val voiceLink = Uri.Builder().scheme(context.packageName).authority("voice")
                    .appendPath(GrokDeepLink.Voice.serializer().descriptor.serialName).build()
                // Reached only when the package has a launch intent; otherwise a tap does nothing.
                // FLAG_IMMUTABLE keeps the receiving side from changing the intent.
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launch.setData(voiceLink), PendingIntent.FLAG_IMMUTABLE))
            }
            return builder.build()
        }

        /**
         * The request code is the action's hashCode, and the intents also differ by action, so
         * each button keeps its own PendingIntent. setPackage limits delivery to this app.
         */
        private fun broadcast(context: Context, action: String): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                action.hashCode(),
                Intent(action).setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE,
            )
    }
}
