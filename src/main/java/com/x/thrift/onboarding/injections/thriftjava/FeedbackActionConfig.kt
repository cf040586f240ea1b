package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so hasUndoAction has three states: true, false, or absent.
 */
@Serializable
public data class FeedbackActionConfig(
  public val prompt: String? = null,
  public val confirmation: String? = null,
  public val hasUndoAction: Boolean? = null,
  public val feedbackUrl: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, prompt: String?, confirmation: String?, hasUndoAction: Boolean?, feedbackUrl: String?) : this(
        if (seen and 0x1 != 0) prompt else null,
        if (seen and 0x2 != 0) confirmation else null,
        if (seen and 0x4 != 0) hasUndoAction else null,
        if (seen and 0x8 != 0) feedbackUrl else null,
    )
}
