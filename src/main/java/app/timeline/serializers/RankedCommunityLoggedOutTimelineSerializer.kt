/*
 * Handles TimelineKey.RankedCommunityLoggedOutTimeline as a one-element structure whose required
 * element "value" contains a RankedTimelineQuery encoded by RankedTimelineQuerySerializer.
 * Serialize writes that nested query at index 0 inside beginStructure and endStructure.
 * Deserialize reads it in a loop, closes the structure and only then constructs the key, failing
 * if the element never appeared.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.RankedTimelineQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("ALL")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object RankedCommunityLoggedOutTimelineSerializer :
    GeneratedSerializer<TimelineKey.RankedCommunityLoggedOutTimeline> {
  /**
   * Declared with a single slot and one required element, so decoding accepts index 0 and nothing
   * else.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunityLoggedOutTimeline", this, 1).apply {
    addElement("value", false)
  }


  /**
   * RankedTimelineQuerySerializer here must match the serializer used for index 0 in both methods
   * below.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RankedTimelineQuerySerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.RankedCommunityLoggedOutTimeline {
    val input = decoder.beginStructure(descriptor)
    var `value`: RankedTimelineQuery? = null
    var flag0 = true
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        // Nested decoding is delegated to RankedTimelineQuerySerializer, which receives any
        // previously read query as its previous value.
        0 -> `value` = input.decodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer,
            `value`)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    // Closing the structure here, after DECODE_DONE, lets the decoder finish before the null check
    // below.
    input.endStructure(descriptor)
    return TimelineKey.RankedCommunityLoggedOutTimeline(`value` = `value` ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.RankedCommunityLoggedOutTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer,
        `value`.`value`)
    output.endStructure(descriptor)
  }
}
