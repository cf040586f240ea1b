package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * id falls back to an empty string, and context is null when it is not supplied.
 */
@f_2
data class TimelineWithContext(
    public val id: String = "",
    public val context: String? = null,
) {
    companion object
}
