package app.feed

/** An event the image feed screen hands to its component (ImageFeedComponent.handleEvent). */
interface AppEvent
