package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * reactiveTriggers has no default, so callers must pass a list, which may be empty.
 */
@Serializable
data class Trigger(
    val entryId: String = "",
    val reactiveTriggers: List<ReactiveTrigger>
) {
    companion object
}
