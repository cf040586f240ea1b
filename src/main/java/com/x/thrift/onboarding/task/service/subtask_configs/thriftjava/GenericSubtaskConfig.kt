package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The name defaults to the empty string, so the no-argument constructor is usable.
 */
@Serializable
data class GenericSubtaskConfig(
  val name: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, name: String?) : this(
        if (seen and 0x1 != 0) name as String else "",
    )

  companion object
}
