/*
 * Pairs an optional rich primaryText with an optional style string. The internal constructor keeps
 * primaryText only under bit 0x1 and style only under bit 0x2, so seen = 0x2 gives a null
 * primaryText.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * A static text component; both elements are optional and default to null.
 */
@Serializable
data class StaticTextData(
    val primaryText: RichText? = null,
    val style: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: RichText?, style: String?) : this(
        if (seen and 0x1 != 0) primaryText else null,
        if (seen and 0x2 != 0) style else null,
    )

    companion object
}
