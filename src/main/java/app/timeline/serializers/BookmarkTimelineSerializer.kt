/*
 * Reads and writes a TimelineKey.BookmarkTimeline as a structure with one required element,
 * "value", whose content is handled by VoidSerializer. Decoding opens the structure, loops over
 * element indices until the decoder reports the end, then closes it and builds the key from the
 * decoded value and a presence mask. Encoding writes element 0 and nothing else.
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
public object BookmarkTimelineSerializer : GeneratedSerializer<TimelineKey.BookmarkTimeline> {
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BookmarkTimeline", this, 1).apply {
		addElement("value", false)
	}

	/**
	 * Index 0 of this array must line up with the single "value" element added to the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		VoidSerializer
	)

	override fun deserialize(decoder: Decoder): TimelineKey.BookmarkTimeline {
		var local0: Void? = null
		// bit 0 is set once "value" has been read
		var seenMask = 0
		val composite = decoder.beginStructure(descriptor)
		var doContinue = true
		while (doContinue) {
			// -1 is the decoder's end-of-structure signal. Any index other than 0 throws, so an
			// unexpected element fails the whole decode.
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
		composite.endStructure(descriptor)
		// If "value" never appears, seenMask stays 0 and local0 stays null, and both are handed to
		// the constructor unchanged.
		return TimelineKey.BookmarkTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.BookmarkTimeline) {
		val composite = encoder.beginStructure(descriptor)
		composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
		composite.endStructure(descriptor)
	}
}
