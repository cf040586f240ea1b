/*
 * Serializes TimelineKey.RitoActionedTweetsTimeline as a single-element structure whose element
 * "value" holds a Long, read and written with the long-specific composite calls. deserialize runs
 * the begin, index-loop, end sequence and hands the number plus a bit mask to the constructor.
 * serialize writes tweetId back as element 0.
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
public object RitoActionedTweetsTimelineSerializer : GeneratedSerializer<TimelineKey.RitoActionedTweetsTimeline> {
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RitoActionedTweetsTimeline", this, 1).apply {
		addElement("value", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Long.serializer()
	)

	override fun deserialize(decoder: Decoder): TimelineKey.RitoActionedTweetsTimeline {
		var local0: Long = 0L
		// bit 0 is set once "value" has been read
		var seenMask = 0
		val composite = decoder.beginStructure(descriptor)
		var doContinue = true
		while (doContinue) {
			// -1 ends the loop. Any index above 0 throws UnknownFieldException before endStructure
			// is reached.
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					doContinue = false
				}
				0 -> {
					// If "value" repeats, local0 is simply overwritten, so the last number in the
					// input wins.
					local0 = composite.decodeLongElement(descriptor, 0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// With "value" set to 42 the call becomes RitoActionedTweetsTimeline(1, 42). With no
		// "value" it is (0, 0L).
		return TimelineKey.RitoActionedTweetsTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.RitoActionedTweetsTimeline) {
		val composite = encoder.beginStructure(descriptor)
		composite.encodeLongElement(descriptor, 0, value.tweetId)
		composite.endStructure(descriptor)
	}
}
