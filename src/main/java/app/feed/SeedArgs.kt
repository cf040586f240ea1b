/*
 * Holds a seed configuration and a close-all flag, serialized through the custom ArgsSerializer
 * named in its annotation. An internal bitmask constructor checks that both fields were decoded
 * before the object is built, and the companion supplies the element serializer for seedConfig.
 */
package app.feed

import app.media.post.SeedConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ArgsSerializer::class)
data class SeedArgs(
    val seedConfig: SeedConfig,
    val showCloseAll: Boolean,
) {
    /**
     * Both low bits of seen must be set. For example, seen=0x1 masks to 0x1, which is not 0x3, so
     * throwMissingFieldException runs inside also before the !! is reached. The !! only throws
     * when both bits are set but seedConfig is still null.
     */
    internal constructor(seen: Int, seedConfig: SeedConfig?, showCloseAll: Boolean) : this(
        seedConfig.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, ArgsSerializer.descriptor) }!!,
        showCloseAll,
    )

    override fun toString(): String = "Args(seedConfig=$seedConfig, showCloseAll=$showCloseAll)"

    /**
     * Being lazy, the SeedConfig serializer is built only on first access to that slot.
     */
    companion object {
        /** The element serializers ArgsSerializer takes from here (slot 0: seedConfig). */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { SeedConfig.serializer() })
    }
}
