package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The lists default to empty but are nullable, so readers must handle both null and empty.
 */
@Serializable
data class TopicsSelectorInput(
  val link: InputLinkType,
  val selectedTopicIds: List<SelectedTopicIds>? = emptyList(),
  val selectedSearchTopicIds: List<SelectedSearchTopicIds>? = emptyList()
)
