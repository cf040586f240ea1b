package app.feed2

import app.network.NetworkConfig
import imagine.socket.ImagineSocketSession
import imagine.socket.ScopeBoundService
import kotlinx.coroutines.CoroutineScope
import ne.b_2
import ne.c_2
import of.a_2

/**
 * Resolves each dependency from its source every time get is called, so every call builds a new
 * controller rather than returning a shared one.
 */
class ImageFeedControllerProvider(
    private val coroutineScope: b_2<CoroutineScope>,
    private val dataSource: c_2<ScopeBoundService>,
    private val networkInfoProvider: a_2<NetworkConfig>,
    private val sharedSocketManager: a_2<ImagineSocketSession>,
) : c_2<ImageFeedController> {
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
            config: NetworkConfig,
            scope: CoroutineScope,
            connection: ImagineSocketSession,
            flags: ScopeBoundService,
        ): ImageFeedController = ImageFeedController(config, scope, connection, flags)
    }
}
