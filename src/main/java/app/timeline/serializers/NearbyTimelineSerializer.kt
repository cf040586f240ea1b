/*
 * Serializes a NearbyTimeline key as a structure with one optional, nullable String element named
 * "searchText". Because the element is optional, serialize may leave it out and deserialize may
 * never see it. In that case searchText stays null, the mask stays 0, and the constructor receives
 * both. childSerializers reports the nullable String serializer, matching the nullable element
 * calls.
 */
@file:OptIn(InternalSerializationApi::class)
// StringSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.NearbyTimeline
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
object NearbyTimelineSerializer : GeneratedSerializer<NearbyTimeline> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.NearbyTimeline", this, 1).apply {
    addElement("searchText", true)
  }

  override fun serialize(encoder: Encoder, value: NearbyTimeline) {
    val composite = encoder.beginStructure(descriptor)
    // The element is written when the format asks for defaults or the text is non-null. For
    // example, a null searchText under a format that skips defaults produces an empty structure,
    // while a non-null text such as "cafe" is always written.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.searchText !=  null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.searchText)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): NearbyTimeline {
    var searchText: String? = null
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The text decoded so far is passed back as the previous value, so a repeated key
          // reaches the decoder together with the earlier result.
          searchText = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, searchText)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor apply defaults
    return NearbyTimeline(seen, searchText)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
}
