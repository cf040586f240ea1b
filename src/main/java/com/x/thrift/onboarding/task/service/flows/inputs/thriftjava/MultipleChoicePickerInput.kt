package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The choices field defaults to empty, so an input with no picks still decodes.
 */
@Serializable
data class MultipleChoicePickerInput(
    val link: InputLinkType,
    val choices: List<String> = emptyList<String>()
)
