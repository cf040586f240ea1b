package app.memory

import coil3.Image
import kotlinx.collections.immutable.toImmutableMap

/** A container for a logical image. */
public class CacheValue(
    /** The logical image. */
    public val image: Image,

    /** Extra data stored alongside [image]. */
    extras: Map<String, Any> = emptyMap(),
) {
    /**
     * Stored immutable so the value's equality and hash cannot drift.
     */
    public val extras: Map<String, Any> = extras.toImmutableMap()

    /**
     * Equal only when image and extras both compare equal.
     */
    override fun equals(other: Any?) = (other is CacheValue &&
        this.image == other.image &&
        this.extras == other.extras)

    override fun hashCode() = image.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Value(image=$image, extras=$extras)"
}
