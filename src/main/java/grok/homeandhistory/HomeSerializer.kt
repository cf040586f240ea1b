/*
 * Serializes Home by hand as a GeneratedSerializer with four indexed elements. Decoding accepts
 * the elements in any order, sets one bit for each index it sees, requires element 0 and fills in
 * defaults for the rest. Encoding always writes element 0 and skips the optional elements when
 * they equal Home's defaults, unless the format asks for defaults. ConfigCompanion uses this
 * object for the Home case.
 */
package grok.homeandhistory

import grok.model.GrokConversationId as ConversationId
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HomeSerializer : GeneratedSerializer<Home> {
  /**
   * The element positions fix the indices 0 to 3 used by childSerializers, deserialize and
   * serialize, so all three must change together; element 0 is required but may hold null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.Config.Home",
              this,
              4,
          )
          .apply {
            addElement("initialConversationId", isOptional = false)
            addElement("initialConversationModelId", isOptional = true)
            addElement("initialConversationQuery", isOptional = true)
            addElement("initialTabIndex", isOptional = true)
          }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          ConversationId.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          Int.serializer(),
      )

  override fun deserialize(decoder: Decoder): Home {
    val descriptor = descriptor

    // Bit i is set once element i has been read; for input holding only elements 0 and 3 the value
    // is 0b1001, which is 9.
    var _bitField0 = 0
    var initialConversationId: ConversationId? = null
    var initialConversationModelId: String? = null
    var initialConversationQuery: String? = null
    // Holds the decoded tab index, which is used only when bit 3 is set.
    var _index = 0

    val composite = decoder.beginStructure(descriptor)
    var shouldContinue = true
    while (shouldContinue) {
      // Indices arrive in input order until DECODE_DONE; any index outside 0 to 3 throws.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldContinue = false
        0 -> {
          initialConversationId =
              composite.decodeNullableSerializableElement(
                  descriptor,
                  0,
                  ConversationId.serializer(),
                  initialConversationId,
              )
          _bitField0 = _bitField0 or (1 shl index)
        }
        1 -> {
          initialConversationModelId =
              composite.decodeNullableSerializableElement(
                  descriptor,
                  1,
                  String.serializer(),
                  initialConversationModelId,
              )
          _bitField0 = _bitField0 or (1 shl index)
        }
        2 -> {
          initialConversationQuery =
              composite.decodeNullableSerializableElement(
                  descriptor,
                  2,
                  String.serializer(),
                  initialConversationQuery,
              )
          _bitField0 = _bitField0 or (1 shl index)
        }
        3 -> {
          _index = composite.decodeIntElement(descriptor, 3)
          _bitField0 = _bitField0 or (1 shl index)
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(descriptor)

    // initialConversationId is required
    if (1 != (_bitField0 and 1)) {
      // The required mask is 1, so any input that lacks element 0 fails with a
      // MissingFieldException, even though the field is nullable.
      throwMissingFieldException(_bitField0, 1, descriptor)
    }
    // 0x8 is bit 3, so an absent tab index becomes 0; an absent model id or query stays null. Both
    // match Home's defaults.
    return Home(
        initialConversationId,
        initialConversationModelId,
        initialConversationQuery,
        if ((_bitField0 and 0x00000008) == 0) 0 else _index,
    )
  }

  override fun serialize(encoder: Encoder, value: Home) {
    val descriptor = descriptor

    val composite = encoder.beginStructure(descriptor)
    // Written even when null, because decoding rejects any input without element 0.
    composite.encodeNullableSerializableElement(
        descriptor,
        0,
        ConversationId.serializer(),
        value.initialConversationId,
    )
    // Example: with Json's default settings, Home(id) writes only element 0, while encodeDefaults
    // = true writes all four elements.
    if (composite.shouldEncodeElementDefault(descriptor, 1) ||
        value.initialConversationModelId != null) {
      composite.encodeNullableSerializableElement(
          descriptor,
          1,
          String.serializer(),
          value.initialConversationModelId,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) ||
        value.initialConversationQuery != null) {
      composite.encodeNullableSerializableElement(
          descriptor,
          2,
          String.serializer(),
          value.initialConversationQuery,
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.initialTabIndex != 0) {
      composite.encodeIntElement(descriptor, 3, value.initialTabIndex)
    }
    composite.endStructure(descriptor)
  }

}
