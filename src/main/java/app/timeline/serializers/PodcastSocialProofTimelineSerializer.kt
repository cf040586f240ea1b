/*
 * Converts TimelineKey.PodcastSocialProofTimeline to and from a structure whose required "value"
 * element holds the key's podcastSocialProof, handled by PodcastSocialProofTimelineSerializer2.
 * serialize hands that object to it at index 0 between beginStructure and endStructure.
 * deserialize takes it back the same way and keeps the latest result. The same serializer is
 * listed in childSerializers so the descriptor can describe the element. The property is named
 * podcastSocialProof, while the wire name is "value".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.PodcastSocialProofTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PodcastSocialProofTimelineSerializer : GeneratedSerializer<TimelineKey.PodcastSocialProofTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PodcastSocialProofTimeline", PodcastSocialProofTimelineSerializer, 1) {
            init {
                // Here false marks the element required, and deserialize enforces this itself with
                // the null check after the loop.
                addElement("value", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PodcastSocialProofTimelineSerializer2,
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.PodcastSocialProofTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, PodcastSocialProofTimelineSerializer2, value.podcastSocialProof)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.PodcastSocialProofTimeline {
        var podcastSocialProof0: PodcastSocialProofTimeline? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Passing podcastSocialProof0 back as the previous value gives a repeated element
                // access to what was decoded before; on the first pass it is null.
                0 -> podcastSocialProof0 = compositeDecoder.decodeSerializableElement(descriptor, index = 0, PodcastSocialProofTimelineSerializer2, podcastSocialProof0)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure before the null check lets the decoder finish reading the input
        // even when the exception follows.
        compositeDecoder.endStructure(descriptor)
        val podcastSocialProof = podcastSocialProof0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.PodcastSocialProofTimeline(
            podcastSocialProof = podcastSocialProof,
        )
    }
}
