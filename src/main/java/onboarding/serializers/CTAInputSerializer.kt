/*
 * Converts CTAInput to and from any kotlinx.serialization format as a structure with one element,
 * link, whose value goes through InputLinkTypeSerializer. deserialize reads element indices from
 * the decoder until DECODE_DONE, then builds the object from the collected value and a presence
 * flag. serialize writes the element unconditionally. Both directions share the descriptor below,
 * whose element index 0 must match the index used in each method.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CTAInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CTAInputSerializer : GeneratedSerializer<CTAInput> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Position in this array follows the descriptor's element indices, so entry 0 is the
        // serializer for link.
        return arrayOf(InputLinkTypeSerializer)
    }

    override fun deserialize(decoder: Decoder): CTAInput {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // set to 1 once the element was read
        var bitField = 0
        var link: InputLinkType? = null
        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current link is passed as the previous value, so a repeated index 0 can
                    // be merged by the format; on the first read it is null.
                    link = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, InputLinkTypeSerializer, link
                    )
                    bitField = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input has no link element, link stays null and the flag stays 0, and CTAInput's
        // constructor receives both as is.
        return CTAInput(link, bitField)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.CTAInput",
        this,
        1
    ).apply {
        // Declared non-optional, unlike the link element of the other input serializers in this
        // package.
        addElement("link", false)
    }

    override fun serialize(encoder: Encoder, value: CTAInput) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // There is no shouldEncodeElementDefault test here, so link is written whatever its value.
        compositeEncoder.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
        compositeEncoder.endStructure(descriptor)
    }
}
