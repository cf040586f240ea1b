/*
 * Serializes NotificationPermissionState with kotlinx.serialization as a structure holding one
 * boolean element, isPermanentlyDenied. The object's init block builds the descriptor once, and
 * serialize and deserialize share it. Encoding writes permanentlyDenied as element 0. Decoding
 * reads element 0 and records whether it was present.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object NotificationsRationaleSerializer : GeneratedSerializer<NotificationPermissionState> {
    /**
     * Assigned in the init block, which runs when the object is first accessed and before any
     * method can read it.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): NotificationPermissionState {
        val serialDescriptor = this.descriptor
        val beginStructureResponse = decoder.beginStructure(serialDescriptor)
        // Starts false, so input without the element decodes as not permanently denied.
        var iDecodeElementIndex: Boolean = false
        // Tracks whether the single element was present in the input
        var isDeadlineBreachFound: Boolean = false

        // Loops until decodeElementIndex returns -1, the done marker. Any index other than 0 is
        // rejected with UnknownFieldException, and a repeated element 0 keeps its last value.
        while (true) {
            val index = beginStructureResponse.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                break
            }
            if (index != 0) {
                throw UnknownFieldException(index)
            }

            iDecodeElementIndex = beginStructureResponse.decodeBooleanElement(serialDescriptor, 0)
            isDeadlineBreachFound = true
        }

        beginStructureResponse.endStructure(serialDescriptor)

        // The first argument is 1 only when element 0 was read. For example, {} gives (0, false)
        // and {"isPermanentlyDenied": true} gives (1, true).
        return NotificationPermissionState(if (isDeadlineBreachFound) 1 else 0, iDecodeElementIndex)
    }

    override fun serialize(encoder: Encoder, value: NotificationPermissionState) {
        val serialDescriptor = this.descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Only permanentlyDenied is written; no other field of the value is encoded.
        composite.encodeBooleanElement(serialDescriptor, 0, value.permanentlyDenied)
        composite.endStructure(serialDescriptor)
    }

    init {
        // The serial name and element name must stay as they are for data already encoded to
        // decode. The count of 1 matches the single addElement, which is marked non-optional.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "ai.x.grok.voice.GrokVoiceComponent.VoiceModePermissionRationale.Notifications",
            this, 1
        )
        pluginGeneratedSerialDescriptor.addElement("isPermanentlyDenied", false)
        this.descriptor = pluginGeneratedSerialDescriptor
    }
}
