/*
 * Converts a BusinessProfileTeamTimeline to and from any kotlinx.serialization format as a
 * two-element structure: a Long businessProfileId at index 0 and a String teamName at index 1. The
 * descriptor fixes the element names and indices that deserialize matches on and serialize writes
 * to, and childSerializers lists the element serializers in that same index order. Both elements
 * are optional. Decoding falls back to 0 and an empty string, and encoding leaves out a value
 * equal to that default unless the format asks for defaults to be written.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.BusinessProfileTeamTimeline
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BusinessProfileTeamTimelineSerializer2 :
    GeneratedSerializer<BusinessProfileTeamTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.BusinessProfileTeamTimeline",
        this,
        2
    ).apply {
        // The second argument true marks the element as optional, so input that lacks
        // businessProfileId or teamName still decodes without a MissingFieldException.
        addElement("businessProfileId", true)
        addElement("teamName", true)
    }

    override fun deserialize(decoder: Decoder): BusinessProfileTeamTimeline {
        return decoder.decodeStructure(descriptor) {
            // These starting values are the defaults used for absent elements, and they equal the
            // values serialize skips, so an omitted element decodes back to the same object.
            var businessProfileId = 0L
            var teamName = ""
            while (true) {
                // Indices follow the order of addElement calls. If the input repeats an element,
                // the later read overwrites the earlier one, so the last occurrence wins.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> businessProfileId = decodeLongElement(descriptor, 0)
                    1 -> teamName = decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
            // decodeStructure calls endStructure after this block returns, so the object is built
            // only after the whole structure has been read.
            BusinessProfileTeamTimeline(
                businessProfileId = businessProfileId,
                teamName = teamName
            )
        }
    }

    override fun serialize(encoder: Encoder, value: BusinessProfileTeamTimeline) {
        encoder.encodeStructure(descriptor) {
            // For example, businessProfileId 0 with teamName "sales" writes only teamName unless
            // the format encodes defaults, and decoding that output gives back 0 from the default
            // above.
            if (shouldEncodeElementDefault(descriptor, 0) || value.businessProfileId != 0L) {
                encodeLongElement(descriptor, 0, value.businessProfileId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.teamName != "") {
                encodeStringElement(descriptor, 1, value.teamName)
            }
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor indices: Long for index 0 and String for index 1.
        return arrayOf(Long.serializer(), String.serializer())
    }

}
