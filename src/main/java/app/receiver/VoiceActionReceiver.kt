/*
 * A broadcast receiver that maps three notification action strings to the callbacks given at
 * construction. Any other action, including a null one, is ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the voice notification's buttons ("ai.x.grok.voice.ACTION_CLOSE", "_MUTE", "_UNMUTE")
 * and hands each to the voice session.
 */
class VoiceActionReceiver(
    private val onClose: () -> Unit,
    private val onMute: () -> Unit,
    private val onUnmute: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_CLOSE -> onClose()
            ACTION_MUTE -> onMute()
            ACTION_UNMUTE -> onUnmute()
        }
    }

    /**
     * The notification's intents must use these exact strings, or taps match no branch in
     * onReceive.
     */
    companion object {
        const val ACTION_CLOSE = "ai.x.grok.voice.ACTION_CLOSE"
        const val ACTION_MUTE = "ai.x.grok.voice.ACTION_MUTE"
        const val ACTION_UNMUTE = "ai.x.grok.voice.ACTION_UNMUTE"
    }
}
