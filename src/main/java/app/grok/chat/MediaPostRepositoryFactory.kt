package app.grok.chat

import di.Factory
import inject.Provider

class MediaPostRepositoryFactory(
    private val mediaNetworkService: Provider<MediaGateway>,
): Factory<MediaPostRepository> {
    companion object
    /**
     * Each repository gets the gateway the provider returns at that call.
     */
    override fun get(): MediaPostRepository = MediaPostRepository(
        gateway = mediaNetworkService.get(),
    )
}
