/*
 * Converts InputLinkType values to and from a kotlinx.serialization format as a structure with one
 * optional string element, link, at index 0. It is the nested serializer used by the link-carrying
 * input serializers in this package. An empty link is left out when writing unless the format
 * encodes defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object InputLinkTypeSerializer : GeneratedSerializer<InputLinkType> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType", InputLinkTypeSerializer, 1) {
        init {
            addElement("link", true)
        }
    }

    override fun serialize(output: Encoder, obj: InputLinkType) {
        val compositeOutput = output.beginStructure(descriptor)
        // Example: an empty link with defaults off gives an empty structure, which reads back as
        // link null and seen 0, while a non-empty link is written and reads back with seen 1.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.link != "") compositeOutput.encodeStringElement(descriptor, 0, obj.link)
        compositeOutput.endStructure(descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        // Plain StringSerializer, not nullable, because the element is written and read with the
        // non-null string calls.
        return arrayOf<KSerializer<*>>(StringSerializer)
    }

    override fun deserialize(input: Decoder): InputLinkType {
        val compositeInput = input.beginStructure(descriptor)
        var link: String? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // A repeated element overwrites link, so the last value wins.
                    link = compositeInput.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return InputLinkType(seen, link)
    }
}
