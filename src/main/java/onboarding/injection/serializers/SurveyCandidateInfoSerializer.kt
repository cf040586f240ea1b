// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyCandidateInfo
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
 * Converts SurveyCandidateInfo to and from kotlinx.serialization formats as two required elements.
 * The first is a nested SurveyKeySegmentIdPair, handled by SurveyKeySegmentIdPairSerializer and,
 * through it, by SurveyKeySerializer. The second is a Long candidate id encoded as a primitive.
 * deserialize records which of the two arrived in a two-bit mask given to the constructor.
 * serialize writes both every time, the nested pair first.
 */
object SurveyCandidateInfoSerializer : GeneratedSerializer<SurveyCandidateInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.SurveyCandidateInfo",
        this,
        2
    ).apply {
        addElement("surveyKeySegmentIdPair", false)
        addElement("surveyCandidateId", false)
    }

    /**
     * Order matches the descriptor: index 0 is the pair serializer, and index 1 is LongSerializer
     * for the id, which the methods below encode with the primitive long calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SurveyKeySegmentIdPairSerializer,
        LongSerializer
    )

    override fun deserialize(decoder: Decoder): SurveyCandidateInfo {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var fieldPresentFlags = 0
        var surveyKeySegmentIdPair: SurveyKeySegmentIdPair? = null
        // A primitive local cannot start as null, so a missing id leaves 0 here. Only bit 1 of the
        // mask tells that apart from a real id of 0.
        var surveyCandidateId: Long = 0

        loop@ while (true) {
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    surveyKeySegmentIdPair = composite.decodeSerializableElement(
                        desc,
                        0,
                        SurveyKeySegmentIdPairSerializer,
                        surveyKeySegmentIdPair
                    )
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                1 -> {
                    surveyCandidateId = composite.decodeLongElement(desc, 1)
                    // Reading both elements gives 0b11, that is 3. An input with only the id gives
                    // 2.
                    fieldPresentFlags = fieldPresentFlags or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(desc)

        return SurveyCandidateInfo(
            fieldPresentFlags,
            surveyKeySegmentIdPair,
            surveyCandidateId
        )
    }

    override fun serialize(encoder: Encoder, value: SurveyCandidateInfo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(
            desc,
            0,
            SurveyKeySegmentIdPairSerializer,
            value.surveyKeySegmentIdPair
        )
        // The id is written even when it is 0, since nothing here compares it to a default.
        output.encodeLongElement(desc, 1, value.surveyCandidateId)
        output.endStructure(desc)
    }
}
