/*
 * Serializes TimelineKey.TopicNearbyTimeline as a structure with a single required element,
 * "value", that wraps the key's nearby property, a NearbyTimeline, via NearbyTimelineSerializer.
 * Decoding stores the element in the local nearby, stops at DECODE_DONE and closes the structure.
 * It then requires nearby to be non-null before building the key.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.NearbyTimeline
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
public object TopicNearbyTimelineSerializer : GeneratedSerializer<TimelineKey.TopicNearbyTimeline> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopicNearbyTimeline", this, 1).apply {
    // Marked non-optional; deserialize enforces this, so leaving the element out of the input is
    // an error rather than a default.
    addElement("value", false)
  }


  /**
   * Position 0 holds NearbyTimelineSerializer, matching the element index used in deserialize and
   * serialize.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NearbyTimelineSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.TopicNearbyTimeline {
    val input = decoder.beginStructure(descriptor)
    var nearby: NearbyTimeline? = null
    var flag0 = true
    mainLoop@while (flag0) {
      // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so extra elements stop
      // decoding.
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> nearby = input.decodeSerializableElement(descriptor, 0, NearbyTimelineSerializer,
            nearby)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: a structure that yields DECODE_DONE straight away leaves nearby null, and the elvis
    // throws MissingFieldException with "value" and this descriptor's serial name.
    return TimelineKey.TopicNearbyTimeline(nearby = nearby ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.TopicNearbyTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, NearbyTimelineSerializer,
        `value`.nearby)
    output.endStructure(descriptor)
  }
}
