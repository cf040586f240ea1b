/*
 * Builds the polymorphic serializer for PermissionState, pairing each listed subclass with the
 * serializer at the same array position. Encoded values carry the subclass serial name, and
 * decoding fails for any name that is not listed.
 */
package app.voice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object RationaleSerializerProvider {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<PermissionState> = SealedClassSerializer(
        "ai.x.grok.voice.GrokVoiceComponent.VoiceModePermissionRationale",
        PermissionState::class,
        arrayOf(MicrophonePermissionState::class, NotificationPermissionState::class),
        arrayOf(MicrophoneSerializer, NotificationsRationaleSerializer)
    )
}
