package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.OpenLinkSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * link must be supplied, while onboardingCallbackPath is optional and null by default.
 */
@Serializable
data class OpenLinkSubtask(
    val link: NavigationLink,
    val onboardingCallbackPath: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: NavigationLink?, onboardingCallbackPath: String?) : this(
        requireElement(seen, 0x1, link, OpenLinkSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) onboardingCallbackPath else null,
    )
}
