/*
 * Reads and writes OcfInlinePrompt as a six-element structure: two strings, a nullable
 * AttachmentContext, a required Boolean, a nullable FeedbackInfo and a nullable list of Callback.
 * Each element index is tied to one name in the companion's descriptor, one serializer in
 * childSerializers and one branch in both deserialize and serialize, so all four must change
 * together. Reading collects values and a bit mask and builds the prompt once the decoder is done.
 * Writing leaves out empty strings and nulls unless the format encodes defaults, but always writes
 * isPinnedEntry.
 */
package onboarding.injection.serializers

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.x.thrift.onboarding.injections.thriftjava.AttachmentContext
import com.x.thrift.onboarding.injections.thriftjava.Callback
import com.x.thrift.onboarding.injections.thriftjava.FeedbackInfo
import com.x.thrift.onboarding.injections.thriftjava.OcfInlinePrompt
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

class OcfInlinePromptSerializer : GeneratedSerializer<OcfInlinePrompt> {
  override val descriptor: SerialDescriptor get() = Companion.descriptor
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    AttachmentContextSerializer.nullable,
    BooleanSerializer,
    FeedbackInfoSerializer.nullable,
    (OcfInlinePrompt.childSerializers[5].value as KSerializer<Any>).nullable,
  )

  override fun deserialize(decoder: Decoder): OcfInlinePrompt {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // bit mask of the elements that were read
      var seen: Int = 0
      var content: String? = null
      var injectionIdentifier: String? = null
      var attachmentContext: AttachmentContext? = null
      // This starts at false, so input without isPinnedEntry builds the prompt with false and
      // leaves bit 8 of seen clear.
      var isPinnedEntry: Boolean = false
      var feedbackInfo: FeedbackInfo? = null
      var impressionCallbacks: List<Callback>? = null

      var shouldDecode = true
      while (shouldDecode) {
        // Index k sets bit 2^k, from 1 for content up to 32 for impressionCallbacks. Input with
        // content, isPinnedEntry and impressionCallbacks gives 1 + 8 + 32 = 41. Unknown indices
        // throw UnknownFieldException.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecode = false
          0 -> {
            content = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            injectionIdentifier = decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            // Nested values go through their own serializers, and the current local is passed as
            // the previous value in case the element appears again.
            attachmentContext = decodeNullableSerializableElement(descriptor, 2,
                AttachmentContextSerializer, attachmentContext)
            seen = seen or 4
          }
          3 -> {
            isPinnedEntry = decodeBooleanElement(descriptor, 3)
            seen = seen or 8
          }
          4 -> {
            feedbackInfo = decodeNullableSerializableElement(descriptor, 4, FeedbackInfoSerializer,
                feedbackInfo)
            seen = seen or 16
          }
          5 -> {
            impressionCallbacks = decodeNullableSerializableElement(descriptor, 5,
                OcfInlinePrompt.childSerializers[5].value as KSerializer<List<Callback>?>,
                impressionCallbacks)
            seen = seen or 32
          }
          else -> throw UnknownFieldException(i)
        }
      }

      OcfInlinePrompt(seen, content, injectionIdentifier, attachmentContext, isPinnedEntry,
          feedbackInfo, impressionCallbacks)
    }
  }

  override fun serialize(encoder: Encoder, value: OcfInlinePrompt) {
    val descriptor = this.descriptor
    encoder.encodeStructure(descriptor) {
      // The table is read once per call, and only entry 5 is used, for impressionCallbacks.
      val serializers = OcfInlinePrompt.childSerializers
      if (shouldEncodeElementDefault(descriptor, 0) || value.content != "") {
        encodeStringElement(descriptor, 0, value.content)
      }
      // injectionIdentifier follows the same rule as content: "" is left out unless defaults are
      // encoded.
      if (shouldEncodeElementDefault(descriptor, 1) || value.injectionIdentifier != "") {
        encodeStringElement(descriptor, 1, value.injectionIdentifier)
      }
      val attachmentContext = value.attachmentContext
      if (shouldEncodeElementDefault(descriptor, 2) || attachmentContext != null) {
        encodeNullableSerializableElement(descriptor, 2, AttachmentContextSerializer, attachmentContext)
      }
      // isPinnedEntry is the only required element, so it is written every time, including when it
      // is false.
      encodeBooleanElement(descriptor, 3, value.isPinnedEntry)
      val feedbackInfo = value.feedbackInfo
      if (shouldEncodeElementDefault(descriptor, 4) || feedbackInfo != null) {
        encodeNullableSerializableElement(descriptor, 4, FeedbackInfoSerializer, feedbackInfo)
      }
      val impressionCallbacks = value.impressionCallbacks
      if (shouldEncodeElementDefault(descriptor, 5) || impressionCallbacks != null) {
        encodeNullableSerializableElement(descriptor, 5,
            serializers[5].value as KSerializer<List<Callback>?>, impressionCallbacks)
      }
    }
  }

  companion object {
    val instance = OcfInlinePromptSerializer()
    /**
     * The descriptor is built after instance and takes it as owner. The flags passed to addElement
     * mark every element except isPinnedEntry as optional.
     */
    private val descriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.OcfInlinePrompt", instance, 6).apply {
      addElement("content", true)
      addElement("injectionIdentifier", true)
      addElement("attachmentContext", true)
      addElement("isPinnedEntry", false)
      addElement("feedbackInfo", true)
      addElement("impressionCallbacks", true)
    }
  }
}
