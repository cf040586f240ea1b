package model

/** What the main media's buttons ask of it: the media's own actions (image.api.model.AnimateAction), and the overlay's. */
interface MediaAction {
    /** The overlay's action button. */
    data object OverlayAction : MediaAction
}

/** What the main media hands on to the screen that shows it: the feed's events (app.feed.AppEvent), and the overlay's taps. */
interface MediaEvent {
    /** The overlay's chip was tapped. */
    data object OverlayChipClicked : MediaEvent

    /** The overlay's action was tapped. */
    data object OverlayActionClicked : MediaEvent
}
