/*
 * Converts PhoneVerificationSubtask to and from kotlinx.serialization formats as an eleven-element
 * structure. Three RichText texts, a phone-number reference and three NavigationLinks are
 * required. A hint string, a cancel link, a voice flag, a code length and an auto-verify hint are
 * optional. serialize always writes the required elements in index order and writes an optional
 * element only when it differs from its default or the format asks for defaults. deserialize
 * accepts elements in any order, tracks which ones arrived in an eleven-bit mask, and passes that
 * mask with all eleven values to the PhoneVerificationSubtask constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PhoneVerificationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReferenceWrapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class) object PhoneVerificationSubtaskSerializer : GeneratedSerializer<PhoneVerificationSubtask> {
  /**
   * Indices 3, 7, 8, 9 and 10 are flagged optional; the rest are required. Reordering or inserting
   * an element changes every later index, bit and childSerializers slot.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PhoneVerificationSubtask", this, 11).apply {
        addElement("primaryText")
        addElement("secondaryText")
        addElement("detailText")
        addElement("hintText", isOptional = true)
        addElement("phoneNumber")
        addElement("nextLink")
        addElement("failLink")
        addElement("cancelLink", isOptional = true)
        addElement("sendViaVoice", isOptional = true)
        addElement("codeLength", isOptional = true)
        addElement("autoVerifyHintText", isOptional = true)
  }

    /**
     * There is one serializer per element in descriptor order. hintText uses a non-null String
     * serializer, while cancelLink, sendViaVoice, codeLength and autoVerifyHintText are wrapped in
     * nullable, mirroring how serialize and deserialize handle each one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RichTextSerializer,
        RichTextSerializer,
        RichTextSerializer,
        String.serializer(),
        SubtaskDataReferenceWrapperSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer.nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, obj: PhoneVerificationSubtask) {
        encoder.beginStructure(descriptor).apply {
            // Required elements 0–2 and 4–6 are written with no default check.
            encodeSerializableElement(descriptor, 0, RichTextSerializer, obj.primaryText)
            encodeSerializableElement(descriptor, 1, RichTextSerializer, obj.secondaryText)
            encodeSerializableElement(descriptor, 2, RichTextSerializer, obj.detailText)
            // Unlike the other optionals, hintText is a non-null String. It is compared with the
            // empty string and written with encodeStringElement rather than a nullable serializer.
            if (shouldEncodeElementDefault(descriptor, 3) || obj.hintText != "")
                encodeStringElement(descriptor, 3, obj.hintText)
            encodeSerializableElement(descriptor, 4, SubtaskDataReferenceWrapperSerializer, obj.phoneNumber)
            encodeSerializableElement(descriptor, 5, NavigationLinkSerializer, obj.nextLink)
            encodeSerializableElement(descriptor, 6, NavigationLinkSerializer, obj.failLink)
            // Indices 7–10 are written only when non-null, unless the format requests defaults, in
            // which case a null may be written explicitly.
            if (shouldEncodeElementDefault(descriptor, 7) || obj.cancelLink != null)
                encodeNullableSerializableElement(descriptor, 7, NavigationLinkSerializer, obj.cancelLink)
            if (shouldEncodeElementDefault(descriptor, 8) || obj.sendViaVoice != null)
                encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), obj.sendViaVoice)
            if (shouldEncodeElementDefault(descriptor, 9) || obj.codeLength != null)
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), obj.codeLength)
            if (shouldEncodeElementDefault(descriptor, 10) || obj.autoVerifyHintText != null)
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), obj.autoVerifyHintText)
        }.endStructure(descriptor)
    }

  override fun deserialize(decoder: Decoder): PhoneVerificationSubtask {
      // Bit n marks element n as read, so bits 0 through 10 are used. With every element present
      // the mask is 0b11111111111 = 2047.
      var seenAttributes = 0
    var attr0: RichText? = null
    var attr1: RichText? = null
    var attr2: RichText? = null
    // attr3 starts as null even though hintText is non-null on the object, so an absent hint
    // reaches the constructor as null.
    var attr3: String? = null
    var attr4: SubtaskDataReferenceWrapper? = null
    var attr5: NavigationLink? = null
    var attr6: NavigationLink? = null
    var attr7: NavigationLink? = null
    var attr8: Boolean? = null
    var attr9: String? = null
    var attr10: String? = null
      lateinit var tmp__obj: PhoneVerificationSubtask
    decoder.beginStructure(descriptor).run {
      loop@ while(true) {
        // Elements may arrive in any order. Any index outside 0–10, other than DECODE_DONE, throws
        // UnknownFieldException.
        when(val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> {
              break@loop
          }
          0 -> {
              attr0 = decodeSerializableElement(descriptor, i, RichTextSerializer, attr0)
              seenAttributes = (seenAttributes or 0b1)
          }
          1 -> {
              attr1 = decodeSerializableElement(descriptor, i, RichTextSerializer, attr1)
              seenAttributes = (seenAttributes or 0b10)
          }
          2 -> {
              attr2 = decodeSerializableElement(descriptor, i, RichTextSerializer, attr2)
              seenAttributes = (seenAttributes or 0b100)
          }
          3 -> {
              // The value is read as a plain string, matching encodeStringElement in serialize.
              attr3 = decodeStringElement(descriptor, i)
              seenAttributes = (seenAttributes or 0b1000)
          }
          4 -> {
              attr4 = decodeSerializableElement(descriptor, i, SubtaskDataReferenceWrapperSerializer, attr4)
              seenAttributes = (seenAttributes or 0b10000)
          }
          5 -> {
              attr5 = decodeSerializableElement(descriptor, i, NavigationLinkSerializer, attr5)
              seenAttributes = (seenAttributes or 0b100000)
          }
          6 -> {
              attr6 = decodeSerializableElement(descriptor, i, NavigationLinkSerializer, attr6)
              seenAttributes = (seenAttributes or 0b1000000)
          }
          7 -> {
              // Nullable reads for indices 7–10 accept an explicit null from the format as well as
              // a value.
              attr7 = decodeNullableSerializableElement(descriptor, i, NavigationLinkSerializer, attr7 )
              seenAttributes = (seenAttributes or 0b10000000)
          }
          8 -> {
              attr8 = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), attr8 )
              seenAttributes = (seenAttributes or 0b100000000)
          }
          9 -> {
              attr9 = decodeNullableSerializableElement(descriptor, i, String.serializer(), attr9 )
              seenAttributes = (seenAttributes or 0b1000000000)
          }
          10 -> {
              attr10 = decodeNullableSerializableElement(descriptor, i, String.serializer(), attr10 )
              seenAttributes = (seenAttributes or 0b10000000000)
          }
        else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // Required elements are not checked by the loop. For example, input carrying only the six
      // required elements sets bits 0, 1, 2, 4, 5 and 6, giving 0b1110111 = 119, with attr3 and
      // attr7–attr10 still null.
      tmp__obj = PhoneVerificationSubtask(seenAttributes, attr0, attr1, attr2, attr3, attr4, attr5, attr6, attr7, attr8, attr9, attr10)
    }
    return tmp__obj
  }
}
