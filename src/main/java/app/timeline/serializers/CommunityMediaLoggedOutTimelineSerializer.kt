/*
 * Converts a TimelineKey.CommunityMediaLoggedOutTimeline to and from a one-element structure whose
 * only element is a required Long written under the name "value", even though the Kotlin property
 * is communityMediaLoggedOutTimelineId. serialize writes that Long between beginStructure and
 * endStructure. deserialize reads elements by index until the decoder reports the end, then builds
 * the key or throws. Both directions share the descriptor, so its element name and index 0 must
 * stay in step with the calls below.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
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

object CommunityMediaLoggedOutTimelineSerializer : GeneratedSerializer<TimelineKey.CommunityMediaLoggedOutTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaLoggedOutTimeline", this, 1).apply {
            // false makes the element required, so input without it fails with
            // MissingFieldException instead of falling back to a default.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityMediaLoggedOutTimeline {
        // Null here only means "not read yet", because a decoded Long is never null.
        var `value`: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Indexes arrive in whatever order the input holds them, and any index other than 0 or
            // DECODE_DONE throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                0 -> `value` = compositeDecoder.decodeLongElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened by beginStructure, and must run only after DECODE_DONE so
        // that the pair matches.
        compositeDecoder.endStructure(descriptor)

        // If "value" never appeared, the exception names the serial element "value" and the
        // descriptor's serial name, not the Kotlin property.
        return TimelineKey.CommunityMediaLoggedOutTimeline(
            communityMediaLoggedOutTimelineId = `value` ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.CommunityMediaLoggedOutTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, `value`.communityMediaLoggedOutTimelineId)
        compositeEncoder.endStructure(descriptor)
    }
}
