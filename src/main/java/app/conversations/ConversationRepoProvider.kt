package app.conversations

import app.provider.Provider
import app.provider.ContextProvider
import app.worker.AuthInitialisationUseCase
import app.util2.IoContextProvider
import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import app.conversation.media.ResourceDateFormatter
import app.context.Provider as ContextValueProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Holds the providers and resolves them on each get, so every call builds a new ActivityHost.
 */
class ConversationRepoProvider(authInitialisationUseCase: AuthInitialisationUseCase, ioContext: IoContextProvider, scope: ContextProvider, api: ContextValueProvider, grokAnalytics: ContextValueProvider, dateFormatter: ContextValueProvider, historyEvents: ContextValueProvider) : Provider {
    val apiProvider: ContextValueProvider = api
    val analyticsProvider: ContextValueProvider = grokAnalytics
    val authInitialisation: AuthInitialisationUseCase = authInitialisationUseCase
    val dateFormatterProvider: ContextValueProvider = dateFormatter
    val scopeProvider: ContextProvider = scope
    val historyEventsProvider: ContextValueProvider = historyEvents
    val ioContextProvider: IoContextProvider = ioContext
    companion object
    /**
     * Each provider value is cast to the type ActivityHost expects; a provider returning another
     * type throws ClassCastException here. The scope is read from instance, not get.
     */
    override fun get(): Any = ActivityHost(apiProvider.get() as ClientRegistry, analyticsProvider.get() as Analytics, authInitialisation.get() as AnonCredentialsGenerator, dateFormatterProvider.get() as ResourceDateFormatter, scopeProvider.instance as CoroutineScope, historyEventsProvider.get() as HistoryEvents, ioContextProvider.get() as CoroutineContext)
}
