package app.camera4

import app.coroutine3.x_2
import android.content.Context
import app.camera.CameraDevice
import app.providers.CoroutineContextHolder
import app.providers.SingletonProviders
import app.ui.screens.CameraConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import ne.b_2
import ne.c_2

class CameraSessionFactory(
    private val cameraPermissionController: of.a_2,
    private val frameProcessorFactory: b_2,
    private val frameConfigProvider: FrameConfigProvider,
    private val scope: b_2,
    private val mainContext: CoroutineContextHolder,
    private val appContext: b_2
) : c_2 {
    /**
     * Each call resolves every dependency again and returns a new session. Nothing is cached.
     */
    override fun get(): Any {
        val config = cameraPermissionController.get() as CameraConfig
        // Values are read through a here rather than get(), and a wrong type throws on the cast.
        val factory = frameProcessorFactory.a as CameraDevice
        val loader = frameConfigProvider.get() as FrameConfigLoader
        val coroutineScope = scope.a as CoroutineScope
        // The dispatcher comes from a shared singleton provider, not from the constructor.
        val dispatcher = SingletonProviders.SECOND_PROVIDER.get() as x_2
        val coroutineContext = mainContext.get() as CoroutineContext
        val context = appContext.a as Context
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
