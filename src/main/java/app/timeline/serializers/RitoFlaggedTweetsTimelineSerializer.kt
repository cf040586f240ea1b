/*
 * Converts RitoFlaggedTweetsTimeline to and from a structure with a single Long element named
 * "value", taken from and stored as tweetId. Writing emits that one long. Reading walks the
 * element indexes until DECODE_DONE and returns the long with a flag for whether it was present.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RitoFlaggedTweetsTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RitoFlaggedTweetsTimelineSerializer : GeneratedSerializer<RitoFlaggedTweetsTimeline>
    {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RitoFlaggedTweetsTimeline",
        this,
        1,
    ).apply { addElement("value", false) }

  /**
   * LongSerializer here matches the primitive decodeLongElement and encodeLongElement calls at
   * index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

  override fun deserialize(decoder: Decoder): RitoFlaggedTweetsTimeline {
    val composite = decoder.beginStructure(descriptor)
    // The default 0L is what the constructor receives when no element 0 arrives, paired with seen
    // 0.
    var tweetId = 0L
    var seen = 0
    var reading = true
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // Input with index 0 twice, say 5 then 9, ends with tweetId 9, since each read
          // overwrites the last.
          tweetId = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return RitoFlaggedTweetsTimeline(seen, tweetId)
  }

  override fun serialize(encoder: Encoder, value: RitoFlaggedTweetsTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.tweetId)
    composite.endStructure(descriptor)
  }
}
