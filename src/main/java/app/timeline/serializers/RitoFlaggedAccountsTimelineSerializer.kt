/*
 * Converts TimelineKey.RitoFlaggedAccountsTimeline to and from a structure with one required
 * element, "value", whose content is handled by VoidSerializer. Decoding reads element indices
 * until the end marker, keeps the last decoded value and a mask of seen elements, closes the
 * structure and constructs the key. Encoding writes the value property as element 0 between
 * beginStructure and endStructure.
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
public object RitoFlaggedAccountsTimelineSerializer : GeneratedSerializer<TimelineKey.RitoFlaggedAccountsTimeline> {
	/**
	 * This descriptor is passed to every begin, decode, encode and end call below, so its element
	 * list defines the only accepted index.
	 */
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RitoFlaggedAccountsTimeline", this, 1).apply {
		addElement("value", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		VoidSerializer
	)

	override fun deserialize(decoder: Decoder): TimelineKey.RitoFlaggedAccountsTimeline {
		var local0: Void? = null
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
					// local0 is passed as the previous value, so if "value" repeats, the earlier
					// result is available to VoidSerializer while the later one is decoded.
					local0 = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, local0)
					seenMask = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// Passing seenMask alongside local0 separates a missing element (mask 0, local0 null) from
		// one that was read (mask 1).
		return TimelineKey.RitoFlaggedAccountsTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.RitoFlaggedAccountsTimeline) {
		val composite = encoder.beginStructure(descriptor)
		composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
		composite.endStructure(descriptor)
	}
}
