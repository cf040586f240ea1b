package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to a Subtask with empty id and type
 * and no nameEntryProps.
 */
@Serializable
data class Subtask(
    val subtaskId: String = "",
    val subtaskType: String = "",
    val nameEntryProps: NameEntryProps? = null
)
