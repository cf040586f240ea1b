/*
 * Converts FeedbackActionConfig to and from a structure of four optional, nullable elements:
 * prompt, confirmation, hasUndoAction and feedbackUrl. Each element keeps one fixed index that is
 * shared by the descriptor, childSerializers, the decode branches and the encode calls, and its
 * bit in the presence mask is 1 shl index. deserialize accepts any subset of the elements in any
 * order, gathering values and bits until DECODE_DONE, then builds the object from both. serialize
 * writes an element only when it is non-null or when the format asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FeedbackActionConfigSerializer : GeneratedSerializer<FeedbackActionConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig", this, 4).apply {
            // true marks every element optional, so input that omits one still decodes and leaves
            // the matching variable null.
            addElement("prompt", true)
            addElement("confirmation", true)
            addElement("hasUndoAction", true)
            addElement("feedbackUrl", true)
        }

    /**
     * The order here must follow the element indices above. Each serializer is nullable because
     * every property may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): FeedbackActionConfig {
        val dec = decoder.beginStructure(descriptor)
        var value0: String? = null
        var value1: String? = null
        var value2: Boolean? = null
        var value3: String? = null
        // bit mask of the elements that were read
        var seen = 0
        // Example: input holding only prompt and feedbackUrl sets bits 1 and 8, so the constructor
        // gets seen = 9 with value1 and value2 still null.
        loop@ while (true) {
            // decodeElementIndex returns the next element's index in the order the input holds
            // them, or DECODE_DONE at the end. An index outside 0..3 stops decoding with
            // UnknownFieldException instead of being skipped.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value0 =
                        dec.decodeNullableSerializableElement(descriptor, i, StringSerializer,
                            value0)
                    // Or-ing keeps the bits set by earlier elements, so the order in which
                    // elements arrive does not change the final mask.
                    seen = seen or 1
                }
                1 -> {
                    value1 =
                        dec.decodeNullableSerializableElement(descriptor, i, StringSerializer,
                            value1)
                    seen = seen or 2
                }
                2 -> {
                    value2 =
                        dec.decodeNullableSerializableElement(descriptor, i, BooleanSerializer,
                            value2)
                    seen = seen or 4
                }
                3 -> {
                    value3 =
                        dec.decodeNullableSerializableElement(descriptor, i, StringSerializer,
                            value3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return FeedbackActionConfig(seen, value0, value1, value2, value3)
    }

    override fun serialize(encoder: Encoder, value: FeedbackActionConfig) {
        val enc = encoder.beginStructure(descriptor)
        // An element is written when the format wants defaults or when its value is non-null. With
        // a format that skips defaults, a null prompt is left out and its variable stays null on
        // decoding.
        if (enc.shouldEncodeElementDefault(descriptor, 0) ||
            value.prompt != null) enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.prompt)
        if (enc.shouldEncodeElementDefault(descriptor, 1) ||
            value.confirmation != null) enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.confirmation)
        if (enc.shouldEncodeElementDefault(descriptor, 2) ||
            value.hasUndoAction != null) enc.encodeNullableSerializableElement(descriptor, 2,
            BooleanSerializer, value.hasUndoAction)
        if (enc.shouldEncodeElementDefault(descriptor, 3) ||
            value.feedbackUrl != null) enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.feedbackUrl)
        enc.endStructure(descriptor)
    }
}
