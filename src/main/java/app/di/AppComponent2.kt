/*
 * Builds the dependency graph for one signed-in user on top of AppComponent. Almost every field is
 * a javax.inject Provider that only builds its object when get() is called, and most are wrapped
 * in Dagger's DoubleCheck. With DoubleCheck the first get() builds the object and every later call
 * returns that same one for the life of this AppComponent2. Kotlin runs property initialisers and
 * init blocks top to bottom, so a factory can only take fields declared above it. The one
 * dependency cycle, between the auth service and the anonymous credentials generator, is closed
 * through a DelegateFactory in the init block. App-wide pieces (OkHttp clients, analytics,
 * contexts, feature config) come from parentComponent, while userId and scopeSource tie the graph
 * to one user.
 */
package app.di

import app.nordero.AgeVerifierFactory
import app.nordero.AgeGateManagerFactory
import app.nordero.NordeRoRepositoryFactory
import app.imagefeed.ImageServiceProvider
import app.auth.AnonCredentialsGeneratorFactory
import app.auth.AuthServiceFactory
import camera.FrameProcessorFactory
import camera.FrameProcessorProvider
import app.camera4.FrameConfigProvider
import app.camera4.CameraSessionFactory
import app.capture.AttachmentUploaderProvider
import chat.ChatViewModelFactory
import chat.GrokAnalyticsProvider
import chatconfig.ConversationConfigProvider
import app.auth.client.GrpcClientLazyProvider
import app.grok.conversation.GrokConversationRepoFactory
import app.grok.conversation.ShareLinkRepositoryProvider
import app.history.recentlydeleted.RecentlyDeletedModelProvider
import customize.SystemPromptFeatureProvider
import app.customize.SystemPromptRepositoryProvider
import app.ui3.ContextProvider
import download.FileDownloadProvider
import download.ImageDownloaderFactory
import network.ContextBoundFactory
import network.ErrorMessageResolverFactory
import fcm.FcmTokenRepositoryFactory
import app.flow2.PresetFeedRepositoryProvider
import fileupload.ImageProcessorFactory
import app.grok.GrokGrpcClientProvider
import app.grok.GrpcClientProvider
import app.settings.list.BoundProvider
import app.conversations.ConversationRepositoryFactory
import app.conversations.ConversationRepoProvider
import app.conversations.ConversationRepositoryProvider
import app.conversations.SharedLinksRepoFactory
import app.conversations.ConversationDependenciesFactory
import historylist.CollectJob
import app.conversation.media.ContextualProvider
import app.conversation.media.ServiceProvider
import historylist.DateFormatterProvider
import app.conversation.media.PinnedChatsFlagProvider
import app.conversation.media.HistoryFeaturesProvider
import historylist.HistoryRepositoryProvider
import app.conversation.media.SettingsProvider
import app.di.ConversationHistoryEventsFactory
import app.imageedit.ImageEditControllerProvider
import app.imageedit.ImageEditFactory
import app.feed2.ImageFeedControllerProvider
import app.like.GrokMediaLikeRepositoryProvider
import app.session.SessionFallback
import app.login.SessionCookieStorage
import backdropcontent.BackdropContentConfigManager
import backdropcontent.BackdropContentRepository
import media.ImageEditNetworkServiceFactory
import app.grok.chat.MediaDataSourceDependencies
import media.MediaDataSourceProvider
import media.MediaNetworkRepositoryFactory
import app.grok.chat.MediaServiceDependencies
import media.MediaServiceProvider
import app.grok.chat.MediaGatewayFactory
import analytics2.ImageAnalyticsLoggerProvider
import medialogging.MediaLoggingMetadataTrackerHolder
import app.core.GrokConfigManagerFactory
import app.core.GrokModelRepositoryFactory
import app.core.ModelSelectorViewModelFactory
import permissions.VoiceEnabledStoreProvider
import app.di3.HttpCacheProvider
import playback.NoOpProviderHolder
import app.di3.UserDatabaseProvider
import app.preferences.BooleanPreferenceStoreProvider
import app.datastore.UserPreferencesDataStoreFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck
import grok.model.GrokUserId
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.auth.AnonCredentialsGenerator
import app.ixlero.SharedConversationComponentFactory
import app.chat.search.BingSuggestionSourceFactory
import app.chat.search.SearchSuggestionsConfigLoaderProvider
import app.chat.search.CachingSuggestionSourceFactory
import app.conversations2.ConversationSessionProvider
import settings.GrokSettingsProvider
import imagine.socket.ImagineScopeProvider
import imagine.socket.ImagineSocketConnectionProvider
import imagine.socket.ImagineSocketProvider
import imagine.socket.OkHttpClientProvider
import stats.GrokStatsRepositoryProvider
import app.grok.tasks.TasksRepositoryProvider
import app.analytics.UserPreferencesStoreFactory
import userprofile.UserProfileManagerFactory
import app.video.download.ExportSessionProvider
import app.video.download.VideoDownloaderFactory
import app.caldaza.VideoGenerationRepositoryProvider
import app.caldaza.CaldaZaRepositoryProvider
import app.voice.VoiceComponentProvider
import app.voice.VoiceConfigLoaderProvider
import voiceservice.MediaPickerProvider
import app.voice.token.VoiceRepositoryFactory
import app.voice2.PingManagerProvider
import app.voice2.VideoTrackManagerProvider

