package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * entry has no default, so input without it fails to decode even though entryId may be missing.
 */
@Serializable
data class TriggerableContent(
    val entryId: String = "",

    val entry: TriggerableEntry
)
