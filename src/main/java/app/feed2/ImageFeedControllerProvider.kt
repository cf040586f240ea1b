/*
 * Builds an ImageFeedController from four injected providers. Each get call reads a value from
 * every provider and passes them through newInstance in constructor order.
 */
package app.feed2

import app.network.ContentContext
import dagger.internal.Factory
import imagine.socket.ImagineSocketSession
import imagine.socket.ScopeBoundService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class ImageFeedControllerProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    private val imageWebSocketRegistry: Provider<ScopeBoundService>,
    private val networkInfoProvider: Provider<ContentContext>,
    private val sharedSocketManager: Provider<ImagineSocketSession>,
) : Factory<ImageFeedController> {
    override fun get(): ImageFeedController {
        // Each call constructs a new controller, and its init starts collecting in the given scope
        // immediately.
        return Companion.newInstance(
            networkInfoProvider.get(),
            coroutineScope.get(),
            sharedSocketManager.get(),
            imageWebSocketRegistry.get(),
        )
    }

    companion object {
        /**
         * Argument order differs from the provider's fields: networkState, scope, connection,
         * imageWebSocketRegistry, matching the controller's constructor.
         */
        fun newInstance(
            networkState: ContentContext,
            scope: CoroutineScope,
            connection: ImagineSocketSession,
            imageWebSocketRegistry: ScopeBoundService,
        ): ImageFeedController = ImageFeedController(networkState, scope, connection, imageWebSocketRegistry)
    }
}
