package app.di

import account.AgeVerificationAction
import nordero.AgeCalculator
import app.nordero.AgeGateManagerFactory
import app.nordero.NordeRoRepositoryFactory
import appcontext.ContextProviderPlaceholder
import app.auth.AnonCredentialsGeneratorFactory
import app.auth.AuthServiceFactory
import camera.FrameProcessorFactory
import camera.FrameProcessorProvider
import cameracontrol.CameraConfigProvider
import cameracontrol.CameraPermissionControllerProvider
import app.capture.AttachmentUploaderProvider
import chat.ChatViewModelFactory
import chat.GrokAnalyticsProvider
import chatconfig.ConversationConfigProvider
import app.auth.client.GrpcClientLazyProvider
import app.grok.conversation.GrokConversationRepoFactory
import app.grok.conversation.ShareLinkRepositoryProvider
import conversationlist.ConversationListProvider
import customize.SystemPromptFeatureProvider
import app.customize.SystemPromptRepositoryProvider
import device.ContextPlaceholder
import download.FileDownloadProvider
import download.ImageDownloaderFactory
import network.ContextBoundFactory
import network.ErrorMessageResolverFactory
import events.AppEventsHolder
import fcm.FcmTokenRepositoryFactory
import app.flow2.PresetFeedRepositoryProvider
import fileupload.ImageProcessorFactory
import gate.FeatureGate
import app.grok.GrokGrpcClientProvider
import app.grok.GrpcClientProvider
import app.settings.list.BoundProvider
import app.conversations.ConversationRepositoryFactory
import history.ConversationRepositoryProvider
import history.HistoryFactoryPlaceholder
import history.HistoryRepositoryFactory
import app.conversation.media.ServiceProvider
import historylist.CollectJob
import app.conversation.media.ContextualProvider
import app.conversation.media.DataProvider
import historylist.DateFormatterProvider
import app.conversation.media.HistoryFeaturesProvider
import historylist.HistoryLoaderProvider
import historylist.HistoryRepositoryProvider
import app.conversation.media.SettingsProvider
import historyui.HistoryViewModelProvider
import app.imageedit.ImageEditControllerProvider
import app.imageedit.ImageEditFactory
import app.feed2.ImageFeedControllerProvider
import app.like.GrokMediaLikeRepositoryProvider
import login.HiddenInputFieldSerializer
import media.ImageEditNetworkServiceFactory
import app.grok.chat.MediaDataSourceDependencies
import media.MediaDataSourceProvider
import media.MediaNetworkRepositoryFactory
import app.grok.chat.MediaServiceDependencies
import media.MediaServiceProvider
import media.PausedStatus
import analytics2.ImageAnalyticsLoggerProvider
import medialogging.MediaLoggingMetadataTrackerHolder
import app.core.GrokConfigManagerFactory
import app.core.GrokModelRepositoryFactory
import app.core.ModelSelectorViewModelFactory
import permissions.VoiceEnabledStoreProvider
import playback.ContextProvider
import app.di3.HttpCacheProvider
import playback.NoOpProviderHolder
import app.di3.ProviderDelegate
import app.di3.UserDatabaseProvider
import preferences.BooleanPreferenceStoreProvider
import preferences.UserPreferencesDataStoreFactory
import root.RootViewModel
import search.SearchSuggestionsApiProvider
import app.chat.search.SearchSuggestionsConfigLoaderProvider
import search.SearchSuggestionsProvider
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
import videodownload.FeedItem
import app.video.download.VideoDownloaderFactory
import caldaza.DailyRecurrenceCompanion
import app.caldaza.CaldaZaRepositoryProvider
import app.voice.VoiceComponentProvider
import app.voice.VoiceConfigLoaderProvider
import voiceservice.MediaPickerProvider
import app.voice.token.VoiceRepositoryFactory
import app.voice2.PingManagerProvider
import app.voice2.VideoTrackManagerProvider

/**
 * Child component built on top of parentComponent: app-wide clients, contexts and repositories
 * come from the parent, and everything declared here is wired from them. Properties initialise top
 * to bottom, so each one must stay below every property it reads.
 */
