/*
 * Plain data objects plus one carrying data, SetCountEvent. The four AppAction objects also count
 * as AppEvents because AppAction extends AppEvent, so a handler of AppEvent receives them too.
 */
package app.feed

/** The image feed screen's plain events and actions (ImageFeedComponent.handleEvent). */
data object BackEvent : AppEvent

data object NavigateBackEvent : AppEvent

/** Asks for more images of the current prompt (load more). */
data object StartGenerationEvent : AppEvent

/** The index of the feed grid's last row on the screen, sent as it changes (FlowCollectTask). */
data class SetCountEvent(val count: Int) : AppEvent

/** The rate-limit banner's upsell was tapped. */
data object RateLimitEvent : AppEvent

data object CloseClicked : AppAction

data object PromptDismissed : AppAction

data object UploadTooltipShown : AppAction

data object UploadTooltipDismissed : AppAction
