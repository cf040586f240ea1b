package app.voice

import kotlinx.serialization.Serializable

/**
 * A null nudge means no permission rationale is shown; the state starts that way.
 */
@Serializable
data class VoiceModeState(
    val visibleVoiceModePermissionNudge: PermissionState? = null
) {
    // Printed under the short name State.
    override fun toString(): String =
        "State(visibleVoiceModePermissionNudge=$visibleVoiceModePermissionNudge)"
}
