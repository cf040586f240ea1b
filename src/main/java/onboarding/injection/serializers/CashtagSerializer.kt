/*
 * Converts a ReferenceObject.Cashtag to and from a kotlinx.serialization structure with one
 * required element, serial name "value", holding a RichTextCashtag that RichTextCashtagSerializer
 * handles. The descriptor fixes the element's name and its index 0, and childSerializers,
 * deserialize and serialize all refer to it by that index. Decoding opens the structure and reads
 * elements until the decoder reports the end. It then closes the structure and builds the object
 * from a presence mask and the decoded value.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RichTextCashtag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CashtagSerializer : GeneratedSerializer<ReferenceObject.Cashtag> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Cashtag", this, 1).apply {
      addElement("value", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(RichTextCashtagSerializer)
  }

  override fun deserialize(decoder: Decoder): ReferenceObject.Cashtag {
    val serialDesc = descriptor
    val compositeDecoder = decoder.beginStructure(serialDesc)
    var value: RichTextCashtag? = null
    // bit mask of the elements read so far
    var index = 0
    var done = false
    while (!done) {
      when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
        -1 -> done = true
        0 -> {
          value = compositeDecoder.decodeSerializableElement(serialDesc, 0,
              RichTextCashtagSerializer, value)
          index = index or 1
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(serialDesc)
    return ReferenceObject.Cashtag(index, value)
  }

  override fun serialize(encoder: Encoder, value: ReferenceObject.Cashtag) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // The cashtag property is written under the serial name "value" taken from the descriptor,
    // with no default check because the element is required.
    output.encodeSerializableElement(serialDesc, 0, RichTextCashtagSerializer, value.cashtag)
    output.endStructure(serialDesc)
  }
}
