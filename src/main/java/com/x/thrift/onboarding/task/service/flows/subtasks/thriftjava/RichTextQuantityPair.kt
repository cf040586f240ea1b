package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.RichTextQuantityPairSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * The threshold defaults to 0 when omitted, but text has no default and must be given.
 */
@Serializable
data class RichTextQuantityPair(val threshold: Long = 0L, val text: RichText) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, threshold: Long?, text: RichText?) : this(
        if (seen and 0x1 != 0) threshold as Long else 0L,
        requireElement(seen, 0x2, text, RichTextQuantityPairSerializer.descriptor),
    )
}