/**
 * One instance exists per user graph. parentComponent supplies the providers shared across users,
 * userId is exposed through userIdProvider, and scopeSource is the coroutine scope handed to every
 * scope-taking factory here, so work launched by those objects lives as long as that scope.
 */
class AppComponent2(
    val parentComponent: AppComponent,
    val userId: GrokUserId,
    val scopeSource: CoroutineScope
) {

    val self: AppComponent2 = this

    /**
     * InstanceFactory returns this exact scope on every get(), so all factories that take
     * coroutineScope share one scope instead of each creating its own.
     */
    val coroutineScope = InstanceFactory.create(scopeSource)

    /**
     * Not wrapped in DoubleCheck here. Its only consumer is the CaldaZa repository, which is
     * itself memoised, so this client provider is normally asked just once, when that repository
     * is first built.
     */
    val caldaZaGrpcClient = GrpcClientProvider(parentComponent.caldaZaOkHttpClient)

    private val grokGrpcClient = GrokGrpcClientProvider(parentComponent.grokOkHttpClient)

    /**
     * The lazy gRPC wrapper is memoised, so the many repositories below that take
     * grokGrpcClientProvider2 all receive one shared client wrapper rather than building one each.
     */
    val grokGrpcClientProvider2 = DoubleCheck.provider(GrpcClientLazyProvider(grokGrpcClient))

    /**
     * Acts as a placeholder for the AnonCredentialsGenerator until the init block sets its
     * delegate. Factories can hold this reference before then because they only call get() later.
     * A get() made before setDelegate fails in Dagger's DelegateFactory.
     */
    val authInitialisationUseCase = DelegateFactory<AnonCredentialsGenerator>()

    /**
     * Takes the still-empty authInitialisationUseCase, so building the auth service depends on the
     * credentials generator, which in turn depends on the auth service.
     */
    private val authServiceFactoryFactory = AuthServiceFactory(
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        parentComponent.credentialsRepository,
        parentComponent.ioContext
    )

    /**
     * Memoised so the credentials generator and UserProfileManagerFactory both talk to the same
     * auth service instance.
     */
    val authServiceProvider = DoubleCheck.provider(authServiceFactoryFactory)

    private val anonCredentialsGeneratorFactoryFactory = AnonCredentialsGeneratorFactory(
        parentComponent.appContext,
        parentComponent.credentialsRepository,
        parentComponent.grokAnalytics,
        authServiceProvider,
        parentComponent.mainImmediateContext,
        parentComponent.ioContext
    )

    /**
     * Despite the name, this memoises the AnonCredentialsGenerator built above. It becomes the
     * delegate behind authInitialisationUseCase, so every repository that takes the use case
     * reaches this single generator.
     */
    private val grokAuthService = DoubleCheck.provider(anonCredentialsGeneratorFactoryFactory)

    /**
     * Must come after grokAuthService in the file; if it were placed earlier, that property would
     * still be null when setDelegate ran.
     */
    init {
        // The auth initialisation delegate may be set only once (setDelegate throws otherwise).
        // Closes the cycle between the auth service and the credentials generator. Every factory
        // that received authInitialisationUseCase shares this one instance and therefore sees this
        // delegate.
        DelegateFactory.setDelegate(authInitialisationUseCase, grokAuthService)
    }

    /**
     * Despite its name, this holds the video generation repository built on caldaZaGrpcClient.
     * VideoGenerationRepositoryProvider consumes it below.
     */
    val grokAuthServiceProvider = DoubleCheck.provider(CaldaZaRepositoryProvider(
        coroutineScope,
        caldaZaGrpcClient,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        parentComponent.ioContext
    ))

    /**
     * The holder object is memoised once and shared by the media service, media data source and
     * image analytics logger, so they all record into the same metadata tracker.
     */
    val mediaLoggingMetadataTrackerHolderFactory = DoubleCheck.provider(MediaLoggingMetadataTrackerHolder)

    /**
     * Built from the constructor's userId. It feeds the user-scoped preference
     * store, the user database and the recurrence factory, so those follow whatever this yields.
     */
    val userIdProvider = InstanceFactory.create(userId)

    /**
     * A plain lambda Provider: each call builds a new UserPreferencesDataStoreFactory and pulls
     * its four inputs fresh. Memoisation comes only from the DoubleCheck wrapper on the next
     * field.
     */
    private val userPreferencesFactoryFactory = Provider {
        UserPreferencesDataStoreFactory(
            parentComponent.ioContext.get(),
            coroutineScope.get(),
            parentComponent.appContext.get(),
            userIdProvider.get()
        )
    }

    /**
     * Without this wrapper, settings, boolean preferences, model repository, share links, voice,
     * FCM and the preference store would each get a separate data store factory for the same user.
     */
    val userPreferencesFactoryProvider = DoubleCheck.provider(userPreferencesFactoryFactory)

    private val grokSettingsProviderFactory = GrokSettingsProvider(userPreferencesFactoryProvider)

    /**
     * GrokSettingsProvider is fed the shared preferences factory and is consumed by
     * ChatViewModelFactory.
     */
    val grokSettingsProviderProvider = DoubleCheck.provider(grokSettingsProviderFactory)

    private val booleanPreferenceStoreProviderFactory = BooleanPreferenceStoreProvider(userPreferencesFactoryProvider)

    /**
     * Memoised boolean store, later read by VoiceEnabledStoreProvider.
     */
    val booleanPreferenceStoreProviderProvider = DoubleCheck.provider(booleanPreferenceStoreProviderFactory)

    /**
     * Keyed by application context and userIdProvider, so the database it opens belongs to this
     * component's user. HttpCacheProvider at the end of the class reads it.
     */
    private val userDatabaseProviderFactory = UserDatabaseProvider(parentComponent.appContext, userIdProvider)

    val userDatabaseProviderProvider = DoubleCheck.provider(userDatabaseProviderFactory)

    private val fileDownloadProviderFactory = FileDownloadProvider(parentComponent.appContext)

    /**
     * Kept private: only the image downloader below receives this file download helper.
     */
    private val fileDownloadProviderProvider = DoubleCheck.provider(fileDownloadProviderFactory)

    /**
     * Combines file downloads with the auth request header providers, so image downloads carry the
     * same auth headers as other app requests.
     */
    private val imageDownloaderProviderFactory = ImageDownloaderFactory(
        parentComponent.appContext,
        parentComponent.authRequestHeaderProviders,
        parentComponent.ioContext,
        fileDownloadProviderProvider,
        parentComponent.grokAnalytics
    )

    val imageDownloaderProviderProvider = DoubleCheck.provider(imageDownloaderProviderFactory)

    /**
     * Built on the shared gRPC client and the auth use case. Its memoised product,
     * pausedStatusProvider, is the common base for media service, media data source, likes, video
     * generation and the media network repository.
     */
    private val pausedStatusFactory = MediaGatewayFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        parentComponent.featureConfigRepository
    )

    val pausedStatusProvider = DoubleCheck.provider(pausedStatusFactory)

    /**
     * MediaServiceProvider is constructed eagerly here. The InstanceFactory below hands out that
     * same provider object on every get(), and it is not memoised separately.
     */
    private val mediaServiceProvider = MediaServiceProvider(MediaServiceDependencies(pausedStatusProvider, mediaLoggingMetadataTrackerHolderFactory))
    private val mediaServiceProvider2 = InstanceFactory.create(mediaServiceProvider)

    /**
     * Receives the provider-of-provider from mediaServiceProvider2 together with the app's
     * computation context.
     */
    private val publicFeedRepositoryFactory = PresetFeedRepositoryProvider(mediaServiceProvider2, coroutineScope, parentComponent.computationContext)

    val publicFeedRepositoryProvider = DoubleCheck.provider(publicFeedRepositoryFactory)

    private val okHttpClientFactory = OkHttpClientProvider(parentComponent.imagineOkHttpClient)

    private val okHttpClientProvider = DoubleCheck.provider(okHttpClientFactory)

    /**
     * The socket connection gets the memoised Imagine OkHttp client, so one HTTP client backs
     * every socket it opens.
     */
    private val socketConnectionFactory = ImagineSocketConnectionProvider(okHttpClientProvider)

    private val socketConnectionProvider = DoubleCheck.provider(socketConnectionFactory)

    /**
     * The socket manager combines the IO context, this user's scope, the single socket connection
     * and analytics. The image feed controller is its consumer here.
     */
    private val imagineSocketManagerFactory = ImagineSocketProvider(parentComponent.ioContext, coroutineScope, socketConnectionProvider, parentComponent.grokAnalytics)

    val imagineSocketManagerProvider = DoubleCheck.provider(imagineSocketManagerFactory)

    private val contextHolderFactory = ContextProvider(parentComponent.appContext)

    val contextHolderProvider = DoubleCheck.provider(contextHolderFactory)

    /**
     * Derived from the same coroutineScope, so the Imagine scope's lifetime is bounded by this
     * component's scope.
     */
    private val imagineScopeProviderFactory = ImagineScopeProvider(coroutineScope)

    val imagineScopeProviderProvider = DoubleCheck.provider(imagineScopeProviderFactory)

    /**
     * The image feed controller joins the Imagine scope, network state and the memoised socket
     * manager.
     */
    private val imageFeedControllerFactory = ImageFeedControllerProvider(coroutineScope, imagineScopeProviderProvider, parentComponent.networkStateProvider, imagineSocketManagerProvider)

    val imageFeedControllerProvider = DoubleCheck.provider(imageFeedControllerFactory)

    /**
     * Same pattern as the media service above: one eagerly built MediaDataSourceProvider, returned
     * as-is by the InstanceFactory on the next line.
     */
    private val mediaDataSourceProviderFactory = MediaDataSourceProvider(MediaDataSourceDependencies(pausedStatusProvider, mediaLoggingMetadataTrackerHolderFactory))
    private val mediaDataSourceProviderProvider = InstanceFactory.create(mediaDataSourceProviderFactory)

    /**
     * The like repository reads both the shared media base and the media data source, so liked
     * state comes from the same network layer as the feeds.
     */
    private val grokMediaLikeRepositoryFactory = GrokMediaLikeRepositoryProvider(coroutineScope, pausedStatusProvider, mediaDataSourceProviderProvider)

    val grokMediaLikeRepositoryProvider = DoubleCheck.provider(grokMediaLikeRepositoryFactory)

    /**
     * Pulls together likes, the public feed, the CaldaZa-based repository held in
     * grokAuthServiceProvider, WorkManager and the user id, so all of them must be declared above
     * this point.
     */
    private val videoGenerationRepositoryFactory = VideoGenerationRepositoryProvider(
        coroutineScope,
        grokMediaLikeRepositoryProvider,
        publicFeedRepositoryProvider,
        grokAuthServiceProvider,
        parentComponent.workManagerWrapper,
        userIdProvider,
        pausedStatusProvider,
        parentComponent.grokAnalytics
    )

    val videoGenerationRepositoryProvider = DoubleCheck.provider(videoGenerationRepositoryFactory)

    /**
     * Private, with ExportSessionProvider as its only consumer. It uses the parent's HTTP client
     * and muxer, plus the feature config.
     */
    private val videoDownloaderProviderFactory = VideoDownloaderFactory(
        parentComponent.appContext,
        parentComponent.httpClient,
        parentComponent.muxer,
        parentComponent.featureConfigRepository,
        parentComponent.ioContext
    )

    private val videoDownloaderProviderProvider = DoubleCheck.provider(videoDownloaderProviderFactory)

    /**
     * Built from the memoised video downloader and the auth headers, and exposed as
     * feedItemProviderProvider.
     */
    private val feedItemProviderFactory = ExportSessionProvider(
        parentComponent.appContext,
        videoDownloaderProviderProvider,
        parentComponent.authRequestHeaderProviders
    )

    val feedItemProviderProvider = DoubleCheck.provider(feedItemProviderFactory)

    /**
     * Despite the field name, this builds ImageAnalyticsLoggerProvider from analytics and the
     * shared metadata tracker holder. It is exposed as imagineLoggingHelper.
     */
    private val authenticatedHttpClientFactory = ImageAnalyticsLoggerProvider(parentComponent.grokAnalytics, mediaLoggingMetadataTrackerHolderFactory)

    val imagineLoggingHelper = DoubleCheck.provider(authenticatedHttpClientFactory)

    /**
     * Takes both the auth use case and the auth service, so the first get() resolves the delegate
     * set in the init block.
     */
    private val userProfileManagerFactoryFactory = UserProfileManagerFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        coroutineScope,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authServiceProvider,
        parentComponent.credentialsRepository
    )

    val userProfileManagerFactoryProvider = DoubleCheck.provider(userProfileManagerFactoryFactory)

    /**
     * Used directly, with no DoubleCheck, so this component adds no caching to what
     * AgeVerifierFactory produces.
     */
    val ageCalculatorFactory = AgeVerifierFactory()

    /**
     * Reads the shared user preferences factory, so its stored state is per user.
     */
    private val nordeRoManagerFactoryFactory = NordeRoRepositoryFactory(userPreferencesFactoryProvider)

    private val nordeRoManagerFactoryProvider = DoubleCheck.provider(nordeRoManagerFactoryFactory)

    /**
     * The age gate combines the user profile, the age verifier and the NordeRo repository.
     * VoiceRepositoryFactory depends on its memoised result.
     */
    private val ageGateManagerFactory = AgeGateManagerFactory(
            userProfileManagerFactoryProvider,
            ageCalculatorFactory,
            nordeRoManagerFactoryProvider
    )

    val ageGateManagerProvider = DoubleCheck.provider(ageGateManagerFactory)

    /**
     * The image processor is built on the gRPC client, auth use case and feature config. Both the
     * attachment uploader and the chat view model factory use its memoised product.
     */
    private val imageProcessorFactoryFactory = ImageProcessorFactory(
        parentComponent.appContext,
        grokGrpcClientProvider2,
        authInitialisationUseCase,
        parentComponent.featureConfigRepository,
        parentComponent.grokAnalytics,
        coroutineScope,
        parentComponent.ioContext
    )

    val imageProcessorFactoryProvider = DoubleCheck.provider(imageProcessorFactoryFactory)

    /**
     * A further consumer of pausedStatusProvider, so it shares that media base with the other
     * media classes.
     */
    private val caldaZaRepositoryProvider = MediaNetworkRepositoryFactory(pausedStatusProvider)
    val caldaZaRepositoryProvider2 = DoubleCheck.provider(caldaZaRepositoryProvider)

    val noOpProviderFactory = DoubleCheck.provider(NoOpProviderHolder(parentComponent.appContext))

    /**
     * Despite the field name, this builds ImageEditNetworkServiceFactory. Its memoised result
     * feeds ImageEditFactory below.
     */
    private val chatConversationRepositoryFactory = ImageEditNetworkServiceFactory(
        coroutineScope,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        parentComponent.ioContext
    )

    val chatConversationRepositoryProvider = DoubleCheck.provider(chatConversationRepositoryFactory)

    /**
     * Only the image edit factory receives this controller, and it gets the memoised instance.
     */
    private val imageEditControllerProviderFactory = ImageEditControllerProvider(coroutineScope)

    private val imageEditControllerProviderProvider = DoubleCheck.provider(imageEditControllerProviderFactory)

    private val imageEditFactoryFactory = ImageEditFactory(
        coroutineScope,
        imageEditControllerProviderProvider,
        chatConversationRepositoryProvider,
            parentComponent.grokAnalytics
    )

    val imageEditFactoryProvider = DoubleCheck.provider(imageEditFactoryFactory)

    /**
     * Not memoised here: GrokModelRepositoryFactory receives the factory itself and decides when
     * to call it.
     */
    private val grokConfigManagerFactory = GrokConfigManagerFactory(parentComponent.credentialsRepository, parentComponent.featureConfigRepository)

    /**
     * The model repository needs preferences, active conversation state and the auth use case. The
     * model selector and the conversation repository both build on its memoised instance.
     */
    private val grokModelRepositoryFactory = GrokModelRepositoryFactory(
        parentComponent.credentialsRepository,
        parentComponent.featureConfigRepository,
        grokGrpcClientProvider2,
        authInitialisationUseCase,
        parentComponent.activeConversationState,
        parentComponent.grokAnalytics,
        grokConfigManagerFactory,
        userPreferencesFactoryProvider,
        coroutineScope,
        parentComponent.ioContext
    )

    val grokModelRepositoryProvider = DoubleCheck.provider(grokModelRepositoryFactory)

    /**
     * The lambda builds a SessionFallback on first get(), and DoubleCheck keeps that one instance
     * for the model selector.
     */
    private val hiddenInputFieldSerializerFactory = DoubleCheck.provider(Provider { SessionFallback() })

    /**
     * Wrapped by SingleCheck below: the result is cached after the first get(), but two threads
     * racing on that first call may each build a view model factory.
     */
    private val modelSelectorViewModelFactory = ModelSelectorViewModelFactory(
            grokModelRepositoryProvider,
            hiddenInputFieldSerializerFactory,
            parentComponent.grokAnalytics,
            parentComponent.credentialsRepository,
            parentComponent.featureConfigRepository,
            parentComponent.mainImmediateContext
    )

    /**
     * Wrapped in SingleCheck, unlike most factories here, which use DoubleCheck.
     */
    val grokRepositoryProvider = SingleCheck.provider(modelSelectorViewModelFactory)

    private val shareLinkRepositoryProviderFactory = ShareLinkRepositoryProvider(userPreferencesFactoryProvider)

    /**
     * Internal visibility keeps this memoised share-link repository to the module.
     * GrokConversationRepoFactory consumes it.
     */
    internal val shareLinkRepositoryProviderProvider = DoubleCheck.provider(shareLinkRepositoryProviderFactory)

    /**
     * The ConversationHistoryEventsFactory object is memoised into one instance. The conversation
     * repo, CollectJob, contextual and settings providers, and ConversationRepoProvider all
     * receive it, so they see the same event source.
     */
    val imagePickerServiceProvider = DoubleCheck.provider(ConversationHistoryEventsFactory)

    private val conversationConfigProviderFactory = ConversationConfigProvider(parentComponent.featureConfigRepository)

    val conversationConfigProviderProvider = DoubleCheck.provider(conversationConfigProviderFactory)

    /**
     * The conversation repository ties together the model repository, share links, feature config,
     * history events and conversation config, all of which must be declared above this line.
     */
    private val grokConversationRepositoryFactory = GrokConversationRepoFactory(
        coroutineScope,
        grokGrpcClientProvider2,
        grokModelRepositoryProvider,
        parentComponent.grokAnalytics,
        shareLinkRepositoryProviderProvider,
        parentComponent.featureConfigRepository,
        authInitialisationUseCase,
        imagePickerServiceProvider,
        conversationConfigProviderProvider,
        parentComponent.ioContext
    )

    val grokConversationRepositoryProvider = DoubleCheck.provider(grokConversationRepositoryFactory)

    /**
     * The attachment uploader processes images through the memoised image processor, using the
     * parent's image loader.
     */
    private val attachmentUploaderProviderFactory = AttachmentUploaderProvider(
        parentComponent.appContext,
        parentComponent.imageLoader,
        imageProcessorFactoryProvider,
        parentComponent.grokAnalytics,
        coroutineScope
    )

    val attachmentUploaderProviderProvider = DoubleCheck.provider(attachmentUploaderProviderFactory)

    private val errorMessageResolverProviderFactory = ErrorMessageResolverFactory(
        parentComponent.appContext,
        parentComponent.credentialsRepository,
        parentComponent.featureConfigRepository
    )

    val errorMessageResolverProviderProvider = DoubleCheck.provider(errorMessageResolverProviderFactory)

    private val contextBoundProviderFactory = ContextBoundFactory(parentComponent.appContext)

    val contextBoundProviderProvider = DoubleCheck.provider(contextBoundProviderFactory)

    /**
     * Used unwrapped, so ChatViewModelFactory receives the analytics object directly and also
     * through this provider.
     */
    private val grokAnalyticsProviderFactory = GrokAnalyticsProvider(parentComponent.grokAnalytics)

    /**
     * The chat view model factory depends on the conversation repository, uploads, error messages,
     * settings and active conversation state, and runs on the computation context.
     */
    private val chatViewModelFactoryFactory = ChatViewModelFactory(
        grokConversationRepositoryProvider,
        imageProcessorFactoryProvider,
        attachmentUploaderProviderProvider,
        parentComponent.grokAnalytics,
        errorMessageResolverProviderProvider,
        contextBoundProviderProvider,
        grokAnalyticsProviderFactory,
        grokSettingsProviderProvider,
        parentComponent.featureConfigRepository,
        parentComponent.activeConversationState,
        parentComponent.computationContext
    )

    val chatViewModelFactoryProvider = DoubleCheck.provider(chatViewModelFactoryFactory)

    /**
     * The suggestion source sends its requests through the Grok OkHttp client and is gated by the
     * feature config.
     */
    private val searchSuggestionsApiProviderFactory = BingSuggestionSourceFactory(parentComponent.grokOkHttpClient, parentComponent.featureConfigRepository, parentComponent.ioContext)

    val searchSuggestionsApiProviderProvider = DoubleCheck.provider(searchSuggestionsApiProviderFactory)

    private val searchSuggestionsConfigLoaderProviderFactory = SearchSuggestionsConfigLoaderProvider(parentComponent.featureConfigRepository)

    val searchSuggestionsConfigLoaderProviderProvider = DoubleCheck.provider(searchSuggestionsConfigLoaderProviderFactory)

    /**
     * Wraps the suggestion source with the config loader; both inputs are memoised, so the cache
     * sits over a single API source.
     */
    private val searchSuggestionsProviderFactory = CachingSuggestionSourceFactory(searchSuggestionsConfigLoaderProviderProvider, searchSuggestionsApiProviderProvider)

    val searchSuggestionsProviderProvider = DoubleCheck.provider(searchSuggestionsProviderFactory)

    /**
     * Same auth use case and gRPC client as the other repositories, so tasks calls resolve the
     * shared credentials generator.
     */
    private val tasksRepositoryProviderFactory = TasksRepositoryProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics
    )

    val tasksRepositoryProviderProvider = DoubleCheck.provider(tasksRepositoryProviderFactory)

    /**
     * Backed by the boolean preference store. CameraSessionFactory reads the memoised store.
     */
    private val voiceEnabledStoreProviderFactory = VoiceEnabledStoreProvider(coroutineScope, booleanPreferenceStoreProviderProvider)

    val voiceEnabledStoreProviderProvider = DoubleCheck.provider(voiceEnabledStoreProviderFactory)

    /**
     * Not memoised here; VoiceRepositoryFactory receives the config loader provider itself.
     */
    private val resourceUtilsFactory = VoiceConfigLoaderProvider(parentComponent.featureConfigRepository)

    /**
     * The voice repository depends on the age gate, so its first get() also builds the user
     * profile and NordeRo chain.
     */
    private val voiceRepositoryFactoryFactory = VoiceRepositoryFactory(
        userPreferencesFactoryProvider,
        grokGrpcClientProvider2,
        authInitialisationUseCase,
        parentComponent.grokAnalytics,
        resourceUtilsFactory,
        ageGateManagerProvider,
        parentComponent.ioContext
    )

    val voiceRepositoryFactoryProvider = DoubleCheck.provider(voiceRepositoryFactoryFactory)

    private val mediaPickerServiceProviderFactory = MediaPickerProvider(parentComponent.appContext)

    val mediaPickerServiceProvider = DoubleCheck.provider(mediaPickerServiceProviderFactory)

    /**
     * FrameProcessorProvider is built once. The FrameProcessorFactory below wraps it, and
     * InstanceFactory hands out that factory object on every get().
     */
    private val frameProcessorProvider = FrameProcessorProvider()

    private val frameProcessorFactoryFactory = FrameProcessorFactory(frameProcessorProvider)
    val frameProcessorFactoryProvider = InstanceFactory.create(frameProcessorFactoryFactory)

    private val cameraConfigProviderFactory = FrameConfigProvider(parentComponent.featureConfigRepository)

    /**
     * The camera session takes the voice-enabled store, frame processing and camera config, and
     * runs on the main immediate context.
     */
    private val cameraPermissionControllerProviderFactory = CameraSessionFactory(
        voiceEnabledStoreProviderProvider,
        frameProcessorFactoryProvider,
        cameraConfigProviderFactory,
        coroutineScope,
        parentComponent.mainImmediateContext,
        parentComponent.appContext
    )

    val cameraPermissionControllerProviderProvider = DoubleCheck.provider(cameraPermissionControllerProviderFactory)

    /**
     * The video track manager reads the memoised camera session, so it shares one session with the
     * voice component.
     */
    private val videoTrackManagerProviderFactory = VideoTrackManagerProvider(coroutineScope, cameraPermissionControllerProviderProvider)

    val videoTrackManagerProviderProvider = DoubleCheck.provider(videoTrackManagerProviderFactory)

    /**
     * The ping manager is built on the voice repository; its memoised result is exposed as
     * voiceSessionManagerProviderFactory.
     */
    private val pingManagerProviderFactory = PingManagerProvider(coroutineScope, parentComponent.grokAnalytics, voiceRepositoryFactoryProvider)

    val voiceSessionManagerProviderFactory = DoubleCheck.provider(pingManagerProviderFactory)

    /**
     * Aggregates the voice stack: repository, camera session, video tracks, ping manager, media
     * picker and permission checker, all declared above.
     */
    private val voiceComponentProviderFactory = VoiceComponentProvider(
        parentComponent.appContext,
        coroutineScope,
        parentComponent.grokAnalytics,
        voiceRepositoryFactoryProvider,
        parentComponent.grokOkHttpClient,
        parentComponent.activeConversationState,
        parentComponent.credentialsRepository,
        mediaPickerServiceProvider,
        cameraPermissionControllerProviderProvider,
        videoTrackManagerProviderProvider,
        voiceSessionManagerProviderFactory,
        parentComponent.permissionChecker
    )

    internal val voiceComponentProviderProvider = DoubleCheck.provider(voiceComponentProviderFactory)

    /**
     * One memoised date formatter is shared by every conversation and history factory below.
     */
    private val formatterFactory = DateFormatterProvider(parentComponent.appContext)

    val formatterProvider = DoubleCheck.provider(formatterFactory)

    /**
     * Also reused through ConversationRepositoryProvider. The history repository, CollectJob and the
     * history loader all reach this single factory.
     */
    val conversationRepositoryFactoryFactory = ConversationRepositoryFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        formatterProvider
    )

    /**
     * Wraps the single ConversationRepositoryFactory. InstanceFactory returns this same holder to
     * both the history repository and the history loader.
     */
    private val historyFactoryHolder = ConversationRepositoryProvider(conversationRepositoryFactoryFactory)

    val historyFactoryHolderProvider = InstanceFactory.create(historyFactoryHolder)

    val conversationHistoryRepository = DoubleCheck.provider(HistoryRepositoryProvider(historyFactoryHolderProvider))

    private val historyFeaturesProvider = PinnedChatsFlagProvider(parentComponent.featureConfigRepository)

    /**
     * Memoised pinned-chats flag provider, shared by CollectJob and the history loader.
     */
    val grokHistoryFeaturesProvider = DoubleCheck.provider(historyFeaturesProvider)

    /**
     * Built eagerly when AppComponent2 is constructed, not behind a provider. Every access returns
     * this one instance.
     */
    val collectJob = CollectJob(conversationHistoryRepository, imagePickerServiceProvider, parentComponent.mainImmediateContext, grokHistoryFeaturesProvider)

    private val historyLoaderProvider = DoubleCheck.provider(HistoryFeaturesProvider(historyFactoryHolderProvider, grokHistoryFeaturesProvider))

    /**
     * A plain instance, also created at construction, that reads through the memoised history
     * loader.
     */
    val contextualProviderProvider = ContextualProvider(historyLoaderProvider, imagePickerServiceProvider, parentComponent.mainImmediateContext)

    /**
     * Same inputs as ConversationRepositoryFactory, but it is a separate object with its own
     * memoised provider, so its products are not shared with the history chain above.
     */
    private val serviceProviderFactory = ConversationDependenciesFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        formatterProvider
    )

    private val historyRepositoryProvider = DoubleCheck.provider(serviceProviderFactory)

    private val dataProvider = DoubleCheck.provider(ServiceProvider(historyRepositoryProvider))

    /**
     * A plain instance built from dataProvider, the shared history events and the main immediate
     * context.
     */
    val settingsProvider = SettingsProvider(dataProvider, imagePickerServiceProvider, parentComponent.mainImmediateContext)

    /**
     * The conversation session is memoised with the common auth and gRPC inputs.
     */
    private val conversationSessionProviderFactory = ConversationSessionProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics
    )

    val conversationSessionProviderProvider = DoubleCheck.provider(conversationSessionProviderFactory)

    /**
     * Not memoised; the system prompt repository receives the feature provider itself.
     */
    private val featureProviderFactory = SystemPromptFeatureProvider(parentComponent.featureConfigRepository)

    private val systemPromptRepositoryProviderFactory = SystemPromptRepositoryProvider(
        grokGrpcClientProvider2,
        authInitialisationUseCase,
        parentComponent.grokAnalytics,
        featureProviderFactory,
        parentComponent.ioContext
    )

    val systemPromptRepositoryProviderProvider = DoubleCheck.provider(systemPromptRepositoryProviderFactory)

    /**
     * The stats repository takes feature config in addition to the usual auth, IO and gRPC inputs.
     */
    private val grokStatsRepositoryProviderFactory = GrokStatsRepositoryProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.featureConfigRepository,
        parentComponent.grokAnalytics
    )

    val grokStatsRepositoryProviderProvider = DoubleCheck.provider(grokStatsRepositoryProviderFactory)

    /**
     * ConversationRepoProvider additionally takes the scope and the shared history events. Only
     * RecentlyDeletedModelProvider reads its memoised result.
     */
    private val conversationRepositoryProviderFactory = ConversationRepoProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        coroutineScope,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        formatterProvider,
        imagePickerServiceProvider
    )

    private val conversationRepositoryProviderProvider = DoubleCheck.provider(conversationRepositoryProviderFactory)

    val conversationListProvider = RecentlyDeletedModelProvider(conversationRepositoryProviderProvider, parentComponent.ioContext)

    /**
     * The shared-links repo factory is memoised here and reached only through the internal
     * BoundProvider below.
     */
    private val historyRepositoryFactoryProvider = DoubleCheck.provider(SharedLinksRepoFactory(
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        formatterProvider,
        coroutineScope,
        parentComponent.ioContext
    ))

    /**
     * A plain instance that pairs the shared-links repo with the main immediate context.
     */
    internal val historyViewModelProvider = BoundProvider(historyRepositoryFactoryProvider, parentComponent.mainImmediateContext)

    /**
     * SharedConversationComponentFactory is given the same auth use case and gRPC client as the repositories, so it
     * depends on the delegate set in the init block.
     */
    private val rootViewModelFactory = SharedConversationComponentFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics
    )

    /**
     * The memoised product of SharedConversationComponentFactory, built on the common auth, IO and
     * gRPC inputs.
     */
    val rootViewModelProvider = DoubleCheck.provider(rootViewModelFactory)

    private val contextProviderFactory2 = ImageServiceProvider(parentComponent.appContext)

    val contextProviderFactory = DoubleCheck.provider(contextProviderFactory2)

    /**
     * The FCM token repository stores data through the per-user preferences factory and sends it
     * over the shared gRPC client.
     */
    private val fcmTokenRepositoryFactoryFactory = FcmTokenRepositoryFactory(
        userPreferencesFactoryProvider,
        authInitialisationUseCase,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        coroutineScope
    )

    val fcmTokenRepositoryFactoryProvider = DoubleCheck.provider(fcmTokenRepositoryFactoryFactory)

    private val userPreferencesStoreFactoryFactory = UserPreferencesStoreFactory(userPreferencesFactoryProvider)

    /**
     * Another consumer of the shared preferences factory, memoised so all callers share one store.
     */
    val userPreferencesStoreFactoryProvider = DoubleCheck.provider(userPreferencesStoreFactoryFactory)

    /** The OAuth cookie of the user's sign-in page while the browser is open (RootComponent's login). */
    val sessionCookieStorage = DoubleCheck.provider(Provider { SessionCookieStorage() })

    /** The user's chat backdrop content and its configuration (RootComponent's backdrop content factory). */
    val backdropContentRepository = DoubleCheck.provider(Provider { BackdropContentRepository() })

    /**
     * Memoised separately from the backdrop repository above, so each has its own single instance.
     */
    val backdropContentConfigManager = DoubleCheck.provider(Provider { BackdropContentConfigManager() })

    /**
     * Built from the Grok OkHttp client and the user database provider, so the cache it backs
     * follows this component's userId.
     */
    private val httpCacheProviderFactory = HttpCacheProvider(
        parentComponent.appContext,
        parentComponent.grokOkHttpClient,
        userDatabaseProviderProvider
    )

    val imageServiceProviderFactory = DoubleCheck.provider(httpCacheProviderFactory)
}
