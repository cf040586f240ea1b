/*
 * Reads and writes TimelineKey.TweetSocialProofTimelineV2 as a structure with one required
 * element, "value", whose nested content is handled by TweetSocialProofSerializer. deserialize
 * loops over element indices, stores the nested object and a presence mask, closes the structure
 * and constructs the key. serialize writes the tweetSocialProof property back as element 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TweetSocialProofTimelineV2Serializer : GeneratedSerializer<TimelineKey.TweetSocialProofTimelineV2> {
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TweetSocialProofTimelineV2", this, 1).apply {
		addElement("value", false)
	}

	/**
	 * Lists TweetSocialProofSerializer for element 0, the same serializer the decode and encode
	 * calls use, so the descriptor's child and the actual read agree.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		TweetSocialProofSerializer
	)

	override fun deserialize(decoder: Decoder): TimelineKey.TweetSocialProofTimelineV2 {
		var local0: gen.twitter.strato.graphql.timelines.timeline_keys.TweetSocialProof? = null
		// bit 0 is set once "value" has been read
		var seenMask = 0
		val composite = decoder.beginStructure(descriptor)
		var doContinue = true
		while (doContinue) {
			// Only index 0 and the -1 end marker are handled. An index of 1 from the input would
			// raise UnknownFieldException(1).
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					doContinue = false
				}
				0 -> {
					// The previous local0 is handed in so that a repeated "value" is decoded with
					// the earlier object available, and the returned object replaces it.
					local0 = composite.decodeSerializableElement(descriptor, 0, TweetSocialProofSerializer, local0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// An empty structure reaches this point with seenMask 0 and local0 null.
		return TimelineKey.TweetSocialProofTimelineV2(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.TweetSocialProofTimelineV2) {
		val composite = encoder.beginStructure(descriptor)
		composite.encodeSerializableElement(descriptor, 0, TweetSocialProofSerializer, value.tweetSocialProof)
		composite.endStructure(descriptor)
	}
}
