/*
 * Converts a PodcastSocialProofTimeline key to and from a structure with a single optional,
 * nullable String element "episodeId" at index 0. serialize decides on each call whether to emit
 * that element, and deserialize collects it if present; otherwise both leave the structure empty.
 * The resulting mask, 0 or 1, and the possibly null id are passed to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// StringSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.PodcastSocialProofTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("unused")
object PodcastSocialProofTimelineSerializer2 : GeneratedSerializer<PodcastSocialProofTimeline> {
  override val descriptor: SerialDescriptor
      = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.PodcastSocialProofTimeline", this, 1).apply {
    // The true argument marks the element optional, which lets serialize skip it and lets
    // deserialize finish with seen still 0.
    addElement("episodeId", true)
  }

  override fun serialize(encoder: Encoder, value: PodcastSocialProofTimeline) {
    val composite = encoder.beginStructure(descriptor)
    // The null check and shouldEncodeElementDefault decide together. A non-null id is always
    // emitted, while a null one is emitted only when the format's policy asks for default values,
    // and then as an explicit null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.episodeId != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.episodeId)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): PodcastSocialProofTimeline {
    var episodeId: String? = null
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // A null in the input is accepted here and still sets seen to 1, even though that value
          // equals the default.
          episodeId = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, episodeId)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor apply defaults
    return PodcastSocialProofTimeline(seen, episodeId)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
}
