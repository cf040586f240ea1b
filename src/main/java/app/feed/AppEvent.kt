package app.feed

import model.MediaEvent

/** An event the image feed screen hands to its component (ImageFeedComponent.handleEvent). */
interface AppEvent : MediaEvent
