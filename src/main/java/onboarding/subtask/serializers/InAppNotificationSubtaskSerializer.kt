/*
 * Converts InAppNotificationSubtask to and from kotlinx.serialization formats as a three-element
 * structure. The elements are message (RichText, index 0), nextLink (NavigationLink, index 1) and
 * waitTimeMs (Int, index 2). The first two are always written; waitTimeMs is optional and is left
 * out when it is 0. deserialize loops over the element indices the decoder reports, keeps each
 * value plus a bitmask of the indices seen, and then builds the object from the mask and the three
 * values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InAppNotificationSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class) object InAppNotificationSubtaskSerializer : GeneratedSerializer<InAppNotificationSubtask> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InAppNotificationSubtask", this, 3).apply {
        addElement("message")
        addElement("nextLink")
        addElement("waitTimeMs", isOptional = true)
  }

    /**
     * There is one serializer per element in index order. None is nullable, matching the non-null
     * encode calls in serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextSerializer, NavigationLinkSerializer, Int.serializer())

    override fun serialize(encoder: Encoder, obj: InAppNotificationSubtask) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, RichTextSerializer, obj.message)
            encodeSerializableElement(descriptor, 1, NavigationLinkSerializer, obj.nextLink)
            // A waitTimeMs of 0 is omitted unless the format asks for defaults. Because attr2
            // starts at 0, an omitted value decodes back to 0.
            if (shouldEncodeElementDefault(descriptor, 2) || obj.waitTimeMs != 0)
                encodeIntElement(descriptor, 2, obj.waitTimeMs)
        }.endStructure(descriptor)
    }

  override fun deserialize(decoder: Decoder): InAppNotificationSubtask {
      var seenAttributes = 0
    var attr0: RichText? = null
    var attr1: NavigationLink? = null
    // This is a primitive Int rather than a nullable holder, because decodeIntElement returns Int.
    // If index 2 never arrives, the constructor still receives 0 while bit 0b100 stays clear.
    var attr2 = 0
      lateinit var tmp__obj: InAppNotificationSubtask
    decoder.beginStructure(descriptor).run {
      loop@ while(true) {
        // A repeated index is read again and overwrites the earlier value. OR-ing the same bit
        // twice leaves the mask unchanged.
        when(val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> {
              break@loop
          }
          0 -> {
              attr0 = decodeSerializableElement(descriptor, i, RichTextSerializer, attr0)
              seenAttributes = (seenAttributes or 0b1)
          }
          1 -> {
              attr1 = decodeSerializableElement(descriptor, i, NavigationLinkSerializer, attr1)
              seenAttributes = (seenAttributes or 0b10)
          }
          2 -> {
              attr2 = decodeIntElement(descriptor, i)
              seenAttributes = (seenAttributes or 0b100)
          }
        else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // The loop does not check that message and nextLink appeared. For example, input with only
      // waitTimeMs passes mask 0b100 = 4 with attr0 and attr1 still null.
      tmp__obj = InAppNotificationSubtask(seenAttributes, attr0, attr1, attr2)
    }
    return tmp__obj
  }
}
