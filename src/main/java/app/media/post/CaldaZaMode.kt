/*
 * Models a serializable sealed choice of mode, each with a name and a mature flag: Custom takes
 * its name from an optional override and falls back to "custom", while Remote takes both values
 * from its constructor.
 */
package app.media.post

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed interface CaldaZaMode {
    val modeName: String
    val isMature: Boolean

    @Serializable
    data class Custom(
        val videoPrompt: String? = null,
        val modeNameOverride: String? = null,
    ) : CaldaZaMode {
        // Serialized, but not part of equals/hashCode/toString
        override val modeName: String = modeNameOverride ?: "custom"
        /**
         * As a var it can change after construction, and it starts as false.
         */
        override var isMature: Boolean = false
    }

    @Serializable
    data class Remote(
        val displayName: String,
        override val modeName: String,
        override val isMature: Boolean = false,
    ) : CaldaZaMode
}

typealias AnimateMode = CaldaZaMode
typealias CustomCaldaZaMode = CaldaZaMode.Custom
typealias RemoteCaldaZaMode = CaldaZaMode.Remote

/**
 * Forwards every call to the generated serializer.
 */
object CustomCaldaZaModeSerializer : KSerializer<CaldaZaMode.Custom> by CaldaZaMode.Custom.serializer()

object RemoteCaldaZaModeSerializer : KSerializer<CaldaZaMode.Remote> by CaldaZaMode.Remote.serializer()
