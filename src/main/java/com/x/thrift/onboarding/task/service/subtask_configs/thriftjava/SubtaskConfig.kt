/*
 * Models a subtask configuration as a sealed choice between two wrappers, plus the
 * SubtaskConfigUnknown object. Each wrapper holds one value of the same-named class in this
 * package. Each wrapper has its own serializer and an internal constructor that passes its value,
 * bit 0x1 and that serializer's descriptor to requireElement.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import app.onboarding.subtask.SubtaskConfigGenericSerializer
import app.onboarding.subtask.SurveyChoiceSelectionSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SubtaskConfig {
    /**
     * The wrapped type is written fully qualified because this wrapper shares its simple name, and
     * inside it the short name would resolve to the wrapper itself.
     */
    @Serializable(with = SubtaskConfigGenericSerializer::class)
    data class GenericSubtaskConfig(
      val genericSubtaskConfig: com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.GenericSubtaskConfig
    ) : SubtaskConfig() {
        internal constructor(seen: Int, genericSubtaskConfig: com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.GenericSubtaskConfig?) : this(requireElement(seen, 0x1, genericSubtaskConfig, SubtaskConfigGenericSerializer.descriptor))

      /**
       * This prints "SubtaskConfig(...)" rather than the subclass name, so both variants read alike in
       * logs.
       */
      override fun toString(): String = "SubtaskConfig(genericSubtaskConfig=$genericSubtaskConfig)"
    }

    @Serializable(with = SurveyChoiceSelectionSubtaskSerializer::class)
    data class SurveyChoiceSelectionSubtask(
      val surveyChoiceSelectionSubtask: com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SurveyChoiceSelectionSubtask
    ) : SubtaskConfig() {
        internal constructor(seen: Int, surveyChoiceSelectionSubtask: com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SurveyChoiceSelectionSubtask?) : this(requireElement(seen, 0x1, surveyChoiceSelectionSubtask, SurveyChoiceSelectionSubtaskSerializer.descriptor))

      /**
       * Like the sibling variant, the output starts with "SubtaskConfig(", and only the field name
       * tells the two variants apart.
       */
      override fun toString(): String = "SubtaskConfig(surveyChoiceSelectionSubtask=$surveyChoiceSelectionSubtask)"
    }

}

/**
 * This object is declared at top level yet still extends the sealed SubtaskConfig, under an
 * Unknown serial name placed beneath SubtaskConfig's. As a singleton it equals only itself.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown")
object SubtaskConfigUnknown : SubtaskConfig()
