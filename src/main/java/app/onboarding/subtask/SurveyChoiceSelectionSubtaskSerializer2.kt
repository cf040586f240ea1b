/*
 * Converts SurveyChoiceSelectionSubtask values to and from any kotlinx.serialization format as a
 * structure of ten indexed elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all rely on the same indices 0 to 9, so adding or
 * reordering an element means editing all four together. Deserialize gathers raw values plus a bit
 * mask of the indices it saw and passes both to the class constructor. Serialize omits elements
 * that match the default shown in its checks unless the format asks for defaults.
 */
package app.onboarding.subtask

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SurveyChoiceSelectionSubtask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SurveyChoiceSelectionSubtaskSerializer2 : GeneratedSerializer<SurveyChoiceSelectionSubtask> {
   /**
    * Registers the ten elements in the index order used below; the second argument marks an
    * element optional, and choices is the only one marked required.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SurveyChoiceSelectionSubtask", this, 10).apply {
      this.addElement("name", true)
      this.addElement("selectionType", true)
      this.addElement("choices", false)
      this.addElement("primaryText", true)
      this.addElement("secondaryText", true)
      this.addElement("nextId", true)
      this.addElement("nextLinkText", true)
      this.addElement("endLinkText", true)
      this.addElement("minEnableCount", true)
      this.addElement("maxEnableCount", true)
   }

   @Suppress("UNCHECKED_CAST")
   override fun childSerializers(): Array<KSerializer<*>> {
      // Returns one serializer per descriptor index, in descriptor order; the choices entry is
      // read from the class's lazy array, so calling this resolves that lazy value.
      val lazySerializers = SurveyChoiceSelectionSubtask.childSerializers
      // Every slot from 0 to 9 is filled before the cast at the end, so the returned array holds
      // no nulls.
      val serializers = arrayOfNulls<KSerializer<*>>(10)
      val stringSerializer: KSerializer<String> = String.serializer()
      serializers[0] = stringSerializer
      serializers[1] = stringSerializer
      serializers[2] = lazySerializers[2].value
      // Indices 3 to 9 are wrapped with nullable because those properties may hold null and are
      // decoded with the nullable element calls.
      serializers[3] = stringSerializer.nullable
      serializers[4] = stringSerializer.nullable
      serializers[5] = stringSerializer.nullable
      serializers[6] = stringSerializer.nullable
      serializers[7] = stringSerializer.nullable
      val intSerializer: KSerializer<Int> = Int.serializer()
      serializers[8] = intSerializer.nullable
      serializers[9] = intSerializer.nullable
      return serializers as Array<KSerializer<*>>
   }

   @Suppress("UNCHECKED_CAST")
   override fun deserialize(decoder: Decoder): SurveyChoiceSelectionSubtask {
      val descriptor: SerialDescriptor = this.descriptor
      // Opens the structure; the matching endStructure runs only once the decoder reports that no
      // elements remain.
      val input: CompositeDecoder = decoder.beginStructure(descriptor)
      val childSerializers: Array<Lazy<KSerializer<*>>> = SurveyChoiceSelectionSubtask.childSerializers
      // Elements absent from the input stay null here and reach the constructor that way; the mask
      // tells the constructor which ones were really present.
      var name: String? = null
      var selectionType: String? = null
      var choices: List<Nothing>? = null
      var primaryText: String? = null
      var secondaryText: String? = null
      var nextId: String? = null
      var nextLinkText: String? = null
      var endLinkText: String? = null
      var minEnableCount: Int? = null
      var maxEnableCount: Int? = null
      // bit n is set once element n has been read
      var seenElements = 0
      // Cleared only by the end-of-input index, which makes the loop close the structure and
      // return.
      var reading: Boolean

      while (true) {
         // Indices arrive in whatever order the format supplies them, and an index outside -1 to 9
         // raises UnknownFieldException.
         val index: Int = input.decodeElementIndex(descriptor)
         reading = true
         when (index) {
            -1 -> {
               // -1 is the decoder's signal that the structure has no more elements.
               reading = false
            }
            0 -> {
               name = input.decodeStringElement(descriptor, 0)
               // Each branch ORs in 1 shifted left by its index; for input holding only name and
               // choices the mask ends as 1 or 4, which is 5.
               seenElements = seenElements or 1
            }
            1 -> {
               selectionType = input.decodeStringElement(descriptor, 1)
               seenElements = seenElements or 2
            }
            2 -> {
               // The current list is passed as the previous value, so a format that meets choices
               // twice can combine it with what it already read.
               choices = input.decodeSerializableElement(
                  descriptor, 2, childSerializers[2].value, choices
               ) as List<Nothing>
               seenElements = seenElements or 4
            }
            3 -> {
               primaryText = input.decodeNullableSerializableElement(
                     descriptor, 3, String.serializer(), primaryText
                  )
               seenElements = seenElements or 8
            }
            4 -> {
               secondaryText = input.decodeNullableSerializableElement(
                     descriptor, 4, String.serializer(), secondaryText
                  )
               seenElements = seenElements or 16
            }
            5 -> {
               nextId = input.decodeNullableSerializableElement(
                     descriptor, 5, String.serializer(), nextId
                  )
               seenElements = seenElements or 32
            }
            6 -> {
               nextLinkText = input.decodeNullableSerializableElement(
                     descriptor, 6, String.serializer(), nextLinkText
                  )
               seenElements = seenElements or 64
            }
            7 -> {
               endLinkText = input.decodeNullableSerializableElement(
                     descriptor, 7, String.serializer(), endLinkText
                  )
               seenElements = seenElements or 128
            }
            8 -> {
               minEnableCount = input.decodeNullableSerializableElement(
                     descriptor, 8, Int.serializer(), minEnableCount
                  )
               seenElements = seenElements or 256
            }
            9 -> {
               maxEnableCount = input.decodeNullableSerializableElement(
                     descriptor, 9, Int.serializer(), maxEnableCount
                  )
               seenElements = seenElements or 512
            }
            else -> throw UnknownFieldException(index)
         }

         if (!reading) {
            input.endStructure(descriptor)
            // The mask goes first, ahead of the ten values, in the order the constructor expects.
            return SurveyChoiceSelectionSubtask(seenElements, name, selectionType, choices, primaryText, secondaryText, nextId, nextLinkText, endLinkText, minEnableCount, maxEnableCount)
         }
      }
   }

   @Suppress("UNCHECKED_CAST")
   override fun serialize(encoder: Encoder, value: SurveyChoiceSelectionSubtask) {
      val descriptor: SerialDescriptor = this.descriptor
      // Writing follows descriptor order; the structure is closed at the end.
      val output: CompositeEncoder = encoder.beginStructure(descriptor)
      // Name is written when the format asks for defaults or when it is not empty; with defaults
      // off, a blank name is left out and a later decode leaves bit 0 unset.
      if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
         output.encodeStringElement(descriptor, 0, value.name)
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || value.selectionType != "") {
         output.encodeStringElement(descriptor, 1, value.selectionType)
      }

      // Choices are always written, since this element has no default check.
      val choicesSerializer: KSerializer<Any?> = SurveyChoiceSelectionSubtask.childSerializers[2].value as KSerializer<Any?>
      output.encodeSerializableElement(descriptor, 2, choicesSerializer, value.choices)
      // The nullable fields from here on are written only when non-null or when defaults are
      // requested; for example, a null primaryText is left out, which reads back as null with bit
      // 3 clear.
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.primaryText != null) {
         output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.primaryText)
      }

      if (output.shouldEncodeElementDefault(descriptor, 4) || value.secondaryText != null) {
         output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.secondaryText)
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || value.nextId != null) {
         output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.nextId)
      }

      if (output.shouldEncodeElementDefault(descriptor, 6) || value.nextLinkText != null) {
         output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.nextLinkText)
      }

      if (output.shouldEncodeElementDefault(descriptor, 7) || value.endLinkText != null) {
         output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.endLinkText)
      }

      // The two counts follow the same rule, so a count of 0 is still written because only null is
      // treated as the default.
      if (output.shouldEncodeElementDefault(descriptor, 8) || value.minEnableCount != null) {
         output.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.minEnableCount)
      }

      if (output.shouldEncodeElementDefault(descriptor, 9) || value.maxEnableCount != null) {
         output.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.maxEnableCount)
      }

      // Ends the structure opened above, after all ten indices have been considered.
      output.endStructure(descriptor)
   }
}
