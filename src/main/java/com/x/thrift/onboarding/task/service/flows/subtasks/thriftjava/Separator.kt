package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Separator subtasks
 *
 * Separator with text
 */
@Serializable
data class Separator(val label: RichText? = null) {
  /**
   * The label defaults to null, so a Separator may carry no text.
   */
  companion object;
}
