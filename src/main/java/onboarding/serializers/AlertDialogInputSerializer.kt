/*
 * Converts AlertDialogInput values to and from a kotlinx.serialization format as a structure with
 * one optional, nullable string element, link, at index 0. Writing skips a null link unless the
 * format asks for defaults. Reading records in a seen mask whether link was present, so a missing
 * link and an explicit null both yield a null link but differ in the mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AlertDialogInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AlertDialogInputSerializer : GeneratedSerializer<AlertDialogInput> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.AlertDialogInput", AlertDialogInputSerializer, 1) {
        init {
            addElement("link", true)
        }
    }

    override fun serialize(output: Encoder, obj: AlertDialogInput) {
        val compositeOutput = output.beginStructure(descriptor)
        // A null link is left out unless shouldEncodeElementDefault says the format wants
        // defaults; in that case an explicit null is written through the nullable call.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.link != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.link)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper matches the nullable encode and decode calls used for index 0.
        return arrayOf<KSerializer<*>>(StringSerializer.nullable)
    }

    override fun deserialize(input: Decoder): AlertDialogInput {
        val compositeInput = input.beginStructure(descriptor)
        var link: String? = null
        var decoding = true
        var seen = 0
        while (decoding) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    link = compositeInput.decodeNullableSerializableElement(descriptor, 0, StringSerializer, link)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // Argument order here is seen first, then link, unlike ActionListInput and the other
        // link-carrying inputs in this package, which pass link first.
        return AlertDialogInput(seen, link)
    }
}
