/*
 * Encodes and decodes TimelineKey.TweetSocialProofTimeline as a one-element structure whose
 * element "value" is a Long, handled with primitive long calls. The decode loop records the number
 * and sets a presence mask, then closes the structure and builds the key. The encode side writes
 * tweetId under the same element.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object TweetSocialProofTimelineSerializer : GeneratedSerializer<TimelineKey.TweetSocialProofTimeline> {
	/**
	 * The descriptor marks the element as required. The decode loop itself records presence in
	 * seenMask rather than checking it.
	 */
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TweetSocialProofTimeline", this, 1).apply {
		addElement("value", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Long.serializer()
	)

	override fun deserialize(decoder: Decoder): TimelineKey.TweetSocialProofTimeline {
		var local0: Long = 0L
		// bit 0 is set once "value" has been read
		var seenMask = 0
		val composite = decoder.beginStructure(descriptor)
		var doContinue = true
		while (doContinue) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					doContinue = false
				}
				0 -> {
					// A repeated "value" overwrites the earlier number, and the mask stays 1.
					local0 = composite.decodeLongElement(descriptor, 0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return TimelineKey.TweetSocialProofTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.TweetSocialProofTimeline) {
		val composite = encoder.beginStructure(descriptor)
		// tweetId is written as element 0, which decoding reads back as "value".
		composite.encodeLongElement(descriptor, 0, value.tweetId)
		composite.endStructure(descriptor)
	}
}
