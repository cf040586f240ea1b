package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ContactsUsersListSubtask(
  /**
   * Identifier of the next subtask in the flow.
   */
  @JvmField
  val subtaskId: String? = null,
  ) {
  /**
   * subtaskId defaults to null, so an instance built with no arguments names no next subtask.
   */
  companion object {
  }
}
