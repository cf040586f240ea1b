package app.feed2

import app.network.ContentContext
import dagger.internal.Factory
import imagine.socket.ImagineSocketSession
import imagine.socket.ScopeBoundService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves each dependency from its source every time get is called, so every call builds a new
 * controller rather than returning a shared one.
 */
class ImageFeedControllerProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    private val dataSource: Provider<ScopeBoundService>,
    private val networkInfoProvider: Provider<ContentContext>,
    private val sharedSocketManager: Provider<ImagineSocketSession>,
) : Factory<ImageFeedController> {
    override fun get(): ImageFeedController {
        return Companion.newInstance(
            networkInfoProvider.get(),
            coroutineScope.get(),
            sharedSocketManager.get(),
            dataSource.get(),
        )
    }

    companion object {
        /**
         * Argument order differs from the provider's fields: config, scope, connection, flags,
         * matching the controller's constructor.
         */
        fun newInstance(
            config: ContentContext,
            scope: CoroutineScope,
            connection: ImagineSocketSession,
            flags: ScopeBoundService,
        ): ImageFeedController = ImageFeedController(config, scope, connection, flags)
    }
}
