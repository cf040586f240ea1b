package app.gating

import image.api.model.ActionSheetTarget

/** Open the action sheet of [target] (MediaActionHandler's readOnlyEvents). */
data class OpenActionSheet(val target: ActionSheetTarget)
