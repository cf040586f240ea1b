package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * reactiveTriggers has no default, so callers must pass a list, which may be empty.
 */
@f_2
data class Trigger(
    val entryId: String = "",
    val reactiveTriggers: List<ReactiveTrigger>
) {
    companion object
}
