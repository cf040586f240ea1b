/*
 * Turns a ProfileWithRepliesTimeline key into a structure with one required Long under the key
 * "value", taken from userId, and rebuilds the key from such a structure. The descriptor's single
 * element at index 0 ties the three members together. serialize writes index 0, deserialize
 * accepts only index 0 and throws UnknownFieldException for any other, and childSerializers lists
 * LongSerializer for it.
 */
@file:OptIn(InternalSerializationApi::class)
// LongSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileWithRepliesTimeline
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
object ProfileWithRepliesTimelineSerializer : GeneratedSerializer<ProfileWithRepliesTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileWithRepliesTimeline", this, 1).apply {
    addElement("value", false)
  }

  override fun serialize(encoder: Encoder, value: ProfileWithRepliesTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.userId)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ProfileWithRepliesTimeline {
    // The default 0 is no sign of presence. An input that omits the key leaves userId at 0 and
    // seen at 0, and only the mask tells the constructor the key was missing.
    var userId: Long = 0
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          userId = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor report missing fields
    return ProfileWithRepliesTimeline(seen, userId)
  }

  /**
   * Position 0 of this array must describe the same element as index 0 of the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)
}
