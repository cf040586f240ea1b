/*
 * Serializes TimelineKey.CreatorSubscriptionsTimeline as a structure holding one required element,
 * "value", whose contents VoidSerializer reads and writes. The decode path calls beginStructure,
 * runs an index loop, then calls endStructure, and passes the decoded value with a presence mask
 * to the constructor. Encoding mirrors this with a single element write.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object CreatorSubscriptionsTimelineSerializer : GeneratedSerializer<TimelineKey.CreatorSubscriptionsTimeline> {
	/**
	 * The serial name is the full class path string. The trailing 1 is the element count, which
	 * the single addElement call fills.
	 */
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CreatorSubscriptionsTimeline", this, 1).apply {
		addElement("value", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		VoidSerializer
	)

	override fun deserialize(decoder: Decoder): TimelineKey.CreatorSubscriptionsTimeline {
		var local0: Void? = null
		// bit 0 is set once "value" has been read
		var seenMask = 0
		val composite = decoder.beginStructure(descriptor)
		var doContinue = true
		while (doContinue) {
			// The loop asks the decoder for the next index, so elements come in whatever order the
			// format yields. With one element, only 0 and -1 are accepted.
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> {
					doContinue = false
				}
				0 -> {
					local0 = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// endStructure must follow the loop and come before the return, so the decoder has
		// finished this structure before the caller continues reading.
		composite.endStructure(descriptor)
		return TimelineKey.CreatorSubscriptionsTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.CreatorSubscriptionsTimeline) {
		val composite = encoder.beginStructure(descriptor)
		composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
		composite.endStructure(descriptor)
	}
}
