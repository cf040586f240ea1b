/*
 * Converts TimelineKey.ContentControlsTimeline to and from a one-element structure whose only
 * element, serial name "value", is handled by ContentControlsTimelineSerializer2. deserialize
 * collects that element plus a bit mask of what it saw, then calls the constructor. serialize
 * writes the key's timeline property back under the same element.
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
public object ContentControlsTimelineSerializer : GeneratedSerializer<TimelineKey.ContentControlsTimeline> {
	/**
	 * Passing false to addElement marks "value" as not optional in the descriptor.
	 */
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ContentControlsTimeline", this, 1).apply {
		addElement("value", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		ContentControlsTimelineSerializer2
	)

	override fun deserialize(decoder: Decoder): TimelineKey.ContentControlsTimeline {
		var local0: gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsTimeline? = null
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
					// If "value" repeats, the earlier result is passed in as the previous value
					// and the newer result replaces it, while seenMask stays 1.
					local0 = composite.decodeSerializableElement(descriptor, 0, ContentControlsTimelineSerializer2, local0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return TimelineKey.ContentControlsTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.ContentControlsTimeline) {
		val composite = encoder.beginStructure(descriptor)
		// The Kotlin property is timeline but the written name is "value", so renaming the
		// property leaves the encoded form of this serializer unchanged.
		composite.encodeSerializableElement(descriptor, 0, ContentControlsTimelineSerializer2, value.timeline)
		composite.endStructure(descriptor)
	}
}
