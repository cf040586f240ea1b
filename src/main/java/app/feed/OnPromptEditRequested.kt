/*
 * Carries one FeedGroupId as an AppEvent, compared by value.
 */
package app.feed

import image.api.model.FeedGroupId

data class OnPromptEditRequested(
    val feedGroupId: FeedGroupId,
) : AppEvent
