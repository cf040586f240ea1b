/*
 * Maps ToggleWrapperData to and from kotlinx.serialization formats as a five-element structure:
 * style, titleText, state, offContent and onContent, each optional and nullable. Index i must name
 * the same element in the descriptor, in childSerializers() and in the decode and encode branches,
 * because decoding dispatches purely on the index the decoder returns. Decoded values and a
 * presence mask go straight to the constructor. Encoding drops each null element unless defaults
 * are requested.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ToggleContent
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ToggleWrapperData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ToggleWrapperDataSerializer : GeneratedSerializer<ToggleWrapperData> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer0 = String.serializer().nullable
        val serializer1 = RichTextSerializer.nullable
        val serializer2 = Boolean.serializer().nullable
        // offContent and onContent share one element type, so the same ToggleContentSerializer is
        // wrapped as nullable for both index 3 and index 4.
        val serializer3 = ToggleContentSerializer
        return arrayOf(
            serializer0,
            serializer1,
            serializer2,
            serializer3.nullable,
            serializer3.nullable,
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ToggleWrapperData", this, 5).apply {
            addElement("style", true)
            addElement("titleText", true)
            addElement("state", true)
            addElement("offContent", true)
            addElement("onContent", true)
        }

    override fun deserialize(decoder: Decoder): ToggleWrapperData {
        val value = decoder.beginStructure(descriptor)
        var style: String? = null
        var richText: RichText? = null
        // These locals follow element order: bool holds state, toggleContent0 holds offContent and
        // toggleContent1 holds onContent, and they are passed to the constructor in that order.
        var bool: Boolean? = null
        var toggleContent0: ToggleContent? = null
        var toggleContent1: ToggleContent? = null
        var reading = true
        // Bit n is set once element n has been decoded
        var seenMask = 0
        // Elements may arrive in any order or be absent, and each index writes only its own local
        // and bit.
        while (reading) {
            val index = value.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    seenMask = seenMask or 1
                    style =
                        value.decodeNullableSerializableElement(descriptor, 0, String.serializer(), style) as String?
                }
                1 -> {
                    seenMask = seenMask or 2
                    richText =
                        value.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, richText) as RichText?
                }
                2 -> {
                    seenMask = seenMask or 4
                    bool =
                        value.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), bool) as Boolean?
                }
                3 -> {
                    seenMask = seenMask or 8
                    toggleContent0 =
                        value.decodeNullableSerializableElement(descriptor, 3, ToggleContentSerializer, toggleContent0) as ToggleContent?
                }
                4 -> {
                    seenMask = seenMask or 16
                    toggleContent1 =
                        value.decodeNullableSerializableElement(descriptor, 4, ToggleContentSerializer, toggleContent1) as ToggleContent?
                }
                else -> throw UnknownFieldException(index)
            }
        }
        value.endStructure(descriptor)
        // For example, input with only titleText and onContent gives mask 2 + 16 = 18, and the
        // other three fields stay null.
        return ToggleWrapperData(seenMask, style, richText, bool, toggleContent0, toggleContent1)
    }

    override fun serialize(encoder: Encoder, value: ToggleWrapperData) {
        val value2 = value
        val encoder2 = encoder.beginStructure(descriptor)
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value2.style != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value2.style)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value2.titleText != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, value2.titleText)
        }
        // A state of false is non-null and so is always encoded; only a null state is skipped when
        // defaults are not requested.
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value2.state != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value2.state)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || value2.offContent != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 3, ToggleContentSerializer, value2.offContent)
        }
        // offContent and onContent are checked separately, so either one can be written without
        // the other.
        if (encoder2.shouldEncodeElementDefault(descriptor, 4) || value2.onContent != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 4, ToggleContentSerializer, value2.onContent)
        }
        encoder2.endStructure(descriptor)
    }
}
