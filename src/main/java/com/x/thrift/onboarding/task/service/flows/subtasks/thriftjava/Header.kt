/*
 * Holds a header of two rich texts, an image, a user and a caption, all optional and null by
 * default. The serializer's constructor keeps each one only when its bit in seen is set: seen =
 * 0x11 keeps primaryText (0x1) and userCaption (0x10) and nulls the rest.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Each field may be absent, so a Header read with no elements is valid and has every field null.
 */
@Serializable
data class Header(
    @JvmField val primaryText: RichText? = null,
    @JvmField val secondaryText: RichText? = null,
    @JvmField val headerImage: ImageConfig? = null,
    @JvmField val user: User? = null,
    @JvmField val userCaption: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: RichText?, secondaryText: RichText?, headerImage: ImageConfig?, user: User?, userCaption: String?) : this(
        if (seen and 0x1 != 0) primaryText else null,
        if (seen and 0x2 != 0) secondaryText else null,
        if (seen and 0x4 != 0) headerImage else null,
        if (seen and 0x8 != 0) user else null,
        if (seen and 0x10 != 0) userCaption else null,
    )
}
