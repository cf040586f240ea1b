/*
 * Wraps one GateAction as an AppEvent, compared by value.
 */
package app.feed

import image.api.model.GateAction

data class OnLocalGalleryEvent(
    val event: GateAction,
) : AppEvent
