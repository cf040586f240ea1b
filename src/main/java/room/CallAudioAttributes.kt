package room

import android.media.AudioAttributes
import android.media.AudioManager

/**
 * Stream type and audio attributes used for call audio.
 */
internal class CallAudioAttributes {
    /**
     * Stream type is music even though the attributes below describe a voice call.
     */
    val streamType = AudioManager.STREAM_MUSIC

    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .build()
}
