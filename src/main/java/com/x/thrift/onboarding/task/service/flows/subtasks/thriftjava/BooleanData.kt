package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * initialValue is nullable and defaults to null, so "unset" is a third state besides true and
 * false.
 */
@Serializable
data class BooleanData(
    val initialValue: Boolean? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, initialValue: Boolean?) : this(
        if (seen and 0x1 != 0) initialValue else null,
    )
}
