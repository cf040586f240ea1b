/*
 * Converts DeregisterDeviceInput to and from kotlinx.serialization formats as a structure with one
 * optional string element, deviceRegistrationToken. Decoding keeps the token if the format
 * supplies it and passes it, with a one-bit mask of whether it was read, to the constructor.
 * Encoding writes the token only when it differs from the empty string or the format asks for
 * default values, so the output can be an empty structure.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeregisterDeviceInputSerializer : GeneratedSerializer<DeregisterDeviceInput> {
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.DeregisterDeviceInput",
        DeregisterDeviceInputSerializer,
        1
    )
    .apply { addElement("deviceRegistrationToken", isOptional = true) }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): DeregisterDeviceInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        var deviceRegistrationToken: String? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement reads a non-null string; if index 0 never appears, the
                    // local stays null when it reaches the constructor.
                    deviceRegistrationToken = composite.decodeStringElement(mySerialDesc, 0)
                    // The mask is 1 after the token is read and 0 when the input leaves it out.
                    bitField = 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(mySerialDesc)
        return DeregisterDeviceInput(bitField, deviceRegistrationToken)
    }

    override fun serialize(encoder: Encoder, value: DeregisterDeviceInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        // shouldEncodeElementDefault lets the format decide whether values equal to the default
        // are still written; for example, a token "abc" is always written, while an empty token is
        // dropped unless the format requests defaults.
        if (composite.shouldEncodeElementDefault(mySerialDesc, 0) || value.deviceRegistrationToken != "") {
            composite.encodeStringElement(mySerialDesc, 0, value.deviceRegistrationToken)
        }
        composite.endStructure(mySerialDesc)
    }
}
