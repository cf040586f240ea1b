package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Banner selection subtasks
 *
 * Select banner
 */
@Serializable
data class SelectBannerSubtask(val subtaskId: String? = null) {
  /**
   * Every field defaults to null, so SelectBannerSubtask() with no arguments is valid.
   */
  companion object;
}
