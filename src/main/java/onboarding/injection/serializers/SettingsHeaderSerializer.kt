/*
 * Reads and writes SettingsHeader as three elements: a required primaryText, an optional nullable
 * secondaryText and an optional nullable image. Both text elements go through RichTextSerializer
 * and the image through ImageSerializer. deserialize accepts elements in any order and records
 * them in a bit mask. serialize always writes primaryText and skips null optional elements unless
 * the format encodes defaults.
 */
package onboarding.injection.serializers

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.x.thrift.onboarding.injections.thriftjava.Image
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SettingsHeader
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class SettingsHeaderSerializer : GeneratedSerializer<SettingsHeader> {
  override val descriptor: SerialDescriptor get() = Companion.descriptor
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    RichTextSerializer,
    RichTextSerializer.nullable,
    ImageSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): SettingsHeader {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // bit mask of the elements that were read
      var seen: Int = 0
      // All three locals start null, and whichever element the input lacks stays null when the
      // header is built.
      var primaryText: RichText? = null
      var secondaryText: RichText? = null
      var image: Image? = null

      var shouldDecode = true
      while (shouldDecode) {
        // Bits 1, 2 and 4 stand for indices 0, 1 and 2, so a header with primaryText and image
        // gives seen = 5.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecode = false
          0 -> {
            // primaryText uses decodeSerializableElement rather than the nullable form, because
            // its element is declared non-null.
            primaryText = decodeSerializableElement(descriptor, 0, RichTextSerializer,
                primaryText)
            seen = seen or 1
          }
          1 -> {
            secondaryText = decodeNullableSerializableElement(descriptor, 1,
                RichTextSerializer, secondaryText)
            seen = seen or 2
          }
          2 -> {
            image = decodeNullableSerializableElement(descriptor, 2, ImageSerializer, image)
            seen = seen or 4
          }
          else -> throw UnknownFieldException(i)
        }
      }

      SettingsHeader(seen, primaryText, secondaryText, image)
    }
  }

  override fun serialize(encoder: Encoder, value: SettingsHeader) {
    val descriptor = this.descriptor
    encoder.encodeStructure(descriptor) {
      // primaryText is written with no default check, because the descriptor marks it required.
      encodeSerializableElement(descriptor, 0, RichTextSerializer, value.primaryText)
      val secondaryText = value.secondaryText
      if (shouldEncodeElementDefault(descriptor, 1) || secondaryText != null) {
        encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, secondaryText)
      }
      val image = value.image
      if (shouldEncodeElementDefault(descriptor, 2) || image != null) {
        encodeNullableSerializableElement(descriptor, 2, ImageSerializer, image)
      }
    }
  }

  companion object {
    val instance = SettingsHeaderSerializer()
    /**
     * The descriptor is built after instance, which becomes its owning serializer, and the
     * descriptor getter reads this value.
     */
    private val descriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.SettingsHeader", instance, 3).apply {
      addElement("primaryText", false)
      addElement("secondaryText", true)
      addElement("image", true)
    }
  }
}
