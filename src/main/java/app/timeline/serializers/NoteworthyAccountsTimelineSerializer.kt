/*
 * Writes and reads TimelineKey.NoteworthyAccountsTimeline as a structure with one required
 * element, whose TopicId is handled by TopicIdSerializer. The element is named "value", while the
 * key's property and the local variable are called topicId. The three names differ, but all refer
 * to index 0 in the descriptor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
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
public object NoteworthyAccountsTimelineSerializer :
    GeneratedSerializer<TimelineKey.NoteworthyAccountsTimeline> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NoteworthyAccountsTimeline", this, 1).apply {
    addElement("value", false)
  }


  /**
   * TopicIdSerializer must stay at position 0 so it matches the one element the descriptor
   * declares.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TopicIdSerializer)


  public override fun deserialize(decoder: Decoder): TimelineKey.NoteworthyAccountsTimeline {
    val input = decoder.beginStructure(descriptor)
    var topicId: TopicId? = null
    var flag0 = true
    // Collects elements until DECODE_DONE; any index besides 0 throws UnknownFieldException.
    mainLoop@while (flag0) {
      when (val index = input.decodeElementIndex(descriptor)) {
        // The topicId read so far is passed as the previous value, so a repeated element is
        // decoded with the earlier TopicId available to TopicIdSerializer.
        0 -> topicId = input.decodeSerializableElement(descriptor, 0, TopicIdSerializer,
            topicId)
        CompositeDecoder.DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The exception names "value", the encoded element name, not the property topicId.
    return TimelineKey.NoteworthyAccountsTimeline(topicId = topicId ?:
        throw MissingFieldException("value", descriptor.serialName))
  }


  public override fun serialize(encoder: Encoder, `value`: TimelineKey.NoteworthyAccountsTimeline) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, TopicIdSerializer, `value`.topicId)
    output.endStructure(descriptor)
  }
}
