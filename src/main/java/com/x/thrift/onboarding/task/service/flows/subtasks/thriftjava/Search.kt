package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SearchSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * isFocused has no default, so every caller must pass it; all other fields default to null.
 */
@Serializable
data class Search(
    val isFocused: Boolean,
    val hintText: String? = null,
    /**
     * The text to display for the "no results" primary label.
     */
    val noResultsPrimaryText: RichText? = null,
    /**
     * The text to display for the "no results" secondary label.
     */
    val noResultsSecondaryText: RichText? = null,
    /**
     * The button to display for "no results".
     */
    val noResultsButton: Button? = null,
    val cancelLabel: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, isFocused: Boolean?, hintText: String?, noResultsPrimaryText: RichText?, noResultsSecondaryText: RichText?, noResultsButton: Button?, cancelLabel: String?) : this(
        requireElement(seen, 0x1, isFocused, SearchSerializer.descriptor),
        if (seen and 0x2 != 0) hintText else null,
        if (seen and 0x4 != 0) noResultsPrimaryText else null,
        if (seen and 0x8 != 0) noResultsSecondaryText else null,
        if (seen and 0x10 != 0) noResultsButton else null,
        if (seen and 0x20 != 0) cancelLabel else null,
    )
}
