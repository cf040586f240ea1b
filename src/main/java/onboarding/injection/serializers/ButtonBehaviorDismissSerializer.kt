/*
 * Converts ButtonBehaviorDismiss to and from any kotlinx.serialization format as a structure with
 * one optional element, feedbackMessage, whose RichText is handled by RichTextSerializer. The
 * descriptor, childSerializers, deserialize and serialize all address that element as index 0, so
 * they must stay aligned.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorDismiss
import com.x.thrift.onboarding.injections.thriftjava.RichText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ButtonBehaviorDismissSerializer : GeneratedSerializer<ButtonBehaviorDismiss> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorDismiss", this, 1).apply {
      // The true flag marks index 0 as optional, so input without feedbackMessage still decodes.
      addElement("feedbackMessage", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    RichTextSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): ButtonBehaviorDismiss {
    val output: ButtonBehaviorDismiss
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var feedbackMessage: RichText? = null
    var seen1 = 0
    var done = true
    // Elements are read until DECODE_DONE clears done. Any index other than 0 throws
    // UnknownFieldException.
    while (done) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = false
        0 -> {
          feedbackMessage = composite.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, feedbackMessage)
          // Bit 1 records that index 0 was read. With no element, the constructor gets a mask of 0
          // and a null feedbackMessage.
          seen1 = seen1 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    output = ButtonBehaviorDismiss(seen1, feedbackMessage)
    return output
  }

  override fun serialize(encoder: Encoder, value: ButtonBehaviorDismiss) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // A null feedbackMessage is written only when the format asks for defaults; otherwise it is
    // left out.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.feedbackMessage != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, value.feedbackMessage)
    }
    composite.endStructure(descriptor)
  }
}
