/*
 * Converts a ProfileSpaceTimeline to and from a structure with one required Long element named
 * "value". Deserialize reads element indices until DECODE_DONE, stores the Long for index 0, and
 * records that it was present. After closing the structure, it rejects input that lacked the
 * element. Serialize writes the value property every time, so encoded output always round-trips
 * through deserialize.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileSpaceTimeline
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProfileSpaceTimelineSerializer :
    GeneratedSerializer<ProfileSpaceTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileSpaceTimeline",
        this,
        1
    ).apply {
        // isOptional false: there is no default, and absence is an error during decoding.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): ProfileSpaceTimeline{
        val composite = decoder.beginStructure(descriptor)
        // The 0 is a placeholder. It only reaches the result after hasValueField confirms the
        // element was read.
        var value: Long = 0
        var hasValueField = false
        while (true) {
            // A repeated element keeps the last Long read. An index outside the descriptor throws
            // UnknownFieldException.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    value = composite.decodeLongElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed first, so the missing-field error is raised only after all of
        // this object's input has been read.
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        return ProfileSpaceTimeline(value)
    }

    override fun serialize(encoder: Encoder, value: ProfileSpaceTimeline) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.value)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 uses the built-in Long serializer, matching decodeLongElement and
        // encodeLongElement.
        return arrayOf(Long.serializer())
    }

}
