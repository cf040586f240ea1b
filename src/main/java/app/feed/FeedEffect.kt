package app.feed

/** A one-off effect the image feed component emits to its screen (ImageFeedComponent.effects). */
interface FeedEffect
