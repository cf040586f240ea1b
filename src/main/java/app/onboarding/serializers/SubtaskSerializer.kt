// The serializer classes used here are internal to the serialization library.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.task.service.thriftjava.NameEntryProps
import com.x.thrift.onboarding.task.service.thriftjava.Subtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [Subtask].
 */
object SubtaskSerializer : GeneratedSerializer<Subtask> {
    /**
     * The two id strings use plain non-null StringSerializer even though the descriptor marks them
     * optional. Only nameEntryProps is nullable here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer,
            NameEntryPropsSerializer.nullable
    )

    /**
     * The loop decodes subtaskId, subtaskType and nameEntryProps by index 0, 1 and 2, recording
     * each one read in the bitmap. Any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Subtask {
        var bitmap: Int = 0
        // These locals are nullable only so that an element missing from the input can be passed
        // as null, with its bitmap bit left clear.
        var subtaskId: String? = null
        var subtaskType: String? = null
        var nameEntryProps: NameEntryProps? = null

        val d = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement reads a non-null string for index 0 and sets mask 0x1.
                    subtaskId = d.decodeStringElement(descriptor, i)
                    bitmap = bitmap or 0x1
                }
                1 -> {
                    subtaskType = d.decodeStringElement(descriptor, i)
                    bitmap = bitmap or 0x2
                }
                2 -> {
                    // Worked example: input with only subtaskType and nameEntryProps gives bitmap
                    // 0x2 | 0x4 = 0x6, and subtaskId is passed as null.
                    nameEntryProps = d.decodeNullableSerializableElement(descriptor, i, NameEntryPropsSerializer, nameEntryProps)
                    bitmap = bitmap or 0x4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)

        // bit n of the bitmap tells the constructor that element n was read
        return Subtask(
                bitmap,
                subtaskId,
                subtaskType,
                nameEntryProps
        )
    }

    /**
     * All three elements are optional, so input with none of them decodes with bitmap 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.Subtask", this, 3).also {
        it.addElement("subtaskId", isOptional = true)
        it.addElement("subtaskType", isOptional = true)
        it.addElement("nameEntryProps", isOptional = true)
    }

    /**
     * Each string is compared against the empty-string literal and skipped when equal, unless
     * shouldEncodeElementDefault is true. nameEntryProps is skipped when null.
     */
    override fun serialize(encoder: Encoder, obj: Subtask) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.subtaskId != "") compositeOutput.encodeStringElement(descriptor, 0, obj.subtaskId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.subtaskType != "") compositeOutput.encodeStringElement(descriptor, 1, obj.subtaskType)
        // The nullable variant is used here because nameEntryProps may be null when the encoder
        // asks for defaults to be written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.nameEntryProps != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, NameEntryPropsSerializer, obj.nameEntryProps)

        // endStructure finishes the structure begun above.
        compositeOutput.endStructure(descriptor)
    }
}
