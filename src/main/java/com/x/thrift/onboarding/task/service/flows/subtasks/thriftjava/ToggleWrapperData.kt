/*
 * Models a toggle with a style, a title, its current state, and a ToggleContent for each of the
 * off and on states. The internal constructor reads the bits of seen in declaration order, from
 * 0x1 for style to 0x10 for onContent. For example, seen = 0x5 keeps style and state and makes the
 * other three null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * A toggle component; every element is optional and defaults to null.
 */
@Serializable
data class ToggleWrapperData(
    val style: String? = null,
    val titleText: RichText? = null,
    val state: Boolean? = null,
    val offContent: ToggleContent? = null,
    val onContent: ToggleContent? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, style: String?, titleText: RichText?, state: Boolean?, offContent: ToggleContent?, onContent: ToggleContent?) : this(
        if (seen and 0x1 != 0) style else null,
        if (seen and 0x2 != 0) titleText else null,
        if (seen and 0x4 != 0) state else null,
        if (seen and 0x8 != 0) offContent else null,
        if (seen and 0x10 != 0) onContent else null,
    )

    /**
     * The serialization plugin puts this class's serializer() on this companion.
     */
    companion object
}