class AppComponent2(
    val parentComponent: AppComponent,
    val ageVerificationAction: AgeVerificationAction,
    val scopeSource: fg.d_2
) : FeatureGate {

    /**
     * Exposes the component itself as a dependency. At this point none of the properties below are
     * initialised yet.
     */
    val self: AppComponent2 = this

    /**
     * One scope, derived from scopeSource, is handed to every scope-taking factory below, so they
     * all share its lifetime.
     */
    val coroutineScope = ne.b_2.a(scopeSource)

    val caldaZaGrpcClient = GrpcClientProvider(parentComponent.caldaZaOkHttpClient)

    /**
     * Kept private. Other factories take grokGrpcClientProvider2, which wraps this client, rather
     * than the client itself.
     */
    private val grokGrpcClient = GrokGrpcClientProvider(parentComponent.grokOkHttpClient)

    val grokGrpcClientProvider2 = ne.a_2.c(GrpcClientLazyProvider(grokGrpcClient))

    /**
     * Created with no delegate so it can be passed to the auth and repository factories before the
     * credentials generator exists. The init block below fills the delegate in.
     */
    val authInitialisationUseCase = U.d_2()

    /**
     * Takes authInitialisationUseCase while its delegate is still unset.
     * AnonCredentialsGeneratorFactory needs authServiceProvider, so the use case has to exist
     * first and get its delegate afterwards.
     */
    private val authServiceFactoryFactory = AuthServiceFactory(
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        parentComponent.credentialsRepository,
        parentComponent.ioContext
    )

    val authServiceProvider = ne.a_2.c(authServiceFactoryFactory)

    /**
     * Depends on authServiceProvider and so must stay below it. It becomes the delegate assigned
     * in the init block.
     */
    private val anonCredentialsGeneratorFactoryFactory = AnonCredentialsGeneratorFactory(
        parentComponent.appContext,
        parentComponent.credentialsRepository,
        parentComponent.grokAnalytics,
        authServiceProvider,
        parentComponent.mainImmediateContext,
        parentComponent.ioContext
    )

    private val grokAuthService = ne.a_2.c(anonCredentialsGeneratorFactoryFactory)

    /**
     * Runs after grokAuthService is initialised and before any property declared below it. Moving
     * this block above the grokAuthService declaration would assign a value that is not yet
     * initialised.
     */
    init {
        // The auth initialisation delegate may be set only once.
        if (authInitialisationUseCase.b != null) {
            throw IllegalStateException()
        }
        // Closes the cycle between the auth service and the credentials generator. Every factory
        // that received authInitialisationUseCase shares this one instance and therefore sees this
        // delegate.
        authInitialisationUseCase.b = grokAuthService
    }

    /**
     * Despite its name, this holds the video generation repository built on caldaZaGrpcClient.
     * DailyRecurrenceCompanion consumes it below.
     */
    val grokAuthServiceProvider = ne.a_2.c(CaldaZaRepositoryProvider(
        coroutineScope,
        caldaZaGrpcClient,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        parentComponent.ioContext
    ))

    val mediaLoggingMetadataTrackerHolderFactory = ne.a_2.c(MediaLoggingMetadataTrackerHolder)

    /**
     * Built from the constructor's ageVerificationAction. It feeds the user-scoped preference
     * store, the user database and the recurrence factory, so those follow whatever this yields.
     */
    val userIdProvider = ne.b_2.a(ageVerificationAction)

    /**
     * Preference storage shared by settings, age gating, share links, voice, FCM token and
     * analytics stores. All of them read through the same userPreferencesFactoryProvider instance.
     */
    private val userPreferencesFactoryFactory = UserPreferencesDataStoreFactory(
        parentComponent.ioContext,
        coroutineScope,
        parentComponent.appContext,
        userIdProvider
    )

    val userPreferencesFactoryProvider = ne.a_2.c(userPreferencesFactoryFactory)

    private val grokSettingsProviderFactory = GrokSettingsProvider(userPreferencesFactoryProvider)

    val grokSettingsProviderProvider = ne.a_2.c(grokSettingsProviderFactory)

    private val contextProviderProvider = ne.a_2.c(ContextProvider(parentComponent.appContext))

    private val providerFactory = ProviderDelegate(contextProviderProvider)

    val cacheProviderFactory = ne.a_2.c(providerFactory)

    private val booleanPreferenceStoreProviderFactory = BooleanPreferenceStoreProvider(userPreferencesFactoryProvider)

    val booleanPreferenceStoreProviderProvider = ne.a_2.c(booleanPreferenceStoreProviderFactory)

    private val userDatabaseProviderFactory = UserDatabaseProvider(parentComponent.appContext, userIdProvider)

    val userDatabaseProviderProvider = ne.a_2.c(userDatabaseProviderFactory)

    private val fileDownloadProviderFactory = FileDownloadProvider(parentComponent.appContext)

    private val fileDownloadProviderProvider = ne.a_2.c(fileDownloadProviderFactory)

    private val imageDownloaderProviderFactory = ImageDownloaderFactory(
        parentComponent.appContext,
        parentComponent.authRequestHeaderProviders,
        parentComponent.ioContext,
        fileDownloadProviderProvider,
        parentComponent.grokAnalytics
    )

    val imageDownloaderProviderProvider = ne.a_2.c(imageDownloaderProviderFactory)

    /**
     * Shared by both the media service and the media data source chains, as well as likes,
     * recurrence and the network repository. Changing its inputs affects all of them.
     */
    private val pausedStatusFactory = PausedStatus(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        parentComponent.featureConfigRepository
    )

    val pausedStatusProvider = ne.a_2.c(pausedStatusFactory)

    /**
     * The media service and the media data source are built from separate dependency objects. Both
     * of those objects are given the same pausedStatusProvider and tracker.
     */
    private val mediaServiceProvider = MediaServiceProvider(MediaServiceDependencies(pausedStatusProvider, mediaLoggingMetadataTrackerHolderFactory))
    private val mediaServiceProvider2 = ne.b_2.a(mediaServiceProvider)

    private val publicFeedRepositoryFactory = PresetFeedRepositoryProvider(mediaServiceProvider2, coroutineScope, parentComponent.computationContext)

    val publicFeedRepositoryProvider = ne.a_2.c(publicFeedRepositoryFactory)

    /**
     * The imagine socket chain is built on the parent's imagineOkHttpClient, not on
     * grokOkHttpClient, so it is configured separately from the gRPC clients.
     */
    private val okHttpClientFactory = OkHttpClientProvider(parentComponent.imagineOkHttpClient)

    private val okHttpClientProvider = ne.a_2.c(okHttpClientFactory)

    private val socketConnectionFactory = ImagineSocketConnectionProvider(okHttpClientProvider)

    private val socketConnectionProvider = ne.a_2.c(socketConnectionFactory)

    private val imagineSocketManagerFactory = ImagineSocketProvider(parentComponent.ioContext, coroutineScope, socketConnectionProvider, parentComponent.grokAnalytics)

    val imagineSocketManagerProvider = ne.a_2.c(imagineSocketManagerFactory)

    private val contextHolderFactory = ContextPlaceholder(parentComponent.appContext)

    val contextHolderProvider = ne.a_2.c(contextHolderFactory)

    private val imagineScopeProviderFactory = ImagineScopeProvider(coroutineScope)

    val imagineScopeProviderProvider = ne.a_2.c(imagineScopeProviderFactory)

    /**
     * The image feed controller uses both the shared coroutineScope and the scope produced from it
     * by imagineScopeProviderProvider.
     */
    private val imageFeedControllerFactory = ImageFeedControllerProvider(coroutineScope, imagineScopeProviderProvider, parentComponent.networkInfoProvider, imagineSocketManagerProvider)

    val imageFeedControllerProvider = ne.a_2.c(imageFeedControllerFactory)

    private val mediaDataSourceProviderFactory = MediaDataSourceProvider(MediaDataSourceDependencies(pausedStatusProvider, mediaLoggingMetadataTrackerHolderFactory))
    private val mediaDataSourceProviderProvider = ne.b_2.a(mediaDataSourceProviderFactory)

    private val grokMediaLikeRepositoryFactory = GrokMediaLikeRepositoryProvider(coroutineScope, pausedStatusProvider, mediaDataSourceProviderProvider)

    val grokMediaLikeRepositoryProvider = ne.a_2.c(grokMediaLikeRepositoryFactory)

    /**
     * Must stay below the likes, public feed and video generation repositories, since it reads all
     * three.
     */
    private val videoGenerationRepositoryFactory = DailyRecurrenceCompanion(
        coroutineScope,
        grokMediaLikeRepositoryProvider,
        publicFeedRepositoryProvider,
        grokAuthServiceProvider,
        parentComponent.workManagerWrapper,
        userIdProvider,
        pausedStatusProvider,
        parentComponent.grokAnalytics
    )

    val videoGenerationRepositoryProvider = ne.a_2.c(videoGenerationRepositoryFactory)

    private val videoDownloaderProviderFactory = VideoDownloaderFactory(
        parentComponent.appContext,
        parentComponent.httpClient,
        parentComponent.muxer,
        parentComponent.featureConfigRepository,
        parentComponent.ioContext
    )

    private val videoDownloaderProviderProvider = ne.a_2.c(videoDownloaderProviderFactory)

    private val feedItemProviderFactory = FeedItem(
        parentComponent.appContext,
        videoDownloaderProviderProvider,
        parentComponent.authRequestHeaderProviders
    )

    val feedItemProviderProvider = ne.a_2.c(feedItemProviderFactory)

    private val authenticatedHttpClientFactory = ImageAnalyticsLoggerProvider(parentComponent.grokAnalytics, mediaLoggingMetadataTrackerHolderFactory)

    val authenticatedHttpClientProvider = ne.a_2.c(authenticatedHttpClientFactory)

    private val userProfileManagerFactoryFactory = UserProfileManagerFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        coroutineScope,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authServiceProvider,
        parentComponent.credentialsRepository
    )

    val userProfileManagerFactoryProvider = ne.a_2.c(userProfileManagerFactoryFactory)

    /**
     * A plain instance with no wrapping, passed directly into the age gate manager factory.
     */
    val ageCalculatorFactory = AgeCalculator()

    private val nordeRoManagerFactoryFactory = NordeRoRepositoryFactory(userPreferencesFactoryProvider)

    private val nordeRoManagerFactoryProvider = ne.a_2.c(nordeRoManagerFactoryFactory)

    /**
     * Combines the user profile, age calculation and stored age-gating data. The voice repository
     * below depends on the result, so voice setup follows the age gate.
     */
    private val ageGateManagerFactory = AgeGateManagerFactory(
            userProfileManagerFactoryProvider,
            ageCalculatorFactory,
            nordeRoManagerFactoryProvider
    )

    val ageGateManagerProvider = ne.a_2.c(ageGateManagerFactory)

    private val imageProcessorFactoryFactory = ImageProcessorFactory(
        parentComponent.appContext,
        grokGrpcClientProvider2,
        authInitialisationUseCase,
        parentComponent.featureConfigRepository,
        parentComponent.grokAnalytics,
        coroutineScope,
        parentComponent.ioContext
    )

    val imageProcessorFactoryProvider = ne.a_2.c(imageProcessorFactoryFactory)

    private val caldaZaRepositoryProvider = MediaNetworkRepositoryFactory(pausedStatusProvider)
    val caldaZaRepositoryProvider2 = ne.a_2.c(caldaZaRepositoryProvider)

    val noOpProviderFactory = ne.a_2.c(NoOpProviderHolder)

    private val chatConversationRepositoryFactory = ImageEditNetworkServiceFactory(
        coroutineScope,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        parentComponent.ioContext
    )

    val chatConversationRepositoryProvider = ne.a_2.c(chatConversationRepositoryFactory)

    private val imageEditControllerProviderFactory = ImageEditControllerProvider(coroutineScope)

    private val imageEditControllerProviderProvider = ne.a_2.c(imageEditControllerProviderFactory)

    private val imageEditFactoryFactory = ImageEditFactory(
        coroutineScope,
        imageEditControllerProviderProvider,
        chatConversationRepositoryProvider,
            parentComponent.grokAnalytics
    )

    val imageEditFactoryProvider = ne.a_2.c(imageEditFactoryFactory)

    private val grokConfigManagerFactory = GrokConfigManagerFactory(parentComponent.credentialsRepository, parentComponent.featureConfigRepository)

    /**
     * Takes grokConfigManagerFactory directly rather than a wrapped provider. The model selector
     * and the conversation repository both reuse grokModelRepositoryProvider.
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

    val grokModelRepositoryProvider = ne.a_2.c(grokModelRepositoryFactory)

    private val hiddenInputFieldSerializerFactory = ne.a_2.c(HiddenInputFieldSerializer)

    private val modelSelectorViewModelFactory = ModelSelectorViewModelFactory(
            grokModelRepositoryProvider,
            hiddenInputFieldSerializerFactory,
            parentComponent.grokAnalytics,
            parentComponent.credentialsRepository,
            parentComponent.featureConfigRepository,
            parentComponent.mainImmediateContext
    )

    /**
     * Wrapped through ne.e_2.a, unlike most factories here, which use ne.a_2.c.
     */
    val grokRepositoryProvider = ne.e_2.a(modelSelectorViewModelFactory)

    private val shareLinkRepositoryProviderFactory = ShareLinkRepositoryProvider(userPreferencesFactoryProvider)

    val shareLinkRepositoryProviderProvider = ne.a_2.c(shareLinkRepositoryProviderFactory)

    val imagePickerServiceProvider = ne.a_2.c(BoundProvider)

    private val conversationConfigProviderFactory = ConversationConfigProvider(parentComponent.featureConfigRepository)

    val conversationConfigProviderProvider = ne.a_2.c(conversationConfigProviderFactory)

    /**
     * Must follow the model, share link and conversation config providers. The chat view model
     * factory below reads its result.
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

    val grokConversationRepositoryProvider = ne.a_2.c(grokConversationRepositoryFactory)

    private val attachmentUploaderProviderFactory = AttachmentUploaderProvider(
        parentComponent.appContext,
        parentComponent.imageLoader,
        imageProcessorFactoryProvider,
        parentComponent.grokAnalytics,
        coroutineScope
    )

    val attachmentUploaderProviderProvider = ne.a_2.c(attachmentUploaderProviderFactory)

    private val errorMessageResolverProviderFactory = ErrorMessageResolverFactory(
        parentComponent.appContext,
        parentComponent.credentialsRepository,
        parentComponent.featureConfigRepository
    )

    val errorMessageResolverProviderProvider = ne.a_2.c(errorMessageResolverProviderFactory)

    private val contextBoundProviderFactory = ContextBoundFactory(parentComponent.appContext)

    val contextBoundProviderProvider = ne.a_2.c(contextBoundProviderFactory)

    private val grokAnalyticsProviderFactory = GrokAnalyticsProvider(parentComponent.grokAnalytics)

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

    val chatViewModelFactoryProvider = ne.a_2.c(chatViewModelFactoryFactory)

    private val searchSuggestionsApiProviderFactory = SearchSuggestionsApiProvider(parentComponent.grokOkHttpClient, parentComponent.featureConfigRepository, parentComponent.ioContext)

    val searchSuggestionsApiProviderProvider = ne.a_2.c(searchSuggestionsApiProviderFactory)

    private val searchSuggestionsConfigLoaderProviderFactory = SearchSuggestionsConfigLoaderProvider(parentComponent.featureConfigRepository)

    val searchSuggestionsConfigLoaderProviderProvider = ne.a_2.c(searchSuggestionsConfigLoaderProviderFactory)

    private val searchSuggestionsProviderFactory = SearchSuggestionsProvider(searchSuggestionsConfigLoaderProviderProvider, searchSuggestionsApiProviderProvider)

    val searchSuggestionsProviderProvider = ne.a_2.c(searchSuggestionsProviderFactory)

    private val tasksRepositoryProviderFactory = TasksRepositoryProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics
    )

    val tasksRepositoryProviderProvider = ne.a_2.c(tasksRepositoryProviderFactory)

    private val voiceEnabledStoreProviderFactory = VoiceEnabledStoreProvider(coroutineScope, booleanPreferenceStoreProviderProvider)

    val voiceEnabledStoreProviderProvider = ne.a_2.c(voiceEnabledStoreProviderFactory)

    private val resourceUtilsFactory = VoiceConfigLoaderProvider(parentComponent.featureConfigRepository)

    /**
     * Reads ageGateManagerProvider, so it must stay below the age gate wiring.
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

    val voiceRepositoryFactoryProvider = ne.a_2.c(voiceRepositoryFactoryFactory)

    private val mediaPickerServiceProviderFactory = MediaPickerProvider(parentComponent.appContext)

    val mediaPickerServiceProvider = ne.a_2.c(mediaPickerServiceProviderFactory)

    private val frameProcessorProvider = FrameProcessorProvider()

    private val frameProcessorFactoryFactory = FrameProcessorFactory(frameProcessorProvider)
    val frameProcessorFactoryProvider = ne.b_2.a(frameProcessorFactoryFactory)

    private val cameraConfigProviderFactory = CameraConfigProvider(parentComponent.featureConfigRepository)

    /**
     * Combines the voice-enabled store, the frame processor and the camera config. Both the video
     * track manager and the voice component read its provider.
     */
    private val cameraPermissionControllerProviderFactory = CameraPermissionControllerProvider(
        voiceEnabledStoreProviderProvider,
        frameProcessorFactoryProvider,
        cameraConfigProviderFactory,
        coroutineScope,
        parentComponent.mainImmediateContext,
        parentComponent.appContext
    )

    val cameraPermissionControllerProviderProvider = ne.a_2.c(cameraPermissionControllerProviderFactory)

    private val videoTrackManagerProviderFactory = VideoTrackManagerProvider(coroutineScope, cameraPermissionControllerProviderProvider)

    val videoTrackManagerProviderProvider = ne.a_2.c(videoTrackManagerProviderFactory)

    private val pingManagerProviderFactory = PingManagerProvider(coroutineScope, parentComponent.grokAnalytics, voiceRepositoryFactoryProvider)

    val voiceSessionManagerProviderFactory = ne.a_2.c(pingManagerProviderFactory)

    /**
     * This is the last step of the voice chain. It needs the voice repository, media picker,
     * camera controller, video track manager and ping manager providers, all declared above.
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

    val voiceComponentProviderProvider = ne.a_2.c(voiceComponentProviderFactory)

    private val formatterFactory = DateFormatterProvider(parentComponent.appContext)

    val formatterProvider = ne.a_2.c(formatterFactory)

    /**
     * Also reused through HistoryFactoryPlaceholder. The history repository, CollectJob and the
     * history loader all reach this single factory.
     */
    val conversationRepositoryFactoryFactory = ConversationRepositoryFactory(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        formatterProvider
    )

    private val historyFactoryHolder = HistoryFactoryPlaceholder(conversationRepositoryFactoryFactory)

    val historyFactoryHolderProvider = ne.b_2.a(historyFactoryHolder)

    val conversationHistoryRepository = ne.a_2.c(HistoryRepositoryProvider(historyFactoryHolderProvider))

    private val historyFeaturesProvider = HistoryFeaturesProvider(parentComponent.featureConfigRepository)

    val grokHistoryFeaturesProvider = ne.a_2.c(historyFeaturesProvider)

    /**
     * Built without a wrapper around the collector itself; its inputs are the wrapped history
     * repository and the features provider.
     */
    val collectJob = CollectJob(conversationHistoryRepository, imagePickerServiceProvider, parentComponent.mainImmediateContext, grokHistoryFeaturesProvider)

    private val historyLoaderProvider = ne.a_2.c(HistoryLoaderProvider(historyFactoryHolderProvider, grokHistoryFeaturesProvider))

    val contextualProviderProvider = ContextualProvider(historyLoaderProvider, imagePickerServiceProvider, parentComponent.mainImmediateContext)

    /**
     * Takes the same inputs as conversationRepositoryFactoryFactory but is a separate instance
     * feeding SettingsProvider.
     */
    private val serviceProviderFactory = ServiceProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        formatterProvider
    )

    private val historyRepositoryProvider = ne.a_2.c(serviceProviderFactory)

    private val dataProvider = ne.a_2.c(DataProvider(historyRepositoryProvider))

    val settingsProvider = SettingsProvider(dataProvider, imagePickerServiceProvider, parentComponent.mainImmediateContext)

    private val conversationSessionProviderFactory = ConversationSessionProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics
    )

    val conversationSessionProviderProvider = ne.a_2.c(conversationSessionProviderFactory)

    private val featureProviderFactory = SystemPromptFeatureProvider(parentComponent.featureConfigRepository)

    private val systemPromptRepositoryProviderFactory = SystemPromptRepositoryProvider(
        grokGrpcClientProvider2,
        authInitialisationUseCase,
        parentComponent.grokAnalytics,
        featureProviderFactory,
        parentComponent.ioContext
    )

    val systemPromptRepositoryProviderProvider = ne.a_2.c(systemPromptRepositoryProviderFactory)

    private val grokStatsRepositoryProviderFactory = GrokStatsRepositoryProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.featureConfigRepository,
        parentComponent.grokAnalytics
    )

    val grokStatsRepositoryProviderProvider = ne.a_2.c(grokStatsRepositoryProviderFactory)

    private val conversationRepositoryProviderFactory = ConversationRepositoryProvider(
        authInitialisationUseCase,
        parentComponent.ioContext,
        coroutineScope,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        formatterProvider,
        imagePickerServiceProvider
    )

    private val conversationRepositoryProviderProvider = ne.a_2.c(conversationRepositoryProviderFactory)

    val conversationListProvider = ConversationListProvider(conversationRepositoryProviderProvider, parentComponent.ioContext)

    private val historyRepositoryFactoryProvider = ne.a_2.c(HistoryRepositoryFactory(
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        authInitialisationUseCase,
        formatterProvider,
        coroutineScope,
        parentComponent.ioContext
    ))

    val historyViewModelProvider = HistoryViewModelProvider(historyRepositoryFactoryProvider, parentComponent.mainImmediateContext)

    /**
     * RootViewModel is given the same auth use case and gRPC client as the repositories, so it
     * depends on the delegate set in the init block.
     */
    private val rootViewModelFactory = RootViewModel(
        authInitialisationUseCase,
        parentComponent.ioContext,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics
    )

    val rootViewModelProvider = ne.a_2.c(rootViewModelFactory)

    val appEventsProvider = ne.a_2.c(AppEventsHolder)

    private val contextProviderFactory2 = ContextProviderPlaceholder(parentComponent.appContext)

    val contextProviderFactory = ne.a_2.c(contextProviderFactory2)

    private val fcmTokenRepositoryFactoryFactory = FcmTokenRepositoryFactory(
        userPreferencesFactoryProvider,
        authInitialisationUseCase,
        grokGrpcClientProvider2,
        parentComponent.grokAnalytics,
        coroutineScope
    )

    val fcmTokenRepositoryFactoryProvider = ne.a_2.c(fcmTokenRepositoryFactoryFactory)

    private val userPreferencesStoreFactoryFactory = UserPreferencesStoreFactory(userPreferencesFactoryProvider)

    val userPreferencesStoreFactoryProvider = ne.a_2.c(userPreferencesStoreFactoryFactory)

    /**
     * Built on grokOkHttpClient and the user database, so it follows the same user scope as
     * userDatabaseProviderProvider.
     */
    private val httpCacheProviderFactory = HttpCacheProvider(
        parentComponent.appContext,
        parentComponent.grokOkHttpClient,
        userDatabaseProviderProvider
    )

    val imageServiceProviderFactory = ne.a_2.c(httpCacheProviderFactory)
}
