/*
 * Converts InAppNotificationInput values to and from a kotlinx.serialization format as a structure
 * with a single required element, link, delegated to InputLinkTypeSerializer. serialize writes
 * link on every call. deserialize accepts it in any position and reports through a seen mask
 * whether it arrived.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InAppNotificationInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object InAppNotificationInputSerializer : GeneratedSerializer<InAppNotificationInput> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InAppNotificationInput", InAppNotificationInputSerializer, 1) {
        init {
            addElement("link", false)
        }
    }

    override fun serialize(output: Encoder, obj: InAppNotificationInput) {
        val compositeOutput = output.beginStructure(descriptor)
        // There is no default check here because the descriptor marks link as not optional.
        compositeOutput.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
        compositeOutput.endStructure(descriptor)
    }


    /**
     * Entry 0 must match the serializer used at index 0 in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(InputLinkTypeSerializer)
    }

    override fun deserialize(input: Decoder): InAppNotificationInput {
        val compositeInput = input.beginStructure(descriptor)
        var link: InputLinkType? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            // Any index other than 0 ends decoding with UnknownFieldException, while DECODE_DONE
            // ends the loop normally. An absent link leaves link null and seen 0 for the
            // constructor, which receives link first and seen second.
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    link = compositeInput.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, link)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return InAppNotificationInput(link, seen)
    }
}
