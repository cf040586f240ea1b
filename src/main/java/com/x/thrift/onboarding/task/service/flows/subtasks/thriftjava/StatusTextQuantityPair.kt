/*
 * Pairs a required RichText with a threshold. When bit 0x1 of seen is set, the constructor casts
 * the threshold argument to Int, so that argument must then be non-null. When the bit is clear,
 * the threshold becomes 0; for example, seen = 0x2 yields threshold 0 and a text obtained through
 * requireElement.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.StatusTextQuantityPairSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * A status text shown from a threshold on; text is required, threshold defaults to 0.
 */
@Serializable
data class StatusTextQuantityPair(
    val threshold: Int = 0,
    val text: RichText,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, threshold: Int?, text: RichText?) : this(
        if (seen and 0x1 != 0) threshold as Int else 0,
        requireElement(seen, 0x2, text, StatusTextQuantityPairSerializer.descriptor),
    )

    companion object
}
