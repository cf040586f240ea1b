// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
import com.x.thrift.onboarding.injections.thriftjava.SurveyKeySegmentIdPair
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Converts SurveyKeySegmentIdPair to and from kotlinx.serialization formats as two required
 * elements: a nested SurveyKey handled by SurveyKeySerializer, and a Long segment id. It sits
 * between SurveyCandidateInfoSerializer, which calls it for its first element, and
 * SurveyKeySerializer, which it calls in turn. deserialize tracks which elements arrived in a
 * bitmask passed to the constructor. serialize writes both elements without any condition.
 */
object SurveyKeySegmentIdPairSerializer : GeneratedSerializer<SurveyKeySegmentIdPair> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.SurveyKeySegmentIdPair",
        this,
        2
    ).apply {
        addElement("surveyKey", false)
        addElement("segmentId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SurveyKeySerializer,
        LongSerializer
    )

    override fun deserialize(decoder: Decoder): SurveyKeySegmentIdPair {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 0 marks surveyKey and bit 1 marks segmentId. A full input gives 3; an input lacking
        // the key gives 2 and leaves surveyKey null.
        var fieldPresentFlags = 0
        var surveyKey: SurveyKey? = null
        // Starts at 0 because a Long local cannot be null. A missing segment id reaches the
        // constructor as 0 with bit 1 clear.
        var segmentId: Long = 0

        loop@ while (true) {
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The nested key is decoded as its own structure, with its begin and end calls
                    // made inside SurveyKeySerializer.
                    surveyKey = composite.decodeSerializableElement(
                        desc,
                        0,
                        SurveyKeySerializer,
                        surveyKey
                    )
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                1 -> {
                    segmentId = composite.decodeLongElement(desc, 1)
                    fieldPresentFlags = fieldPresentFlags or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(desc)

        return SurveyKeySegmentIdPair(
            fieldPresentFlags,
            surveyKey,
            segmentId
        )
    }

    override fun serialize(encoder: Encoder, value: SurveyKeySegmentIdPair) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(
            desc,
            0,
            SurveyKeySerializer,
            value.surveyKey
        )
        output.encodeLongElement(desc, 1, value.segmentId)
        output.endStructure(desc)
    }
}
