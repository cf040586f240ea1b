/*
 * Describes one media source for an upload as a SubtaskDataReference plus a style string. The
 * internal constructor hands mediaDataReference, bit 0x1 and UploadMediaSourceSerializer's
 * descriptor to requireElement. Style is cast to String when bit 0x2 is set and becomes ""
 * otherwise, so seen = 0x1 gives an empty style.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.UploadMediaSourceSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Where an upload takes its media from; mediaDataReference is required, style defaults to empty.
 */
@Serializable
data class UploadMediaSource(
    val mediaDataReference: SubtaskDataReference,
    val style: String = "",
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, mediaDataReference: SubtaskDataReference?, style: String?) : this(
        requireElement(seen, 0x1, mediaDataReference, UploadMediaSourceSerializer.descriptor),
        if (seen and 0x2 != 0) style as String else "",
    )

    companion object
}
