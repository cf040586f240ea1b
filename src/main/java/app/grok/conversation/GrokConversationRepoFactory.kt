/*
 * Builds GrokConversationRepoImpl instances for dependency injection. Each get() resolves every
 * injected provider again and adds the shared Json from DefaultProvider.instance. It hands them
 * all to newInstance, which passes them in order to the repository constructor. newInstance can
 * also be called directly with dependencies that are already built, with no providers involved.
 */
package app.grok.conversation

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.client.ClientRegistry
import app.conversations.ConversationHistoryEvents
import app.core.GrokModelRepository
import grok.tasks.GrokTasksFlag
import app.provider2.DefaultProvider
import app.auth.AnonCredentialsGenerator
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

/**
 * Only the Json argument isn't a constructor dependency. get() always takes it from
 * DefaultProvider.instance, so a test can't substitute it through this factory.
 */
class GrokConversationRepoFactory(
    private val coroutineScope: Provider<CoroutineScope>,
    private val grokGrpcService: Provider<ClientRegistry>,
    private val grokModelRepo: Provider<GrokModelRepository>,
    private val grokAnalytics: Provider<Analytics>,
    private val shareConversationRepo: Provider<ShareLinkRepository>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val historyEvents: Provider<ConversationHistoryEvents>,
    private val grokTasksFlag: Provider<GrokTasksFlag>,
    private val ioDispatcher: Provider<out CoroutineContext>
) : Provider<GrokConversationRepoImpl> {
    /**
     * Every call builds a new repository. Each repository's init launches its own
     * ResponseCollector in the supplied scope, so each call also starts one more collector.
     */
    override fun get(): GrokConversationRepoImpl {
        return newInstance(
            coroutineScope.get(),
            grokGrpcService.get(),
            grokModelRepo.get(),
            grokAnalytics.get(),
            shareConversationRepo.get(),
            featureConfigRepository.get(),
            authInitialisationUseCase.get(),
            historyEvents.get(),
            grokTasksFlag.get(),
            DefaultProvider.instance.get(),
            ioDispatcher.get()
        )
    }

    companion object {
        /**
         * Parameters arrive in the constructor's own order and are forwarded unchanged, so a new
         * constructor dependency has to be added here and in get().
         */
        fun newInstance(
            scope: CoroutineScope,
            clientRegistry: ClientRegistry,
            modelRepo: GrokModelRepository,
            analytics: Analytics,
            shareRepo: ShareLinkRepository,
            featureConfig: FeatureConfigRepositoryImpl,
            authInitialisation: AnonCredentialsGenerator,
            historyEvents: ConversationHistoryEvents,
            grokTasksFlag: GrokTasksFlag,
            json: Json,
            ioDispatcher: CoroutineContext
        ): GrokConversationRepoImpl = GrokConversationRepoImpl(
            scope,
            clientRegistry,
            modelRepo,
            analytics,
            shareRepo,
            featureConfig,
            authInitialisation,
            historyEvents,
            grokTasksFlag,
            json,
            ioDispatcher
        )
    }
}
