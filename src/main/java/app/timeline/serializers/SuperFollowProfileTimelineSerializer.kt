/*
 * Encodes and decodes a SuperFollowProfileTimeline key as a structure with one required Long
 * element, named "value" in the encoded form and userId in the class. Writing is one
 * encodeLongElement call inside beginStructure and endStructure. Reading walks the
 * decodeElementIndex results until DECODE_DONE, keeps the last decoded number and a presence mask,
 * and passes both to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// LongSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SuperFollowProfileTimeline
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
object SuperFollowProfileTimelineSerializer : GeneratedSerializer<SuperFollowProfileTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SuperFollowProfileTimeline", this, 1).apply {
    // Adding an element needs a matching element count, which is fixed at 1 in the descriptor
    // constructor call above, plus new branches in serialize, deserialize and childSerializers.
    addElement("value", false)
  }

  override fun serialize(encoder: Encoder, value: SuperFollowProfileTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.userId)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SuperFollowProfileTimeline {
    var userId: Long = 0
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    // The loop never uses sequential decoding, so it handles formats that report keys in any order
    // or not at all.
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
    return SuperFollowProfileTimeline(seen, userId)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)
}
