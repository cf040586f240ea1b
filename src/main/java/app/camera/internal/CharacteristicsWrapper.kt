package app.camera.internal

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size
import camera.CameraCharacteristicsSource
import streams.StreamConfigurationMapHolder

/** Wraps camera characteristics to provide derived queries such as high-speed FPS ranges. */
class CharacteristicsWrapper(characteristics: CameraCharacteristicsSource) {

    @JvmField
    val characteristics: CameraCharacteristicsSource = characteristics

    @JvmField
    val streamConfigs: Lazy<*> = lazy(CharacteristicsQuery(this, 0))

    @JvmField
    val fpsRangeSets: Lazy<*> = lazy(CharacteristicsQuery(this, 1))

    @JvmField
    val sizeSets: Lazy<*> = lazy(CharacteristicsQuery(this, 2))

    /** Returns the supported high-speed FPS ranges for the given video size, or an empty list if they can't be read. */
    fun getHighSpeedFpsRanges(size: Size): List<Range<Int>> {
        // Any exception, including a failed cast or an unreadable map, yields an empty list
        // instead of propagating.
        val ranges = runCatching {
            ((characteristics.getStreamConfigurationMap().impl as StreamConfigurationMapHolder).map as StreamConfigurationMap)
                .getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()
        return ranges?.toList() ?: emptyList()
    }

    companion object {
        @JvmStatic
        fun intersectLists(list: List<List<Any>>): List<Any> {
            // Keeps the order and duplicates of the first list. For example, [[1,2,2,3],[2,3]]
            // gives [2,2,3]. An empty outer list gives an empty result.
            if (list.isEmpty()) return emptyList()
            val result = list.first().toMutableList()
            for (index in 1 until list.size) {
                result.retainAll(list[index])
            }
            return result
        }
    }

}
