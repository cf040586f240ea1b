package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.Serializable2

/**
 * Separator subtasks
 *
 * Separator with text
 */
@Serializable2
data class Separator(val label: RichText? = null) {
  /**
   * The label defaults to null, so a Separator may carry no text.
   */
  companion object;
}
