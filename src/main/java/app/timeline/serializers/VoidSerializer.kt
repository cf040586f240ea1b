/*
 * Defines how a Void value is written and read: as a structure with one optional, nullable String
 * element "placeholder". Other serializers in this package, such as the one for
 * SuperFollowersTimeline, nest it as an element. serialize omits the placeholder when it is null
 * and the format skips defaults. deserialize returns a Void built from the mask and whatever
 * placeholder it found, possibly null.
 */
@file:OptIn(InternalSerializationApi::class)
// StringSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.Void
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

object VoidSerializer : GeneratedSerializer<Void> {
  override val descriptor: SerialDescriptor
      = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.Void", this, 1).apply {
    addElement("placeholder", true)
  }

  override fun serialize(encoder: Encoder, value: Void) {
    val composite = encoder.beginStructure(descriptor)
    // A Void with a null placeholder, under a format that omits defaults, produces an empty
    // structure. Decoding that structure gives back placeholder null with seen 0.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.placeholder !=  null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.placeholder)
    composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): Void {
    var placeholder: String? = null
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          placeholder = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, placeholder)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor apply defaults
    return Void(seen, placeholder)
  }

  /**
   * This must stay nullable to match the nullable element calls in serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
}
