/*
 * get() reads the gateway provider anew on every call, so repositories share a gateway only if
 * that provider returns the same one.
 */
package media

import app.grok.chat.MediaGateway
import app.grok.chat.MediaPostRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new MediaPostRepository (one media post by id) over the media gateway on each get().
 */
class MediaNetworkRepositoryFactory(
    private val gateway: Provider<MediaGateway>,
) : Factory<MediaPostRepository> {
    override fun get(): MediaPostRepository = MediaPostRepository(gateway.get())
}
