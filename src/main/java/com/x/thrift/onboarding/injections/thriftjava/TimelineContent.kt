package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * entryId falls back to an empty string, but entry has no default and must always be passed.
 */
@Serializable
data class TimelineContent(
    val entryId: String = "",
    val entry: TimelineEntry
) {
    companion object
}
