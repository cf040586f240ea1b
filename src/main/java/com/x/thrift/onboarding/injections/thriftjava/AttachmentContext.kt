package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * attachmentPosition has no default, so every caller must pass it; attachToEntryId falls back to
 * "".
 */
@Serializable
data class AttachmentContext(
    val attachToEntryId: String = "",
    val attachmentPosition: AttachmentPosition
) {
    companion object
}
