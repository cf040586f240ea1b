/*
 * Wraps an ActionRequirementEvent so it can be dispatched as an AppEvent.
 */
package app.feed

import app.feed.ActionRequirementEvent

data class OnActionRequirementEvent(val event: ActionRequirementEvent) : AppEvent
