/*
 * Reads and writes InlinePrompt as a thirteen-element structure: rich text, two optional button
 * actions, a pinned flag and several optional attachments, with each nested type delegated to its
 * own serializer. headerText and isPinnedEntry are non-optional, and every other element is
 * optional and nullable. The descriptor, childSerializers and the index literals in deserialize
 * and serialize must stay aligned, because each method addresses elements only by position.
 * impressionCallbacks at index 6 is the only element whose serializer comes from InlinePrompt's
 * lazily built childSerializers array.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.AttachmentContext
import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.Callback
import com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo
import com.x.thrift.onboarding.injections.thriftjava.Image
import com.x.thrift.onboarding.injections.thriftjava.InlinePrompt
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.SurveyCandidateInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object InlinePromptSerializer : GeneratedSerializer<InlinePrompt> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.InlinePrompt", this, 13).apply {
      // Index 0 and index 4 are the only elements flagged false. The descriptor reports them as
      // non-optional, and serialize writes both every time.
      addElement("headerText", false)
      addElement("bodyText", true)
      addElement("primaryAction", true)
      addElement("secondaryAction", true)
      addElement("isPinnedEntry", false)
      addElement("feedbackInfo", true)
      addElement("impressionCallbacks", true)
      addElement("image", true)
      addElement("surveyCandidateInfo", true)
      addElement("socialContext", true)
      addElement("promptUserFacepile", true)
      addElement("injectionIdentifier", true)
      addElement("attachmentContext", true)
    }

  /**
   * The order matches the descriptor. The two non-optional elements use plain serializers, and all
   * others are wrapped with nullable so that null can be encoded.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    RichTextSerializer,
    RichTextSerializer.nullable,
    ButtonActionSerializer.nullable,
    ButtonActionSerializer.nullable,
    BooleanSerializer,
    FeedbackInfoSerializer.nullable,
    (InlinePrompt.childSerializers[6].value as KSerializer<List<String>>).nullable,
    ImageSerializer.nullable,
    SurveyCandidateInfoSerializer.nullable,
    RichTextSerializer.nullable,
    PromptUserFacepileSerializer.nullable,
    StringSerializer.nullable,
    AttachmentContextSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): InlinePrompt {
    val output: InlinePrompt
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // Only entry 6 is read from this array, forcing its lazy value when impressionCallbacks is
    // decoded.
    val serializers: Array<out Lazy<KSerializer<*>>> = InlinePrompt.childSerializers
    // headerText starts as null and is set only when index 0 is read. isPinnedEntry starts as
    // false, and every other local starts as null.
    var headerText: RichText? = null
    var bodyText: RichText? = null
    var primaryAction: ButtonAction? = null
    var secondaryAction: ButtonAction? = null
    var isPinnedEntry = false
    var feedbackInfo: FeedbackInfo? = null
    var impressionCallbacks: List<String>? = null
    var image: Image? = null
    var surveyCandidateInfo: SurveyCandidateInfo? = null
    var socialContext: RichText? = null
    var promptUserFacepile: PromptUserFacepile? = null
    var injectionIdentifier: String? = null
    var attachmentContext: AttachmentContext? = null
    // Bit values are 1 shl index. Input with only headerText and isPinnedEntry gives 1 + 16 = 17,
    // and adding attachmentContext gives 17 + 4096 = 4113.
    var seen1 = 0
    var done = true
    while (done) {
      // Elements may arrive in any order. DECODE_DONE stops the loop, and any index above 12
      // throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = false
        0 -> {
          // The non-nullable decode call matches the plain RichTextSerializer listed for index 0
          // in childSerializers.
          headerText = composite.decodeSerializableElement(descriptor, 0, RichTextSerializer, headerText)
          seen1 = seen1 or 1
        }
        1 -> {
          bodyText = composite.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, bodyText)
          seen1 = seen1 or 2
        }
        2 -> {
          primaryAction = composite.decodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, primaryAction)
          seen1 = seen1 or 4
        }
        3 -> {
          secondaryAction = composite.decodeNullableSerializableElement(descriptor, 3, ButtonActionSerializer, secondaryAction)
          seen1 = seen1 or 8
        }
        4 -> {
          // A repeated index 4 simply overwrites the flag with the later value.
          isPinnedEntry = composite.decodeBooleanElement(descriptor, 4)
          seen1 = seen1 or 16
        }
        5 -> {
          feedbackInfo = composite.decodeNullableSerializableElement(descriptor, 5, FeedbackInfoSerializer, feedbackInfo)
          seen1 = seen1 or 32
        }
        6 -> {
          impressionCallbacks = composite.decodeNullableSerializableElement(descriptor, 6, serializers[6].value as KSerializer<List<String>?>, impressionCallbacks)
          seen1 = seen1 or 64
        }
        7 -> {
          image = composite.decodeNullableSerializableElement(descriptor, 7, ImageSerializer, image)
          seen1 = seen1 or 128
        }
        8 -> {
          surveyCandidateInfo = composite.decodeNullableSerializableElement(descriptor, 8, SurveyCandidateInfoSerializer, surveyCandidateInfo)
          seen1 = seen1 or 256
        }
        9 -> {
          socialContext = composite.decodeNullableSerializableElement(descriptor, 9, RichTextSerializer, socialContext)
          seen1 = seen1 or 512
        }
        10 -> {
          promptUserFacepile = composite.decodeNullableSerializableElement(descriptor, 10, PromptUserFacepileSerializer, promptUserFacepile)
          seen1 = seen1 or 1024
        }
        11 -> {
          injectionIdentifier = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, injectionIdentifier)
          seen1 = seen1 or 2048
        }
        12 -> {
          attachmentContext = composite.decodeNullableSerializableElement(descriptor, 12, AttachmentContextSerializer, attachmentContext)
          seen1 = seen1 or 4096
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // All thirteen locals and the mask go to the constructor in descriptor order, with absent
    // elements still holding their starting values.
    output = InlinePrompt(seen1, headerText, bodyText, primaryAction, secondaryAction, isPinnedEntry, feedbackInfo, impressionCallbacks, image, surveyCandidateInfo, socialContext, promptUserFacepile, injectionIdentifier, attachmentContext)
    return output
  }

  override fun serialize(encoder: Encoder, value: InlinePrompt) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // The two non-optional elements, 0 and 4, are written with no default check, so every encoded
    // prompt carries its header and its pinned flag.
    composite.encodeSerializableElement(descriptor, 0, RichTextSerializer, value.headerText)
    // Each optional element is skipped when it is null, unless the format requests defaults. With
    // defaults off, a prompt that has only headerText set encodes two elements: the header and the
    // pinned flag.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bodyText != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, value.bodyText)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.primaryAction != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, ButtonActionSerializer, value.primaryAction)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.secondaryAction != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, ButtonActionSerializer, value.secondaryAction)
    }
    composite.encodeBooleanElement(descriptor, 4, value.isPinnedEntry)
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.feedbackInfo != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, FeedbackInfoSerializer, value.feedbackInfo)
    }
    // Uses the same lazy index-6 entry as deserialize, so whatever InlinePrompt supplies there
    // governs both directions.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.impressionCallbacks != null) {
      composite.encodeNullableSerializableElement(descriptor, 6, InlinePrompt.childSerializers[6].value as KSerializer<List<Callback>>, value.impressionCallbacks)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.image != null) {
      composite.encodeNullableSerializableElement(descriptor, 7, ImageSerializer, value.image)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.surveyCandidateInfo != null) {
      composite.encodeNullableSerializableElement(descriptor, 8, SurveyCandidateInfoSerializer, value.surveyCandidateInfo)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.socialContext != null) {
      composite.encodeNullableSerializableElement(descriptor, 9, RichTextSerializer, value.socialContext)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.promptUserFacepile != null) {
      composite.encodeNullableSerializableElement(descriptor, 10, PromptUserFacepileSerializer, value.promptUserFacepile)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 11) || value.injectionIdentifier != null) {
      composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.injectionIdentifier)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 12) || value.attachmentContext != null) {
      composite.encodeNullableSerializableElement(descriptor, 12, AttachmentContextSerializer, value.attachmentContext)
    }
    composite.endStructure(descriptor)
  }
}
