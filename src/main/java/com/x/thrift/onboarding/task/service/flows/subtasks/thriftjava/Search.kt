package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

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
)
