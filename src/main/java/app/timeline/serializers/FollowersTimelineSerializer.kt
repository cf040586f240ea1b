/*
 * Reads and writes a FollowersTimeline key as a one-element structure whose single required Long
 * element "value" sits at index 0. serialize writes that element between beginStructure and
 * endStructure. deserialize loops over the indices the decoder yields, records index 0 in a bit
 * mask and hands the mask and the value to the type's constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// LongSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowersTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unused")
object FollowersTimelineSerializer : GeneratedSerializer<FollowersTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowersTimeline", this, 1).apply {
    addElement("value", false)
  }

  override fun serialize(encoder: Encoder, value: FollowersTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.value)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FollowersTimeline {
    // Starts at 0 so the constructor always receives a number. Only seen tells whether the key was
    // present: for example, an empty input gives seen 0 and value 0.
    var value: Long = 0
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          value = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // Closing the structure only after DECODE_DONE keeps beginStructure and endStructure paired,
    // so the format can finish reading the object.
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor report missing fields
    return FollowersTimeline(seen, value)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)
}
