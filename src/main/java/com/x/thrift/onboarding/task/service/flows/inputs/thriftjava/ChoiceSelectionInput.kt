package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The link defaults to empty. selectedChoices is nullable yet defaults to an empty list, so
 * readers must tell null apart from empty. primaryChoice defaults to null.
 */
@Serializable
data class ChoiceSelectionInput(
  val link: String = "",
  val selectedChoices: List<String>? = emptyList(),
  val primaryChoice: String? = null,
)
