package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.PrimarySelectionSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * header_ is required, while componentCollection may be omitted and then is null.
 */
@Serializable
data class PrimarySelection(
    val header_: Header,
    val componentCollection: ComponentCollection? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, header_: Header?, componentCollection: ComponentCollection?) : this(
        requireElement(seen, 0x1, header_, PrimarySelectionSerializer.descriptor),
        if (seen and 0x2 != 0) componentCollection else null,
    )
}
