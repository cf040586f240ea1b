package app.voice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A null nudge means no permission rationale is shown; the state starts that way.
 */
@Serializable(with = GrokVoiceComponentStateSerializer::class)
data class VoiceModeState(
    val visibleVoiceModePermissionNudge: PermissionState? = null
) {
    // The serializer's constructor: the nudge is optional, so a clear bit leaves it null.
    internal constructor(seen: Int, visibleVoiceModePermissionNudge: PermissionState?) :
        this(if (seen and 0x1 != 0) visibleVoiceModePermissionNudge else null)

    // Printed under the short name State.
    override fun toString(): String =
        "State(visibleVoiceModePermissionNudge=$visibleVoiceModePermissionNudge)"

    companion object {
        internal val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { RationaleSerializerProvider.serializer() })
    }
}
