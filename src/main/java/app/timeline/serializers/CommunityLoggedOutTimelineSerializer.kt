/*
 * Converts a CommunityLoggedOutTimeline key to and from any kotlinx.serialization format as a
 * structure with one required Long element named "value". The descriptor fixes the serial name and
 * element index 0. serialize and deserialize both address the element by that index, and
 * childSerializers reports LongSerializer for it, so all three must change together if elements
 * are added or reordered.
 */
@file:OptIn(InternalSerializationApi::class)
// LongSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityLoggedOutTimeline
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
object CommunityLoggedOutTimelineSerializer : GeneratedSerializer<CommunityLoggedOutTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityLoggedOutTimeline", this, 1).apply {
    // The wire key is "value", while the property read and written is
    // communityLoggedOutTimelineId, so renaming the property leaves the encoded form unchanged.
    // The false argument marks the element as required.
    addElement("value", false)
  }

  override fun serialize(encoder: Encoder, value: CommunityLoggedOutTimeline) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.communityLoggedOutTimelineId)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): CommunityLoggedOutTimeline {
    var communityLoggedOutTimelineId: Long = 0
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      // Indices arrive in whatever order the format yields them. An unrecognised key reported as
      // CompositeDecoder.UNKNOWN_NAME, or any index other than 0, falls to the else branch and
      // throws.
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          communityLoggedOutTimelineId = composite.decodeLongElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor report missing fields
    return CommunityLoggedOutTimeline(seen, communityLoggedOutTimelineId)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)
}
