/*
 * Serializes SubtaskDataReferenceWrapper as two optional, nullable elements. The first is a
 * SubtaskDataReference at index 0, encoded by SubtaskDataReferenceSerializer. The second is a
 * string at index 1 whose serial name is _string but whose property is read as string. Decoding
 * records which of the two arrived in a two-bit mask, and encoding writes each only when it is
 * non-null or the format encodes defaults. Nothing here requires exactly one of them to be set, so
 * both, one or neither pass through unchanged.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReference
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReferenceWrapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubtaskDataReferenceWrapperSerializer : GeneratedSerializer<SubtaskDataReferenceWrapper> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReferenceWrapper", this, 2).apply {
            addElement("subtaskDataReference", isOptional = true)
            // Formats that key elements by name, such as JSON, read and write this exact name with
            // its leading underscore. Renaming it changes the encoded form.
            addElement("_string", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SubtaskDataReferenceSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): SubtaskDataReferenceWrapper {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var subtaskDataReference: SubtaskDataReference? = null
        // The local mirrors the serial name. The value reaches the constructor's third argument.
        var _string: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            when (val i: Int = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    subtaskDataReference = dec.decodeNullableSerializableElement(desc, 0, SubtaskDataReferenceSerializer, subtaskDataReference)
                    // With both present the mask becomes 1 or 2 = 3; with only the string it is 2;
                    // with neither it stays 0.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    _string = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, _string)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        return SubtaskDataReferenceWrapper(bitMask0, subtaskDataReference, _string)
    }

    override fun serialize(encoder: Encoder, value: SubtaskDataReferenceWrapper) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.subtaskDataReference != null) output.encodeNullableSerializableElement(desc, 0, SubtaskDataReferenceSerializer, value.subtaskDataReference)
        // Reads the property string but writes it under serial element 1, named _string.
        if (output.shouldEncodeElementDefault(desc, 1) || value.string != null) output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.string)
        output.endStructure(desc)
    }
}
