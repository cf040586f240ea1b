package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ContactsLiveSyncPermissionPromptSubtask(
  /**
   * Identifier of the next subtask in the flow.
   */
  @JvmField
  val subtaskId: String? = null,
  ) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
    )

  /**
   * subtaskId defaults to null, so an instance built with no arguments names no next subtask.
   */
  companion object {
  }
}
