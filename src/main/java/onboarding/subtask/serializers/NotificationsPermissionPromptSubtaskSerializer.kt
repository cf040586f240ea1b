/*
 * Converts NotificationsPermissionPromptSubtask to and from a kotlinx.serialization structure with
 * nine indexed elements. Two of them, grantedLink and deniedLink, are required; the rest are
 * optional and nullable. The descriptor, childSerializers, deserialize and serialize must agree on
 * index order and on which indices are required. Decoding collects locals and a bit mask of the
 * indices seen, then passes both to the constructor. Encoding always writes the two required links
 * and writes each optional field only when it is non-null or the format asks for defaults. The
 * enum-valued elements at indices 7 and 8 use serializers from the class's companion table.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NotificationsPermissionPromptSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PermissionPromptStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PermissionRepromptBehavior
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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

@InternalSerializationApi
object NotificationsPermissionPromptSubtaskSerializer :
    GeneratedSerializer<NotificationsPermissionPromptSubtask> {
  /**
   * The false flag on indices 3 and 4 marks them as required in the descriptor. Every other
   * element may be absent from the input.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NotificationsPermissionPromptSubtask", this, 9).apply {
        addElement("subtaskId", true)
        addElement("header_", true)
        addElement("detailText", true)
        addElement("grantedLink", false)
        addElement("deniedLink", false)
        addElement("previouslyGrantedLink", true)
        addElement("previouslyDeniedLink", true)
        addElement("previouslyDeniedRepromptBehavior", true)
        addElement("style", true)
      }

  /**
   * Only indices 3 and 4 are left non-nullable, which matches their required flag in the
   * descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val value = NotificationsPermissionPromptSubtask.childSerializers
    return arrayOf(
        String.serializer().nullable,
        HeaderSerializer.nullable,
        RichTextSerializer.nullable,
        NavigationLinkSerializer,
        NavigationLinkSerializer,
        NavigationLinkSerializer.nullable,
        NavigationLinkSerializer.nullable,
        value[7].value.nullable,
        value[8].value.nullable
    )
  }

  /**
   * Loops over decodeElementIndex until DECODE_DONE. Any index outside 0 to 8 throws
   * UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): NotificationsPermissionPromptSubtask {
    val value = NotificationsPermissionPromptSubtask.childSerializers
    val dec = decoder.beginStructure(descriptor)
    // Nine indices need bits 0x1 through 0x100, so one Int holds them all. Reading subtaskId,
    // grantedLink and deniedLink gives 0x1 or 0x8 or 0x10 = 0x19.
    var bitMask0 = 0
    var local0: String? = null
    var local1: Header? = null
    var local2: RichText? = null
    var local3: NavigationLink? = null
    var local4: NavigationLink? = null
    var local5: NavigationLink? = null
    var local6: NavigationLink? = null
    var local7: PermissionRepromptBehavior? = null
    var local8: PermissionPromptStyle? = null
    var done = false
    while (!done) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0);
            bitMask0 = bitMask0 or 0x1 }
        1 -> { local1 = dec.decodeNullableSerializableElement(descriptor, 1, HeaderSerializer, local1);
            bitMask0 = bitMask0 or 0x2 }
        2 -> { local2 = dec.decodeNullableSerializableElement(descriptor, 2, RichTextSerializer, local2);
            bitMask0 = bitMask0 or 0x4 }
        // Required links are decoded with the non-nullable call. If a link is absent from the
        // input, its local stays null and its bit stays clear.
        3 -> { local3 = dec.decodeSerializableElement(descriptor, 3, NavigationLinkSerializer, local3);
            bitMask0 = bitMask0 or 0x8 }
        4 -> { local4 = dec.decodeSerializableElement(descriptor, 4, NavigationLinkSerializer, local4);
            bitMask0 = bitMask0 or 0x10 }
        5 -> { local5 = dec.decodeNullableSerializableElement(descriptor, 5, NavigationLinkSerializer, local5);
            bitMask0 = bitMask0 or 0x20 }
        6 -> { local6 = dec.decodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, local6);
            bitMask0 = bitMask0 or 0x40 }
        // The reprompt behavior and the style come from companion entries 7 and 8, the same ones
        // serialize uses, so a written value reads back the same way.
        7 -> { local7 = dec.decodeNullableSerializableElement(descriptor, 7, value[7].value as KSerializer<PermissionRepromptBehavior>, local7);
            bitMask0 = bitMask0 or 0x80 }
        8 -> { local8 = dec.decodeNullableSerializableElement(descriptor, 8, value[8].value as KSerializer<PermissionPromptStyle>, local8);
            bitMask0 = bitMask0 or 0x100 }
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure is called once the decoder reports DECODE_DONE, before the object is
    // constructed.
    dec.endStructure(descriptor)
    return NotificationsPermissionPromptSubtask(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8)
  }

  /**
   * Writes elements in index order, each with the same serializer that index uses when decoding.
   */
  override fun serialize(encoder: Encoder, value: NotificationsPermissionPromptSubtask) {
    val c = NotificationsPermissionPromptSubtask.Companion
    val out = encoder.beginStructure(descriptor)
    val const0 = value.subtaskId
    // Optional fields are written only when non-null, or when shouldEncodeElementDefault says the
    // format wants defaults, in which case a null is written too.
    if (out.shouldEncodeElementDefault(descriptor, 0) || const0 != null) out.encodeNullableSerializableElement(descriptor, 0, String.serializer(), const0)
    val const1 = value.header_
    if (out.shouldEncodeElementDefault(descriptor, 1) || const1 != null) out.encodeNullableSerializableElement(descriptor, 1, HeaderSerializer, const1)
    val const2 = value.detailText
    if (out.shouldEncodeElementDefault(descriptor, 2) || const2 != null) out.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, const2)
    // Required links skip the default check and are always written with the non-nullable call.
    out.encodeSerializableElement(descriptor, 3, NavigationLinkSerializer, value.grantedLink)
    out.encodeSerializableElement(descriptor, 4, NavigationLinkSerializer, value.deniedLink)
    val const5 = value.previouslyGrantedLink
    if (out.shouldEncodeElementDefault(descriptor, 5) || const5 != null) out.encodeNullableSerializableElement(descriptor, 5, NavigationLinkSerializer, const5)
    val const6 = value.previouslyDeniedLink
    if (out.shouldEncodeElementDefault(descriptor, 6) || const6 != null) out.encodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, const6)
    val const7 = value.previouslyDeniedRepromptBehavior
    // Indices 7 and 8 read their serializers from the companion table on each call, matching
    // childSerializers.
    if (out.shouldEncodeElementDefault(descriptor, 7) || const7 != null) out.encodeNullableSerializableElement(descriptor, 7, NotificationsPermissionPromptSubtask.childSerializers[7].value, const7)
    val const8 = value.style
    if (out.shouldEncodeElementDefault(descriptor, 8) || const8 != null) out.encodeNullableSerializableElement(descriptor, 8, NotificationsPermissionPromptSubtask.childSerializers[8].value, const8)
    out.endStructure(descriptor)
  }
}
