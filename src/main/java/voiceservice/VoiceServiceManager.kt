/*
 * Holds a context and a slot for the notification receiver. stopService asks Android to stop
 * GrokVoiceService through an explicit class intent; if the service isn't running, nothing
 * happens.
 */
package voiceservice

import ai.x.grok.voice.service.GrokVoiceService
import android.content.Context
import android.content.Intent
import app.receiver.VoiceActionReceiver

/**
 * Starts and stops the voice foreground service for the voice session, and holds the receiver of
 * its notification's buttons (registered by the session on this context).
 */
class VoiceServiceManager(val context: Context) {
    var receiver: VoiceActionReceiver? = null

    fun stopService() {
        context.stopService(Intent(context, GrokVoiceService::class.java))
    }
}
