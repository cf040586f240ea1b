/*
 * Wraps a CallToActionTileContent as TileContent.CallToAction, reading and writing it as a
 * structure with one required element "value" handled by CallToActionTileContentSerializer.
 * deserialize collects element indexes until DECODE_DONE, keeps the last content read and a
 * bitmask with bit 1 for element 0, then builds the wrapper from both. serialize always writes the
 * callToAction property as element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.CallToActionTileContent
import com.x.thrift.onboarding.injections.thriftjava.TileContent.CallToAction as TileContentCallToAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TileContentCallToActionSerializer : GeneratedSerializer<TileContentCallToAction> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TileContent.CallToAction",
      this, 1).apply {
      addElement("value", false)
      }

  /**
   * Lists the serializer for element 0 only, matching the single element in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CallToActionTileContentSerializer)

  override fun deserialize(decoder: Decoder): TileContentCallToAction {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var flag0 = true
    var index = 0
    var value: CallToActionTileContent? = null

    while (flag0) {
      when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
        // If element 0 appears twice, the second decode gets the first result as its previous
        // value and replaces it.
        0 -> value = compositeDecoder.decodeSerializableElement(descriptor, 0,
            CallToActionTileContentSerializer, value).also {
            index = index or 1
        }
        // DECODE_DONE ends the loop; any index other than 0 throws UnknownFieldException before
        // endStructure is reached.
        DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // index is the bitmask of the fields that were read
    return TileContentCallToAction(index, value)
  }

  override fun serialize(encoder: Encoder, value: TileContentCallToAction) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0, CallToActionTileContentSerializer,
        value.callToAction)
    compositeEncoder.endStructure(descriptor)
  }
}
