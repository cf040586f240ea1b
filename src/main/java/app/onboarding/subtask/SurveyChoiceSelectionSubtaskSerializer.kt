/*
 * Converts the SubtaskConfig.SurveyChoiceSelectionSubtask wrapper, whose single element named
 * value holds a SurveyChoiceSelectionSubtask. In both directions it delegates that nested object
 * to SurveyChoiceSelectionSubtaskSerializer2. Decoding records in a one-bit mask whether value
 * arrived. Encoding always writes the element.
 */
package app.onboarding.subtask

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SurveyChoiceSelectionSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SurveyChoiceSelectionSubtaskSerializer :
    GeneratedSerializer<SubtaskConfig.SurveyChoiceSelectionSubtask> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.SurveyChoiceSelectionSubtask",
      this, 1).apply {
        // false makes value required; input without it ends with mask 0 and a null subtask passed
        // to the constructor.
        addElement("value", false)
      }

  /**
   * The single child serializer matches element 0 and is the same object used for the nested value
   * below.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SurveyChoiceSelectionSubtaskSerializer2)

  override fun deserialize(decoder: Decoder): SubtaskConfig.SurveyChoiceSelectionSubtask {
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    var decoding = true
    var seenMask: Int = 0
    var subtask: SurveyChoiceSelectionSubtask? = null
    while (decoding) {
      val i = input.decodeElementIndex(descriptor)
      if (i == -1) {
        decoding = false
      }  else {
        // Any index other than 0 throws, so unknown fields are not tolerated inside the wrapper.
        if (i != 0) {
          throw UnknownFieldException(i)
        }
        // Passing the current subtask as the previous value lets a merging format combine repeated
        // occurrences; the first time it is null.
        subtask =
            input.decodeSerializableElement(descriptor, 0, SurveyChoiceSelectionSubtaskSerializer2,
              subtask)
        seenMask = 1
      }
    }
    input.endStructure(descriptor)
    return SubtaskConfig.SurveyChoiceSelectionSubtask(seenMask, subtask)
  }

  override fun serialize(encoder: Encoder, value: SubtaskConfig.SurveyChoiceSelectionSubtask) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    // No default check applies here, so the nested subtask is encoded even when it is empty.
    output.encodeSerializableElement(descriptor, 0,
        SurveyChoiceSelectionSubtaskSerializer2, value.surveyChoiceSelectionSubtask)
    output.endStructure(descriptor)
  }
}
