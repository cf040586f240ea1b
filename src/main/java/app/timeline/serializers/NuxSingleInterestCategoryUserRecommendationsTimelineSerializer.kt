/*
 * Converts TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline to and from a
 * structure with one required element, "value" at index 0, holding a TopicId that
 * TopicIdSerializer handles. deserialize gathers the TopicId and a bitmask of seen indexes before
 * calling the constructor. serialize writes topicId back as the sole element, and each method
 * pairs beginStructure with endStructure.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object NuxSingleInterestCategoryUserRecommendationsTimelineSerializer :
  GeneratedSerializer<TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline",
    this, 1).apply {
    addElement("value", false)
  }

  /**
   * Index order must match the descriptor: TopicIdSerializer serves element 0.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TopicIdSerializer)

  public override fun deserialize(decoder: Decoder):
      TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline {
    val descriptor = this.descriptor
    var bitMask0 = 0
    // Remains null, with bitMask0 at 0, when the input carries no element 0, and both reach the
    // constructor that way.
    var local0: TopicId? = null
    val inp = decoder.beginStructure(descriptor)
    var input = inp
    var done0 = false
    while(!done0) {
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
              // Sets the TopicId and bit 0, so one occurrence of index 0 yields seen1 = 1; any
              // other index throws below.
              local0 = input.decodeSerializableElement(descriptor, 0, TopicIdSerializer, local0)
              bitMask0 = bitMask0 or (1 shl 0)
            }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline(seen1 = bitMask0,
        topicId = local0)
  }

  public override fun serialize(encoder: Encoder,
      value: TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline.Companion
    // The descriptor names this element "value", though the property written is topicId.
    output.encodeSerializableElement(descriptor, 0, TopicIdSerializer, value.topicId)
    output.endStructure(descriptor)
  }
}
