/*
 * Converts ContentControlsStaticTimeline to and from a structure whose only element,
 * staticTimelineId, is an optional nullable Long. serialize may leave the element out entirely,
 * and deserialize then returns a null id with bit 0 of the mask clear. Both directions wrap
 * Long.serializer() for null. childSerializers reports the same nullable wrapper, so the element
 * description matches what is written.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsStaticTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContentControlsStaticTimelineSerializer2 :
        GeneratedSerializer<ContentControlsStaticTimeline> {
    /**
     * true marks staticTimelineId as optional, so a reader accepts input that lacks it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsStaticTimeline",
			ContentControlsStaticTimelineSerializer2, 1).apply { addElement("staticTimelineId", true) }

    override fun serialize(encoder: Encoder, timeline: ContentControlsStaticTimeline) {
        encoder.beginStructure(ContentControlsStaticTimelineSerializer2.descriptor).let { composite ->
            // the optional field is written only when it is set or defaults are encoded
            if (composite.shouldEncodeElementDefault(ContentControlsStaticTimelineSerializer2.descriptor,
                            0) || timeline.staticTimelineId != null)
                // The nullable variant is needed because the condition can pass with a null id
                // when the format asks for defaults, and an explicit null is then written.
                composite.encodeNullableSerializableElement(ContentControlsStaticTimelineSerializer2.descriptor, 0,
                		Long.serializer(), timeline.staticTimelineId)
            composite.endStructure(ContentControlsStaticTimelineSerializer2.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ContentControlsStaticTimeline {
        val composite = decoder.beginStructure(ContentControlsStaticTimelineSerializer2.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair<Long?, Int>(null, 0)
        var i = 1
        // The loop stops only at -1; an unknown index throws before endStructure is called.
        while (i != 0) when (val index = composite.decodeElementIndex(ContentControlsStaticTimelineSerializer2.descriptor))
        {
            // value starts as null, so a missing element and an explicit null both decode to a
            // null id. Only seen tells them apart: 0 for missing, 1 for the explicit null.
            0 -> Pair(composite.decodeNullableSerializableElement(ContentControlsStaticTimelineSerializer2.descriptor, 0,
                    Long.serializer(), value),
                    seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(ContentControlsStaticTimelineSerializer2.descriptor)
        return ContentControlsStaticTimeline(seen, value)
    }

    /**
     * Nullable, to match the nullable element encoding used in serialize and deserialize.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(Long.serializer().nullable)
}
