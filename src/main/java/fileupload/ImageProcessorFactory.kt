package fileupload

import android.content.Context
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.client.ClientRegistry
import app.worker.AuthInitialisationUseCase
import kotlinx.coroutines.CoroutineScope
import di.ContextProvider
import dispatchers.IoContextProvider

/**
 * Builds a new ImageProcessor on every get(), so pending and completed upload maps are not shared
 * between instances.
 */
class ImageProcessorFactory(
    private val context: ContextProvider,
    private val grokGrpcService: inject.Provider<ClientRegistry>,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val featureConfigRepository: inject.Provider<FeatureConfigRepositoryImpl>,
    private val grokAnalytics: inject.Provider<Analytics>,
    private val coroutineScope: ContextProvider,
    private val ioContext: IoContextProvider,

) : di.Provider<ImageProcessor> {

    override fun get(): ImageProcessor {
        return ImageProcessor(
            context = context.value as Context,
            grokGrpcService = grokGrpcService.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            featureConfigRepository = featureConfigRepository.get(),
            grokAnalytics = grokAnalytics.get(),
            coroutineScope = coroutineScope.value as CoroutineScope,
            ioContext = ioContext.get()
        )
    }


}
