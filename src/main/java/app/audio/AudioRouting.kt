/*
 * A stateless helper: each call looks up the audio service again and sets AudioManager's
 * speakerphone flag.
 */
package app.audio

import android.content.Context
import android.media.AudioManager

/** The device's audio route for a call: the loudspeaker or the earpiece (voice mode's speakerphone). */
object AudioRouting {
    fun setSpeakerphoneOn(context: Context, on: Boolean) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = on
    }
}
