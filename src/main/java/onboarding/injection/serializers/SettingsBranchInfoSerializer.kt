/*
 * Converts SettingsBranchInfo to and from a kotlinx.serialization structure with one required
 * boolean element, enableBranch. Decoding reads the flag and a presence mask and passes both to
 * the constructor. Encoding always writes the flag.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object SettingsBranchInfoSerializer : GeneratedSerializer<SettingsBranchInfo> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.SettingsBranchInfo", this, 1
  ).apply {
    // Index 0 here must match the index used by both decodeBooleanElement and encodeBooleanElement
    // below.
    addElement("enableBranch", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Boolean.serializer()
  )

  override fun deserialize(decoder: Decoder): SettingsBranchInfo {
    val output = decoder.beginStructure(descriptor)
    // Starts as false rather than null because the primitive cannot hold null. If enableBranch
    // never arrives, false and a mask of 0 go to the constructor.
    var enableBranch = false
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          enableBranch = output.decodeBooleanElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return SettingsBranchInfo(seen, enableBranch)
  }

  override fun serialize(encoder: Encoder, value: SettingsBranchInfo) {
    val output = encoder.beginStructure(descriptor)
    // Written whether it is true or false, since the element is required and has no default check.
    output.encodeBooleanElement(descriptor, 0, value.enableBranch)
    output.endStructure(descriptor)
  }
}
