package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.ReactiveTriggerContextSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * triggerableContent has no default and must be passed, even if it is empty.
 */
@Serializable
data class ReactiveTriggerContext(
    val triggerableContent: List<TriggerableContent>
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, triggerableContent: List<TriggerableContent>?) : this(
        requireElement(seen, 0x1, triggerableContent, ReactiveTriggerContextSerializer.descriptor),
    )


    companion object
}
