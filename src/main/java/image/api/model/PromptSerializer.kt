/*
 * Serializes Prompt with kotlinx.serialization as a structure of three elements: a required text
 * string and two optional booleans. deserialize reads element indices until the decoder reports it
 * is done, records each element it sees in a bitmask, and fails if text never arrived. serialize
 * always writes text, and writes each boolean only when it is true or the format asks for
 * defaults.
 */
package image.api.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PromptSerializer : GeneratedSerializer<Prompt> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.Prompt", this, 3).apply {
      addElement("text", false)
      addElement("isQueryRejected", true)
      addElement("altered", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), Boolean.serializer(), Boolean.serializer())

  override fun deserialize(decoder: Decoder): Prompt {
    val composite = decoder.beginStructure(descriptor)
    var text: String? = null
    var decoding = true
    // Bitmask of decoded elements: 1 for text, 2 for isQueryRejected, 4 for altered, so input
    // holding only text and altered gives 5.
    var seen = 0
    var isQueryRejected = false
    var altered = false
    // Elements may arrive in any order, and a repeated element overwrites the earlier value; an
    // index outside 0 to 2 throws UnknownFieldException.
    while (decoding) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decoding = false
        0 -> {
          text = composite.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          isQueryRejected = composite.decodeBooleanElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          altered = composite.decodeBooleanElement(descriptor, 2)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // "text" is required; the other elements fall back to false
    if ((seen and 1) == 0) {
      // Throws before text!! runs, so that assertion only ever sees a decoded string.
      throwMissingFieldException(seen, 1, descriptor)
    }
    return Prompt(text!!, isQueryRejected, altered)
  }

  override fun serialize(encoder: Encoder, value: Prompt) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.text)
    // False is the default, so it is skipped unless the format encodes defaults; decoding a
    // missing element restores false.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.isQueryRejected) {
      composite.encodeBooleanElement(descriptor, 1, value.isQueryRejected)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.altered) {
      composite.encodeBooleanElement(descriptor, 2, value.altered)
    }
    composite.endStructure(descriptor)
  }
}
