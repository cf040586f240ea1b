// Built like a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Converts SurveyKey to and from kotlinx.serialization formats as two required primitive elements,
 * a Long survey id and an Int survey version. Both directions use the primitive long and int
 * element calls. deserialize records which elements arrived in a two-bit mask, and serialize
 * writes both without any condition.
 */
object SurveyKeySerializer : GeneratedSerializer<SurveyKey> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SurveyKey", this, 2).apply {
            addElement("surveyId", false)
            addElement("surveyVersion", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): SurveyKey {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 0 is surveyId and bit 1 is surveyVersion. Input with only a survey id gives 1, and
        // the missing version stays 0.
        var fieldPresentFlags = 0
        var surveyId: Long = 0
        var surveyVersion: Int = 0

        loop@ while (true) {
            when (val i = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    surveyId = composite.decodeLongElement(desc, 0)
                    fieldPresentFlags = fieldPresentFlags or 0b1
                }
                1 -> {
                    surveyVersion = composite.decodeIntElement(desc, 1)
                    fieldPresentFlags = fieldPresentFlags or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(desc)

        // Argument order follows this constructor, which takes surveyId before the bitmask. The
        // constructors called by the other serializers in this package take the mask first.
        return SurveyKey(
            surveyId,
            fieldPresentFlags,
            surveyVersion
        )
    }

    override fun serialize(encoder: Encoder, value: SurveyKey) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Both values are written even when they are 0, because no default check guards either
        // call.
        output.encodeLongElement(desc, 0, value.surveyId)
        output.encodeIntElement(desc, 1, value.surveyVersion)
        output.endStructure(desc)
    }
}
