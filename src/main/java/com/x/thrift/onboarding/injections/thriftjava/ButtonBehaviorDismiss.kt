package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * feedbackMessage is optional, so ButtonBehaviorDismiss() with no arguments is valid.
 */
@Serializable
data class ButtonBehaviorDismiss(
    val feedbackMessage: RichText? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, feedbackMessage: RichText?) : this(
        if (seen and 0x1 != 0) feedbackMessage else null,
    )

    companion object
}
