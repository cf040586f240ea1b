package models.media

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** Width divided by height of a piece of media. */
@Serializable(with = AspectRatioSerializer::class)
data class AspectRatio(val value: Float) {
    internal constructor(value: Float, seen: Int) : this(
        value.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, AspectRatioSerializer.descriptor) },
    )

    companion object {
        /** The ratio used when the media's size is unknown: square. */
        val DEFAULT = AspectRatio(1f)
    }
}
