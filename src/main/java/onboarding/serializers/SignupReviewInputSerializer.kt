/*
 * Converts SignupReviewInput to and from a structure with a single optional string element, link.
 * While reading, a presence flag is set when index 0 arrives, and the decoder's end marker stops
 * the loop. The flag and the possibly null string then go to the constructor in that order. When
 * writing, link is left out if it is the empty string, unless the format writes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupReviewInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SignupReviewInputSerializer : GeneratedSerializer<SignupReviewInput> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 is the plain string serializer, in line with link being read by
        // decodeStringElement.
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): SignupReviewInput {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // set to 1 once the element was read
        var bitField = 0
        var link: String? = null
        loop@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A repeated index 0 overwrites the earlier string, because no previous value
                    // is passed.
                    link = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitField = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing link gives flag 0 with a null value.
        return SignupReviewInput(bitField, link)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SignupReviewInput",
        this,
        1
    ).apply {
        // Optional, so an encoded form written without link, as serialize below allows, decodes
        // back.
        addElement("link", true)
    }

    override fun serialize(encoder: Encoder, value: SignupReviewInput) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With link = "" and default encoding off, the structure is written empty.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.link)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
