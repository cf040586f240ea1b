/*
 * Decides which stream use case values may be attached to a camera configuration, and records the
 * chosen value as an option. Two tables, filled only on API 33 and above, list the use cases
 * allowed for each stream use case value: one for single use cases and one for stream sharing.
 * isStreamUseCaseSupported checks against these tables, and withStreamUseCase writes the value
 * under STREAM_USE_CASE_KEY.
 */
package app.camera.internal

import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk
import core.CameraCaptureOptions
import core.CaptureOptionKeys
import core.Config
import core.ConfigBuilder
import core.Key
import core.UseCase
import app.camera3.Options
import quirks.QuirkRegistry

/** Utilities for [UseCase]-to-stream mapping and related logic. */
object StreamUseCases {

    @JvmField
    val STREAM_USE_CASE_KEY = Key("camera2.streamSpec.streamUseCase", java.lang.Long.TYPE, null)

    /**
     * Below API 33 both maps stay empty, so every lookup misses.
     */
    @JvmField
    val STREAM_USE_CASES_API33: Map<Long, Set<UseCase>> = buildMap {
        if (Build.VERSION.SDK_INT >= 33) {
            put(4L, setOf(UseCase.PREVIEW, UseCase.METERING_REPEATING, UseCase.IMAGE_ANALYSIS))
            put(1L, setOf(UseCase.PREVIEW, UseCase.METERING_REPEATING, UseCase.IMAGE_ANALYSIS))
            put(2L, setOf(UseCase.IMAGE_CAPTURE))
            put(3L, setOf(UseCase.VIDEO_CAPTURE))
        }
    }

    @JvmField
    val STREAM_USE_CASES_SHARING_API33: Map<Long, Set<UseCase>> = buildMap {
        if (Build.VERSION.SDK_INT >= 33) {
            put(4L, setOf(UseCase.PREVIEW, UseCase.IMAGE_CAPTURE, UseCase.VIDEO_CAPTURE))
            put(3L, setOf(UseCase.PREVIEW, UseCase.VIDEO_CAPTURE))
        }
    }

    /** Returns options with the stream use case set, or null when it is already set to that value. */
    @JvmStatic
    fun Options.withStreamUseCase(streamUseCase: Long?): Options? {
        // A copy is built only when the key is missing or holds a different value. Asking for 3
        // when 3 is already stored returns null, so callers can tell that nothing changed.
        return if (!containsOption(STREAM_USE_CASE_KEY) || getOption(STREAM_USE_CASE_KEY) != streamUseCase) {
            val mutableConfig = ConfigBuilder.from(this)
            val option = mutableConfig
            option.putOption(STREAM_USE_CASE_KEY, streamUseCase)
            Options(option)
        } else {
            null
        }
    }

    @JvmStatic
    fun UseCase.isStreamUseCaseSupported(streamUseCase: Long, sharedUseCases: List<UseCase>): Boolean {
        if (Build.VERSION.SDK_INT < 33) {
            return false
        }
        // Stream sharing needs the shared list to match the table entry in both size and members.
        // Value 3 with VIDEO_CAPTURE and PREVIEW passes, while value 4 with only PREVIEW fails
        // because that entry has three members.
        if (this == UseCase.STREAM_SHARING) {
            if (!STREAM_USE_CASES_SHARING_API33.containsKey(streamUseCase)) {
                return false
            }
            val localCollection = STREAM_USE_CASES_SHARING_API33[streamUseCase]!!
            if (sharedUseCases.size != localCollection.size) {
                return false
            }
            for (useCase in sharedUseCases) {
                if (!localCollection.contains(useCase)) {
                    return false
                }
            }
        } else {
            if (!STREAM_USE_CASES_API33.containsKey(streamUseCase)) {
                return false
            }
            if (!STREAM_USE_CASES_API33[streamUseCase]!!.contains(this)) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun Config.shouldApplyPreviewQuirk(currentUseCase: UseCase): Boolean {
        // Returns true only when the quirk is not disabled, a capture type is set, the current use
        // case has ordinal 0 and the capture type is 2. Every other path returns false.
        if (this.getOptionOrDefault(CaptureOptionKeys.PREVIEW_QUIRK_DISABLED, false)!!) {
            return false
        }
        if (!this.containsOption(CameraCaptureOptions.CAPTURE_TYPE)) {
            return false
        }
        val captureType = (this.getOption(CameraCaptureOptions.CAPTURE_TYPE)!! as Number).toInt()
        val ordinal = currentUseCase.ordinal
        if (ordinal != 0) {
            if (ordinal == 3) {
                QuirkRegistry.getValue(PreviewUnderExposureQuirk::class.java)
            }
        } else if (captureType == 2) {
            return true
        }
        return false
    }

}
