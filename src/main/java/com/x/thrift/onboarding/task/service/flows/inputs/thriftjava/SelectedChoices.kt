package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `choiceId` decodes to an empty string rather than failing.
 */
@Serializable
data class SelectedChoices(
  val choiceId: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, choiceId: String?) : this(
        if (seen and 0x1 != 0) choiceId as String else "",
    )

  companion object
}
