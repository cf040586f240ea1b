package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.ActionTextDataSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

@Serializable
data class ActionTextData(
  val text: RichText,
  val detailText: RichText? = null,
  val icon: IconWrapper? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, text: RichText?, detailText: RichText?, icon: IconWrapper?) : this(
        requireElement(seen, 0x1, text, ActionTextDataSerializer.descriptor),
        if (seen and 0x2 != 0) detailText else null,
        if (seen and 0x4 != 0) icon else null,
    )
}
