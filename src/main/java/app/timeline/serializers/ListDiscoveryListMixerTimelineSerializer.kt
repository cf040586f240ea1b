/*
 * Maps TimelineKey.ListDiscoveryListMixerTimeline onto a one-element structure named by its full
 * class path, using VoidSerializer for the element called "value". Decoding gathers that element
 * and a mask recording whether it appeared, then builds the key. Encoding writes the
 * listDiscoveryListMixerTimeline property back as element 0.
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
public object ListDiscoveryListMixerTimelineSerializer : GeneratedSerializer<TimelineKey.ListDiscoveryListMixerTimeline> {
	override val descriptor: SerialDescriptor =
			PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListDiscoveryListMixerTimeline", this, 1).apply {
		addElement("value", false)
	}

	/**
	 * The array follows descriptor index order, so its single entry serves element 0.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		VoidSerializer
	)

	override fun deserialize(decoder: Decoder): TimelineKey.ListDiscoveryListMixerTimeline {
		var local0: Void? = null
		// bit 0 is set once "value" has been read
		var seenMask = 0
		val composite = decoder.beginStructure(descriptor)
		var doContinue = true
		while (doContinue) {
			// For example, an input holding just "value" yields index 0, then -1, giving seenMask
			// 1. An empty structure yields -1 at once and leaves seenMask 0 and local0 null.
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
		return TimelineKey.ListDiscoveryListMixerTimeline(seenMask, local0)
	}

	override fun serialize(encoder: Encoder, value: TimelineKey.ListDiscoveryListMixerTimeline) {
		val composite = encoder.beginStructure(descriptor)
		// The element is written as "value" whatever the property is called, here
		// listDiscoveryListMixerTimeline.
		composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.listDiscoveryListMixerTimeline)
		composite.endStructure(descriptor)
	}
}
