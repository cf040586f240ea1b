/*
 * Converts ActionListInput values to and from a kotlinx.serialization format as a structure
 * holding one element, link, whose own content is written and read by InputLinkTypeSerializer. The
 * descriptor fixes that element's name and its index 0. serialize, childSerializers and
 * deserialize all address the element by that index, so adding or reordering elements means
 * changing all four together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ActionListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ActionListInputSerializer : GeneratedSerializer<ActionListInput> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ActionListInput", ActionListInputSerializer, 1) {
        init {
            addElement("link", false)
        }
    }

    override fun serialize(output: Encoder, obj: ActionListInput) {
        val compositeOutput = output.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
        compositeOutput.endStructure(descriptor)
    }


    /**
     * Lists element serializers in descriptor index order, so index 0 must stay
     * InputLinkTypeSerializer to match serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(InputLinkTypeSerializer)
    }

    override fun deserialize(input: Decoder): ActionListInput {
        val compositeInput = input.beginStructure(descriptor)
        var link: InputLinkType? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            // Elements arrive in whatever order the decoder yields them until DECODE_DONE, and any
            // index other than 0 is rejected with UnknownFieldException. If link never appears,
            // the loop ends with link null and seen 0, and both go to the constructor.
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
        return ActionListInput(link, seen)
    }
}
