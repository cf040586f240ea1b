/*
 * Converts GenericSubtaskConfig to and from a structure with one optional string element, name.
 * Decoding sets bit 1 in the mask when name appears, then passes the mask and a name that may be
 * null to the constructor. Encoding skips name when it is the empty string unless the format asks
 * for defaults.
 */
package app.onboarding.subtask

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.GenericSubtaskConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object GenericSubtaskConfigSerializer : GeneratedSerializer<GenericSubtaskConfig> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.GenericSubtaskConfig",
      this, 1).apply {
        addElement("name", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): GenericSubtaskConfig {
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    var decoding = true
    var seenMask: Int = 0
    var name: String? = null
    while (decoding) {
      val i = input.decodeElementIndex(descriptor)
      if (i == -1) {
        decoding = false
      }  else {
        // Only index 0 is declared, so any other index throws UnknownFieldException; a repeated
        // name simply overwrites the earlier one.
        if (i != 0) {
          throw UnknownFieldException(i)
        }
        name = input.decodeStringElement(descriptor, 0)
        // With a single element, plain assignment is enough; empty input leaves mask 0 and name
        // null.
        seenMask = 1
      }
    }
    input.endStructure(descriptor)
    return GenericSubtaskConfig(seenMask, name)
  }

  override fun serialize(encoder: Encoder, value: GenericSubtaskConfig) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    // An empty name is omitted unless defaults are requested, so a config whose name is "" can
    // encode as an empty structure.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
      output.encodeStringElement(descriptor, 0, value.name)
    }
    output.endStructure(descriptor)
  }
}
