package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Settings list subtasks
 *
 * List of settings
 */
@Serializable
data class SettingsListSubtask(
  val header_: Header? = null,
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val detailText: RichText? = null,
  val scrollHint: String? = null,
  val settings: List<SettingsValue>,
  val nextLink: NavigationLink? = null,
  val skipLink: NavigationLink? = null,
  val showMore: ShowMoreButton? = null,
  val showDivider: Boolean? = null
) {
  /**
   * settings is the only required field here; it may be empty but not null. nextLink and skipLink
   * are both optional.
   */
  companion object;
}
