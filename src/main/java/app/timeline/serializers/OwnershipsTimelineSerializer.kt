/*
 * Reads and writes TimelineKey.OwnershipsTimeline as a structure with one required Long element
 * named "value". It uses the primitive long calls of the composite decoder and encoder rather than
 * a nested serializer. The decoded number and a presence mask go to the constructor, and encoding
 * writes the key's userId under the same element.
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
public object OwnershipsTimelineSerializer : GeneratedSerializer<TimelineKey.OwnershipsTimeline> {
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.OwnershipsTimeline", this, 1).apply {
		addElement("value", false)
	}

	/**
	 * Long.serializer() describes element 0 as a long, which matches the decodeLongElement and
	 * encodeLongElement calls below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Long.serializer()
	)

	override fun deserialize(decoder: Decoder): TimelineKey.OwnershipsTimeline {
		// 0L is only a starting value. When "value" is missing, the constructor receives 0L
		// together with seenMask 0, so the mask, not the number, records the absence.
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
					local0 = composite.decodeLongElement(descriptor, 0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		return TimelineKey.OwnershipsTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.OwnershipsTimeline) {
		val composite = encoder.beginStructure(descriptor)
		// userId is stored under the serial name "value".
		composite.encodeLongElement(descriptor, 0, value.userId)
		composite.endStructure(descriptor)
	}
}
