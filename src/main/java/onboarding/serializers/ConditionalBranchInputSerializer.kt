/*
 * Converts ConditionalBranchInput to and from kotlinx.serialization formats as a structure with
 * one required element, link, which InputLinkTypeSerializer handles. deserialize reads elements
 * until the decoder signals the end, keeping the link and a flag showing it was seen, then builds
 * the object from both. serialize always writes link, because a required element has no default to
 * skip.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ConditionalBranchInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConditionalBranchInputSerializer : GeneratedSerializer<ConditionalBranchInput> {
    /**
     * link is the sole element at index 0. The false flag marks it required, and childSerializers
     * returns exactly one serializer to match.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ConditionalBranchInput",
            this,
            1
        ).apply {
            addElement("link", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)

    override fun deserialize(decoder: Decoder): ConditionalBranchInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        // Ends when decodeElementIndex returns DECODE_DONE (-1).
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // If link appears twice, the first decoded value is handed back as
                    // previousValue.
                    link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                    // With a single element the mask can only be 0 or 1, so plain assignment
                    // equals ORing. A mask of 0 means link never appeared and is still null.
                    bitMask0 = 1
                }
                else -> {
                    // Any index other than 0 or -1 throws.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // This constructor takes link first and the mask second, unlike the multi-element
        // serializers here.
        return ConditionalBranchInput(link, bitMask0)
    }

    override fun serialize(encoder: Encoder, value: ConditionalBranchInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(desc)
    }
}
