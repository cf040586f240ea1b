/*
 * Builds a new CameraSession on each get call. It takes one value from every injected provider,
 * adds a shared dispatcher, and passes them to the constructor in parameter order.
 */
package app.camera4

import android.content.Context
import app.camera.CameraDevice
import app.providers.CoroutineContextHolder
import app.providers.SingletonProviders
import app.ui.screens.CameraConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Factory
import javax.inject.Provider

class CameraSessionFactory(
    private val cameraPermissionController: Provider<CameraConfig>,
    private val frameProcessorFactory: Provider<out CameraDevice>,
    private val frameConfigProvider: FrameConfigProvider,
    private val scope: Provider<CoroutineScope>,
    private val mainContext: CoroutineContextHolder,
    private val appContext: Provider<Context>
) : Factory<CameraSession> {
    override fun get(): CameraSession {
        val config = cameraPermissionController.get()
        val factory = frameProcessorFactory.get()
        // FrameConfigProvider.get creates a fresh FrameConfigLoader each time, so sessions never
        // share a loader.
        val loader = frameConfigProvider.get()
        val coroutineScope = scope.get()
        // The dispatcher is not injected here; it comes from the shared
        // SingletonProviders.SECOND_PROVIDER.
        val dispatcher = SingletonProviders.SECOND_PROVIDER.get()
        val coroutineContext: CoroutineContext = mainContext.get()
        val context = appContext.get()
        return CameraSession(
            config,
            factory,
            loader,
            coroutineScope,
            dispatcher,
            coroutineContext,
            context
        )
    }

    companion object
}
