package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to the empty string, so a value can be built with no arguments.
 */
@Serializable
data class ChoiceSelectionChoiceValue(
  val id: String = "",
  val text: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, id: String?, text: String?) : this(
        if (seen and 0x1 != 0) id as String else "",
        if (seen and 0x2 != 0) text as String else "",
    )

  companion object
}
