package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.TriggerableContentSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * entry has no default, so input without it fails to decode even though entryId may be missing.
 */
@Serializable
data class TriggerableContent(
    val entryId: String = "",

    val entry: TriggerableEntry
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, entryId: String?, entry: TriggerableEntry?) : this(
        if (seen and 0x1 != 0) entryId as String else "",
        requireElement(seen, 0x2, entry, TriggerableContentSerializer.descriptor),
    )
}
