/*
 * Converts UserCreatorSubscriptionsTimeline to and from a structure with one Long element named
 * "value", mapped to the userId property. Both directions use index 0 against the same descriptor.
 * deserialize gathers the long and a presence flag, then hands both to the constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.UserCreatorSubscriptionsTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object UserCreatorSubscriptionsTimelineSerializer : GeneratedSerializer<UserCreatorSubscriptionsTimeline>
    {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.UserCreatorSubscriptionsTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  /**
   * There is one child, LongSerializer, because the element is a primitive long.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

  override fun deserialize(decoder: Decoder): UserCreatorSubscriptionsTimeline {
    val composite = decoder.beginStructure(descriptor)
    // Holds 0L unless element 0 is read. For input value 7, the result is built as (1, 7).
    var userId = 0L
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          userId = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return UserCreatorSubscriptionsTimeline(seen, userId)
  }

  override fun serialize(encoder: Encoder, value: UserCreatorSubscriptionsTimeline) {
    val composite = encoder.beginStructure(descriptor)
    // Writes userId at index 0 under the name "value", including when it is 0.
    composite.encodeLongElement(descriptor, 0, value.userId)
    composite.endStructure(descriptor)
  }
}
