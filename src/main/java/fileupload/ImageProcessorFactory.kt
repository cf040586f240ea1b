/*
 * Builds ImageProcessor instances for dependency injection, itself acting as a javax.inject
 * Provider that resolves each constructor argument from its own provider.
 */
package fileupload

import android.content.Context
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import kotlinx.coroutines.CoroutineScope
import app.providers.IoContextProvider
import javax.inject.Provider

class ImageProcessorFactory(
    private val context: Provider<Context>,
    private val grokGrpcService: Provider<ClientRegistry>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val grokAnalytics: Provider<Analytics>,
    private val coroutineScope: Provider<CoroutineScope>,
    private val ioContext: IoContextProvider,

) : Provider<ImageProcessor> {

    /**
     * Each call resolves every dependency anew and returns a fresh ImageProcessor, with its own
     * lazily fetched limits and its own empty pending and completed upload maps.
     */
    override fun get(): ImageProcessor {
        return ImageProcessor(
            context = context.get(),
            grokGrpcService = grokGrpcService.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            featureConfigRepository = featureConfigRepository.get(),
            grokAnalytics = grokAnalytics.get(),
            coroutineScope = coroutineScope.get(),
            ioContext = ioContext.get()
        )
    }


}
