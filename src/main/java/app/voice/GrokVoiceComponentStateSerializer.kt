/*
 * Converts VoiceModeState to and from a structure with one optional, nullable element that holds a
 * PermissionState. The descriptor, childSerializers, deserialize and serialize all use the same
 * element serializer, taken lazily from index 0 of VoiceModeState.childSerializers. Decoding reads
 * element indices until the decoder reports it is done, then passes a presence mask and the
 * decoded value to the VoiceModeState constructor. Encoding leaves the element out when it is
 * null, unless the format asks for defaults to be written.
 */
package app.voice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GrokVoiceComponentStateSerializer : GeneratedSerializer<VoiceModeState> {

    /**
     * The descriptor declares exactly one element, and the true flag marks it optional, so input
     * that omits the nudge still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceComponent.State", this, 1).apply {
            addElement("visibleVoiceModePermissionNudge", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((VoiceModeState.childSerializers[0].value as KSerializer<PermissionState>).nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VoiceModeState {
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = VoiceModeState.childSerializers
        var permissionState: PermissionState? = null
        var reading = true
        // Bit 0 records whether element 0 appeared, so empty input reaches the constructor as mask
        // 0 with a null state, and input holding the field gives mask 1.
        var seenMask = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than 0 or DECODE_DONE means the input has an element this descriptor
            // does not declare, and decoding fails.
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    permissionState = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0].value as KSerializer<PermissionState>,
                        permissionState
                    )
                    seenMask = 1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure has to follow the loop so the decoder can close the structure it opened in
        // beginStructure.
        composite.endStructure(descriptor)
        return VoiceModeState(seenMask, permissionState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: VoiceModeState) {
        val composite = encoder.beginStructure(descriptor)
        val permissionState = value.visibleVoiceModePermissionNudge
        // The nudge is written only when it is set or defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || permissionState != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                VoiceModeState.childSerializers[0].value as KSerializer<PermissionState>,
                permissionState
            )
        }
        composite.endStructure(descriptor)
    }
}
