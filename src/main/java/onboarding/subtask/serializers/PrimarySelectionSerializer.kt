/*
 * Converts PrimarySelection to and from kotlinx.serialization formats as a two-element structure:
 * a required header_ (Header, index 0) and an optional, nullable componentCollection (index 1).
 * serialize always writes the header and writes the collection only when it is non-null or
 * defaults are requested. deserialize gathers both values and a bitmask of the indices it saw,
 * then passes them to the PrimarySelection constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrimarySelection
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class) object PrimarySelectionSerializer : GeneratedSerializer<PrimarySelection> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrimarySelection", this, 2).apply {
        // The serial name keeps the property's trailing underscore, so name-keyed formats read and
        // write the key "header_".
        addElement("header_")
        addElement("componentCollection", isOptional = true)
  }

    /**
     * The slot order matches descriptor indices. Only the collection is nullable, since the header
     * is written with a non-null encode call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HeaderSerializer, ComponentCollectionSerializer.nullable)

    override fun serialize(encoder: Encoder, obj: PrimarySelection) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, HeaderSerializer, obj.header_)
            // A null collection is skipped unless defaults are requested; on input, absence leaves
            // attr1 null.
            if (shouldEncodeElementDefault(descriptor, 1) || obj.componentCollection != null)
                encodeNullableSerializableElement(descriptor, 1, ComponentCollectionSerializer, obj.componentCollection)
        }.endStructure(descriptor)
    }

  override fun deserialize(decoder: Decoder): PrimarySelection {
      // Bit 0 marks the header and bit 1 marks the collection. For example, header only gives 0b01
      // = 1.
      var seenAttributes = 0
    var attr0: Header? = null
    var attr1: ComponentCollection? = null
      lateinit var tmp__obj: PrimarySelection
    decoder.beginStructure(descriptor).run {
      loop@ while(true) {
        when(val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> {
              break@loop
          }
          0 -> {
              attr0 = decodeSerializableElement(descriptor, i, HeaderSerializer, attr0)
              seenAttributes = (seenAttributes or 0b1)
          }
          1 -> {
              attr1 = decodeNullableSerializableElement(descriptor, i, ComponentCollectionSerializer, attr1 )
              seenAttributes = (seenAttributes or 0b10)
          }
        else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // This runs after endStructure. The loop does not require the header, so when it is missing,
      // attr0 is null and bit 0 is clear.
      tmp__obj = PrimarySelection(seenAttributes, attr0, attr1)
    }
    return tmp__obj
  }
}
