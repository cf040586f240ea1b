/*
 * Keeps no state of its own: create() forwards to the dependencies, and each store's lifetime
 * belongs to the caller.
 */
package media

import app.grok.chat.LikedMediaStore
import app.grok.chat.MediaDataSourceDependencies

/**
 * The like repository's liked-media store factory (AppComponent2's MediaDataSourceProvider): each create() builds
 * a new store from the delegate's providers.
 */
class MediaDataSourceProvider(private val delegate: MediaDataSourceDependencies) {
    fun create(): LikedMediaStore = delegate.create()
}
