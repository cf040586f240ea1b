/*
 * Maps a FullCover to and from a nine-element kotlinx.serialization structure. Primary text,
 * primary button action and client event info are required, and the other six elements are
 * optional and nullable. Rich text, button action, image, dismiss info and client event info use
 * the serializers in this package, while the impression callback list comes from entry 7 of
 * FullCover.childSerializers. deserialize fills one local per element, plus a bit mask, in
 * whatever order the decoder yields them. serialize writes them back in index order and skips
 * optional ones that are null unless the format asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
import com.x.thrift.onboarding.injections.thriftjava.FullCover
import com.x.thrift.onboarding.injections.thriftjava.Image
import com.x.thrift.onboarding.injections.thriftjava.Callback as ImpressionCallback
import com.x.thrift.onboarding.injections.thriftjava.RichText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FullCoverSerializer : GeneratedSerializer<FullCover> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FullCover", this, 9).apply {
      addElement("primaryText", isOptional = false)
      addElement("secondaryText", isOptional = true)
      addElement("primaryButtonAction", isOptional = false)
      addElement("secondaryButtonAction", isOptional = true)
      addElement("image", isOptional = true)
      addElement("detailText", isOptional = true)
      addElement("dismissInfo", isOptional = true)
      addElement("impressionCallbacks", isOptional = true)
      addElement("clientEventInfo", isOptional = false)
    }

  /**
   * Each array position must equal the element's index in the descriptor, and the optional
   * elements are wrapped with nullable so a format can carry an explicit null for them.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = FullCover.childSerializers
    return arrayOf(RichTextSerializer, RichTextSerializer.nullable,
        ButtonActionSerializer, ButtonActionSerializer.nullable, ImageSerializer.nullable,
        RichTextSerializer.nullable, DismissInfoSerializer.nullable, (childSerializers[7].value as
        KSerializer<List<ImpressionCallback?>>).nullable, ClientEventInfoSerializer)
  }

  override fun deserialize(decoder: Decoder): FullCover {
    val serialDesc = descriptor
    val compositeDecoder = decoder.beginStructure(serialDesc)
    val childSerializers = FullCover.childSerializers
    // bit mask of the elements read so far
    var index = 0
    // Each local starts as null and stays null if its element never appears; the mask, not the
    // null, records whether the element was read.
    var primaryText: RichText? = null
    var secondaryText: RichText? = null
    var primaryButtonAction: ButtonAction? = null
    var secondaryButtonAction: ButtonAction? = null
    var image: Image? = null
    var detailText: RichText? = null
    var dismissInfo: DismissInfo? = null
    var impressionCallbacks: List<ImpressionCallback?>? = null
    var clientEventInfo: ClientEventInfo? = null
    var done = false
    while (!done) {
      // decodeElementIndex returns -1 once the structure is exhausted and an element index for
      // each entry present, and any index beyond 8 is rejected with UnknownFieldException.
      when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
        -1 -> done = true
        0 -> {
          primaryText = compositeDecoder.decodeSerializableElement(serialDesc, 0,
              RichTextSerializer, primaryText)
          index = index or 1
        }

        // Optional elements go through the nullable decode path so an explicit null in the input
        // is accepted, while required ones use the plain path.
        1 -> {
          secondaryText = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1,
              RichTextSerializer, secondaryText)
          index = index or 2
        }

        2 -> {
          primaryButtonAction =
            compositeDecoder.decodeSerializableElement(serialDesc, 2, ButtonActionSerializer,
                primaryButtonAction)
          index = index or 4
        }

        3 -> {
          secondaryButtonAction =
            compositeDecoder.decodeNullableSerializableElement(serialDesc, 3,
                ButtonActionSerializer, secondaryButtonAction)
          index = index or 8
        }

        4 -> {
          image = compositeDecoder.decodeNullableSerializableElement(serialDesc, 4,
              ImageSerializer, image)
          index = index or 16
        }

        5 -> {
          detailText = compositeDecoder.decodeNullableSerializableElement(serialDesc, 5,
              RichTextSerializer, detailText)
          index = index or 32
        }

        6 -> {
          dismissInfo = compositeDecoder.decodeNullableSerializableElement(serialDesc, 6,
              DismissInfoSerializer, dismissInfo)
          index = index or 64
        }

        // The list serializer comes from the companion array and is cast to accept a null list,
        // matching the nullable local.
        7 -> {
          impressionCallbacks = compositeDecoder.decodeNullableSerializableElement(serialDesc, 7,
              childSerializers[7].value as KSerializer<List<ImpressionCallback?>?>,
              impressionCallbacks)
          index = index or 128
        }

        8 -> {
          clientEventInfo = compositeDecoder.decodeSerializableElement(serialDesc, 8,
              ClientEventInfoSerializer, clientEventInfo)
          index = index or 256
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // This runs only after the loop sees -1, so an UnknownFieldException or an element error
    // leaves the method before the structure is closed.
    compositeDecoder.endStructure(serialDesc)
    // Mask example: an input holding only elements 0, 2 and 8 gives 1 + 4 + 256 = 261, which is
    // passed first along with all nine values, the six absent ones being null.
    return FullCover(index, primaryText, secondaryText, primaryButtonAction, secondaryButtonAction,
        image, detailText, dismissInfo, impressionCallbacks, clientEventInfo)
  }

  override fun serialize(encoder: Encoder, value: FullCover) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    val childSerializers = FullCover.childSerializers
    // The required elements 0, 2 and 8 are written with no condition, and each optional one in
    // between is guarded.
    output.encodeSerializableElement(serialDesc, 0, RichTextSerializer, value.primaryText)
    val serializer = RichTextSerializer
    // An optional element is written when the encoder wants defaults or the value is non-null, so
    // with a format that omits defaults a null secondaryText leaves no key at all.
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.secondaryText != null) {
      output.encodeNullableSerializableElement(serialDesc, 1, serializer, value.secondaryText)
    }
    output.encodeSerializableElement(serialDesc, 2, ButtonActionSerializer,
        value.primaryButtonAction)
    val serializer2 = ButtonActionSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 3) || value.secondaryButtonAction != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, serializer2,
          value.secondaryButtonAction)
    }
    val serializer3 = ImageSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 4) || value.image != null) {
      output.encodeNullableSerializableElement(serialDesc, 4, serializer3, value.image)
    }
    val serializer4 = RichTextSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 5) || value.detailText != null) {
      output.encodeNullableSerializableElement(serialDesc, 5, serializer4, value.detailText)
    }
    val serializer5 = DismissInfoSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 6) || value.dismissInfo != null) {
      output.encodeNullableSerializableElement(serialDesc, 6, serializer5, value.dismissInfo)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 7) || value.impressionCallbacks != null) {
      output.encodeNullableSerializableElement(serialDesc, 7, childSerializers[7].value as
          KSerializer<List<ImpressionCallback?>?>, value.impressionCallbacks)
    }
    // clientEventInfo is index 8 and is always written, keeping the output in the descriptor's
    // index order.
    output.encodeSerializableElement(serialDesc, 8, ClientEventInfoSerializer,
        value.clientEventInfo)
    output.endStructure(serialDesc)
  }
}
