/*
 * Converts the SubtaskConfig.GenericSubtaskConfig wrapper, whose single element named value holds
 * a GenericSubtaskConfig. In both directions it hands that nested object to
 * GenericSubtaskConfigSerializer. Unlike the plain config serializer, it declares the element
 * required and writes it on every encode.
 */
package app.onboarding.subtask

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.GenericSubtaskConfig
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SubtaskConfigGenericSerializer : GeneratedSerializer<SubtaskConfig.GenericSubtaskConfig> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.GenericSubtaskConfig",
      this, 1).apply {
        // false makes value required; input without it leaves mask 0 and a null config for the
        // constructor.
        addElement("value", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GenericSubtaskConfigSerializer)

  override fun deserialize(decoder: Decoder): SubtaskConfig.GenericSubtaskConfig {
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    var decoding = true
    var seenMask: Int = 0
    var config: GenericSubtaskConfig? = null
    while (decoding) {
      val i = input.decodeElementIndex(descriptor)
      if (i == -1) {
        decoding = false
      }  else {
        if (i != 0) {
          throw UnknownFieldException(i)
        }
        // The earlier config is passed as the previous value, so a format that merges repeated
        // elements can update it; on the first occurrence it is null.
        config =
            input.decodeSerializableElement(descriptor, 0, GenericSubtaskConfigSerializer,
              config)
        seenMask = 1
      }
    }
    input.endStructure(descriptor)
    return SubtaskConfig.GenericSubtaskConfig(seenMask, config)
  }

  override fun serialize(encoder: Encoder, value: SubtaskConfig.GenericSubtaskConfig) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    // Written with no default check, so the nested config is always emitted, and
    // GenericSubtaskConfigSerializer then decides which inner fields appear.
    output.encodeSerializableElement(descriptor, 0,
        GenericSubtaskConfigSerializer, value.genericSubtaskConfig)
    output.endStructure(descriptor)
  }
}
