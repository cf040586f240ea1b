package app.gating

import app.feed.FeedEffect
import image.api.model.ActionSheetTarget

/** Open the action sheet of [target] (MediaActionHandler's readOnlyEvents; the image feed hands it on to its screen). */
data class OpenActionSheet(val target: ActionSheetTarget) : FeedEffect
