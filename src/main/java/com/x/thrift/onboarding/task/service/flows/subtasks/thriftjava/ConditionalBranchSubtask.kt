package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * A subtask to route to a new subtask. Used to provide conditional routing.
 */
@Serializable
data class ConditionalBranchSubtask(
  /**
   * The next subtask to route to.
   */
  @JvmField
  val subtaskId: String? = null,
  ) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
    )

  /**
   * subtaskId may be null, so routing code reading it must handle the absent case itself.
   */
  companion object {
  }
}
