/*
 * Converts EnterUsernameSubtask to and from any kotlinx.serialization format as a structure of
 * seven optional elements: two rich texts, a hint string, a list of detail texts, and cancel, next
 * and skip navigation links. The descriptor fixes each element's name and index. childSerializers,
 * deserialize and serialize all rely on that same index order. Decoding fills one local per index
 * and a bit mask of the indices read, then builds the object from both. Encoding walks the indices
 * in order and leaves out null fields unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterUsernameSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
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
object EnterUsernameSubtaskSerializer : GeneratedSerializer<EnterUsernameSubtask> {
  /**
   * All seven elements are marked optional, so input may omit any of them. The count passed here
   * must equal the number of addElement calls, and each name's position is the index used in the
   * methods below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterUsernameSubtask", this, 7).apply {
        addElement("primaryText", true)
        addElement("secondaryText", true)
        addElement("hint", true)
        addElement("detailTexts", true)
        addElement("cancelLink", true)
        addElement("nextLink", true)
        addElement("skipLink", true)
      }

  /**
   * Entries line up with the descriptor indices, and each is wrapped as nullable to match the
   * nullable properties. The list serializer at index 3 is taken from the class's own companion
   * table, not built here.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val value = EnterUsernameSubtask.childSerializers
    return arrayOf(
        RichTextSerializer.nullable,
        RichTextSerializer.nullable,
        String.serializer().nullable,
        value[3].value.nullable,
        NavigationLinkSerializer.nullable,
        NavigationLinkSerializer.nullable,
        NavigationLinkSerializer.nullable
    )
  }

  /**
   * Reads elements in whatever order the decoder yields them and stops at DECODE_DONE. An index
   * above 6 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): EnterUsernameSubtask {
    val value = EnterUsernameSubtask.childSerializers
    val dec = decoder.beginStructure(descriptor)
    // Bit n is set when index n was read. For example, input with only primaryText and nextLink
    // leaves the mask at 0x1 or 0x20 = 0x21.
    var bitMask0 = 0
    var local0: RichText? = null
    var local1: RichText? = null
    var local2: String? = null
    var local3: List<*>? = null
    var local4: NavigationLink? = null
    var local5: NavigationLink? = null
    var local6: NavigationLink? = null
    var done = false
    while (!done) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> done = true
        // The current local is passed in as the previous value. If an element repeats, the local
        // keeps whatever the last decode returned.
        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, local0);
            bitMask0 = bitMask0 or 0x1 }
        1 -> { local1 = dec.decodeNullableSerializableElement(descriptor, 1, RichTextSerializer, local1);
            bitMask0 = bitMask0 or 0x2 }
        2 -> { local2 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2);
            bitMask0 = bitMask0 or 0x4 }
        // This is the same companion serializer that serialize uses at index 3, so a list written
        // by this object reads back with the same element type.
        3 -> { local3 = dec.decodeNullableSerializableElement(descriptor, 3, value[3].value as KSerializer<List<*>>, local3);
            bitMask0 = bitMask0 or 0x8 }
        4 -> { local4 = dec.decodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, local4);
            bitMask0 = bitMask0 or 0x10 }
        5 -> { local5 = dec.decodeNullableSerializableElement(descriptor, 5, NavigationLinkSerializer, local5);
            bitMask0 = bitMask0 or 0x20 }
        6 -> { local6 = dec.decodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, local6);
            bitMask0 = bitMask0 or 0x40 }
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure comes only after the loop has seen DECODE_DONE, so the decoder finishes the
    // structure before the object is built.
    dec.endStructure(descriptor)
    // Fields never seen stay null here, and their bits stay clear in the mask handed to the
    // constructor along with the values.
    return EnterUsernameSubtask(bitMask0, local0, local1, local2, local3, local4, local5, local6)
  }

  /**
   * Elements are written in index order, each with the same serializer its index uses in
   * deserialize.
   */
  override fun serialize(encoder: Encoder, value: EnterUsernameSubtask) {
    val c = EnterUsernameSubtask.Companion
    val out = encoder.beginStructure(descriptor)
    val const0 = value.primaryText
    // A null field is skipped unless shouldEncodeElementDefault returns true for the format. When
    // it does, the null is written explicitly.
    if (out.shouldEncodeElementDefault(descriptor, 0) || const0 != null) out.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, const0)
    val const1 = value.secondaryText
    if (out.shouldEncodeElementDefault(descriptor, 1) || const1 != null) out.encodeNullableSerializableElement(descriptor, 1, RichTextSerializer, const1)
    val const2 = value.hint
    if (out.shouldEncodeElementDefault(descriptor, 2) || const2 != null) out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), const2)
    val const3 = value.detailTexts
    if (out.shouldEncodeElementDefault(descriptor, 3) || const3 != null) out.encodeNullableSerializableElement(descriptor, 3, EnterUsernameSubtask.childSerializers[3].value, const3)
    val const4 = value.cancelLink
    if (out.shouldEncodeElementDefault(descriptor, 4) || const4 != null) out.encodeNullableSerializableElement(descriptor, 4, NavigationLinkSerializer, const4)
    val const5 = value.nextLink
    if (out.shouldEncodeElementDefault(descriptor, 5) || const5 != null) out.encodeNullableSerializableElement(descriptor, 5, NavigationLinkSerializer, const5)
    val const6 = value.skipLink
    if (out.shouldEncodeElementDefault(descriptor, 6) || const6 != null) out.encodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, const6)
    out.endStructure(descriptor)
  }
}
