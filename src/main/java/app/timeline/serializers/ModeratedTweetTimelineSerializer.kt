/*
 * Maps a ModeratedTweetTimeline key to a structure holding one required Long, written under the
 * key "value" from the userId property and read back into it. Encoding is a single
 * encodeLongElement call. Decoding repeats decodeElementIndex until DECODE_DONE, so the key may
 * appear wherever the format places it, and the collected bit mask goes to the constructor along
 * with the number.
 */
@file:OptIn(InternalSerializationApi::class)
// LongSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ModeratedTweetTimeline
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
object ModeratedTweetTimelineSerializer : GeneratedSerializer<ModeratedTweetTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ModeratedTweetTimeline", this, 1).apply {
    // The element index 0 declared here is the index used in serialize, deserialize and
    // childSerializers. The name "value", not userId, is what appears in the encoded form.
    addElement("value", false)
  }

  override fun serialize(encoder: Encoder, value: ModeratedTweetTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.userId)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ModeratedTweetTimeline {
    var userId: Long = 0
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          userId = composite.decodeLongElement(descriptor, 0)
          // With a single element the mask is simply 1 once the id is read. If the format yields
          // the key twice, the last number decoded overwrites the earlier one.
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor report missing fields
    return ModeratedTweetTimeline(seen, userId)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)
}
