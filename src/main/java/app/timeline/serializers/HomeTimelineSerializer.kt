/*
 * Converts TimelineKey.HomeTimeline to and from a one-element structure whose value is a Void
 * handled by VoidSerializer. Deserialize collects that element in a loop until the decoder signals
 * the end, tracking presence in a mask. It then hands both to the key's serialization constructor.
 * Serialize writes homeTimeline back as element 0.
 */
package app.timeline.serializers

import kotlinx.serialization.encoding.encodeStructure
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object HomeTimelineSerializer : GeneratedSerializer<TimelineKey.HomeTimeline> {
  /**
   * The key carries just one element, value, described by VoidSerializer's descriptor at index 0.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.HomeTimeline")
      {
      		element("value",
      			 VoidSerializer.descriptor)
      	}

  /**
   * The single child serializer lines up with element 0 of the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(VoidSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.HomeTimeline {
    val composite = decoder.beginStructure(descriptor)
    var void: Void? = null
    var reading = true
    // bit mask of the decoded elements, handed to the serialization constructor
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // Passing the earlier Void lets a format merge a duplicate value element into it.
          void = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, void)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // If value was missing, void stays null and the mask stays 0 when handed to the constructor.
    return TimelineKey.HomeTimeline(seen, void)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.HomeTimeline): Unit {
    encoder.encodeStructure(descriptor) {
      // Writes homeTimeline through the same VoidSerializer used for reading, keeping encode and
      // decode symmetric.
      encodeSerializableElement(descriptor, 0, VoidSerializer, value.homeTimeline)
    }
  }
}
