package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * entryId falls back to an empty string, but entry has no default and must always be passed.
 */
@f_2
data class TimelineContent(
    val entryId: String = "",
    val entry: TimelineEntry
) {
    companion object
}
