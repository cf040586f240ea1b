/*
 * Converts TimelineKey.NuxUserRecommendationsTimeline to and from a structure with one required
 * element "value", whose content is a Void handled by VoidSerializer. The key's placeholder
 * property is what gets written. Decoding restores it through an index loop that also builds a
 * one-bit presence mask for the constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NuxUserRecommendationsTimelineSerializer :
    GeneratedSerializer<TimelineKey.NuxUserRecommendationsTimeline> {
  /**
   * The descriptor declares a single element named "value", marked not optional.
   */
  override val descriptor: SerialDescriptor =
      object :
          PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxUserRecommendationsTimeline", NuxUserRecommendationsTimelineSerializer, 1) {
        init {
          addElement("value", false)
        }
      }

  /**
   * VoidSerializer at position 0 matches the serializer used for element 0 in both deserialize and
   * serialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

  override fun deserialize(decoder: Decoder): TimelineKey.NuxUserRecommendationsTimeline {
    var bit0: Int = 0
    // Nullable, so a missing element leaves it null.
    var field0: Void? = null
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    var done: Boolean = false
    while (!done) {
      when (val index = input.decodeElementIndex(descriptor)){
        // The decoder returns DECODE_DONE once no elements remain, which is the loop's only normal
        // exit.
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> {  
          bit0 = bit0 or (1 shl index)
          field0 = input.decodeSerializableElement(descriptor, index, VoidSerializer, field0)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure opened at the start. It must run after every element has been consumed.
    input.endStructure(descriptor)
    return TimelineKey.NuxUserRecommendationsTimeline(bit0, field0)
  }

  override fun serialize(encoder: Encoder, `value`: TimelineKey.NuxUserRecommendationsTimeline) {
    var output: CompositeEncoder = encoder.beginStructure(descriptor)
    // The placeholder property is always written as element 0, under the name "value".
    output.encodeSerializableElement<Void>(descriptor, 0, VoidSerializer, value.placeholder)
    output.endStructure(descriptor)
  }
}
