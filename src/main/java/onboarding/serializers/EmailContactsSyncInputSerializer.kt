/*
 * Writes and reads EmailContactsSyncInput as a structure with one element, link, whose value goes
 * through InputLinkTypeSerializer. serialize always writes that element at index 0. deserialize
 * reads indices until the decoder reports DECODE_DONE, then builds the object from link and a mask
 * of which elements were present.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EmailContactsSyncInputSerializer : GeneratedSerializer<EmailContactsSyncInput> {
    /**
     * The descriptor has exactly one element, at index 0, marked not optional by the false
     * argument. Both methods below address it by that index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput",
        this,
        1
    ).apply { addElement("link", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)

    override fun serialize(encoder: Encoder, value: EmailContactsSyncInput) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): EmailContactsSyncInput {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // Bit mask of the elements that were present in the input.
        var seenMask = 0
        while (reading) {
            val index = input.decodeElementIndex(desc)
            if (index != CompositeDecoder.DECODE_DONE) {
                // Any index other than 0, for example 1, stops decoding with
                // UnknownFieldException.
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // The earlier link is passed in as the old value for the case where the element
                // appears more than once.
                link = input.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                seenMask = 1
                continue
            }
            reading = false
        }
        input.endStructure(desc)
        // If the input had no link, link is null and seenMask is 0. Otherwise seenMask is 1.
        return EmailContactsSyncInput(link, seenMask)
    }
}
