/*
 * Dagger factory building a fresh MediaPostRepository per get, resolving the gateway provider at
 * that call.
 */
package app.grok.chat

import dagger.internal.Factory
import javax.inject.Provider

class MediaPostRepositoryFactory(
    private val mediaNetworkService: Provider<MediaGateway>,
): Factory<MediaPostRepository> {
    override fun get(): MediaPostRepository = MediaPostRepository(
        gateway = mediaNetworkService.get(),
    )

    companion object
}
