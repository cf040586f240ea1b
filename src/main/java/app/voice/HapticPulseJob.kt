package app.voice

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Plays a short four-segment vibration waveform once; [strong] selects the stronger pattern.
 */
class HapticPulseJob(private val context: Context, private val strong: Boolean) {
    /**
     * Looks up the system vibrator on every call and plays the waveform once, with repeat index
     * -1.
     */
    fun run() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Segment durations in ms; each segment uses the amplitude at the same index
        val timings = if (strong) {
            // The strong pattern has a 100 ms segment first. The weak pattern starts with a 0 ms
            // segment, so it begins at the second segment.
            longArrayOf(100, 10, 50, 20)
        } else {
            longArrayOf(0,  20, 50, 10)
        }

        // Amplitudes are on the 0-255 scale, and 0 turns the motor off, so the weak pattern pulses
        // only in its second and fourth segments.
        val amplitudes = if (strong) {
            intArrayOf(10, 40, 20, 50)
        } else {
            intArrayOf(0, 20, 0, 30)
        }

        vibrator.vibrate(
            VibrationEffect.createWaveform(timings, amplitudes, -1)
        )
    }
}
