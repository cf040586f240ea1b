/*
 * Converts GenericURTInput values to and from a kotlinx.serialization format as a structure with
 * one required element, link, whose nested content InputLinkTypeSerializer handles. The element
 * index 0 set in the descriptor is the key shared by serialize, childSerializers and deserialize.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.GenericURTInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GenericURTInputSerializer : GeneratedSerializer<GenericURTInput> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.GenericURTInput", GenericURTInputSerializer, 1) {
        init {
            // false marks link as not optional, and serialize accordingly writes it every time
            // without a default check.
            addElement("link", false)
        }
    }

    override fun serialize(output: Encoder, obj: GenericURTInput) {
        val compositeOutput = output.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
        compositeOutput.endStructure(descriptor)
    }


    /**
     * Array order follows descriptor indices, so InputLinkTypeSerializer sits at position 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(InputLinkTypeSerializer)
    }

    override fun deserialize(input: Decoder): GenericURTInput {
        val compositeInput = input.beginStructure(descriptor)
        var link: InputLinkType? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            // Reads elements until DECODE_DONE, where index 0 sets link and seen and any other
            // index throws UnknownFieldException. With no elements in the input, link stays null
            // and seen stays 0.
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
        // The seen mask tells the constructor which fields were present.
        return GenericURTInput(link, seen)
    }
}
