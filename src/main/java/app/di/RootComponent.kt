/*
 * Assembles the per-activity object graph from parentComponent, dependencies, the activity holder
 * and the permission base passed to the constructor. Property initializers run top to bottom when
 * the component is built, so each binding may only reference bindings declared above it, and a
 * forward reference would read null. Most features follow one chain: a delegate gathers providers,
 * a factory impl wraps the delegate, InstanceFactory exposes that impl as a fixed provider, and
 * DoubleCheck is added where a value must be built once on its first get(). Feature factories feed
 * child helpers, which ChildHelpersFactory collects for the root screen and, through it,
 * RootContentFactory; separately, two observers form the set behind activityObservers. A few
 * values, among them coroutineScope, permissionRequester, activityOwner, shareChooser and
 * playerFactory, are shared by many feature chains.
 */
package app.di

import app.login.LoginDependencies
import account.AccountComponentFactoryImpl
import app.config.WhatsNewDeps
import banners.ErrorBannerComponentFactoryImpl
import app.config.NuxDependencies
import banners.WhatsNewComponentFactoryImpl
import backdropcontent.BackdropContentComponentFactoryDelegate
import backdropcontent.BackdropContentComponentFactoryImpl
import chat.ChatDependencies
import chat.ChatComponentFactoryImpl
import chatbackdrop.ChatBackdropComponentFactoryDelegate
import chatbackdrop.ChatBackdropComponentFactoryImpl
import children.AccountChildHelperFactory
import children.HomeAndHistoryChildHelperFactory
import children.ImageFeedChildHelperFactory
import children.MediaLibraryChildHelperFactory
import children.MediaPagerChildHelperFactory
import app.navigation3.ChildHelpersFactory
import children.StandbyChildHelperFactory
import children.SuperGrokChildHelperFactory
import app.share.ShareLauncher
import app.share.Sharer
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.chat.search.SearchSuggestionsDependencies
import conversation.ConversationComponentFactoryDelegate
import conversation.ConversationComponentFactoryImpl
import app.customize.SystemPromptContext as CustomInstructionsComponentFactoryDelegate
import customization.CustomInstructionsComponentFactoryImpl
import customization.GrokCustomizationComponentFactoryDelegate
import customization.GrokCustomizationComponentFactoryImpl
import datacontrols.DataControlsSettingsComponentFactoryDelegate
import datacontrols.DataControlsSettingsComponentFactoryImpl
import drawer.DrawerComponentFactoryDelegate
import drawer.DrawerComponentFactoryImpl
import feed.FeedMediaStateStoreFactory
import app.imagefeed.ImageFeedDependencies
import app.imagine.feed.ImageFeedDependencies as ImageFeedComponentFactoryDelegate
import app.imagine.feed.ImageFeedComponentFactory
import feed.FeedRepositoryFactoryImpl
import history.HistoryComponentFactoryDelegate
import history.HistoryComponentFactoryImpl
import app.conversations2.SearchDependencies as HistoryListComponentFactoryDelegate
import historylist.HistoryListComponentFactoryImpl
import historylist.HistoryPanelComponentFactoryDelegate
import historylist.HistoryPanelComponentFactoryImpl
import home.HomeComponentFactoryDelegate
import home.HomeComponentFactoryImpl
import grok.homeandhistory.ComponentFactories as HomeAndHistoryComponentFactoryDelegate
import homeandhistory.HomeAndHistoryComponentFactoryImpl
import sharedconversation.SharedConversationComponentFactoryDelegate
import sharedconversation.SharedConversationComponentFactoryImpl
import app.modelselector.ModelSelectorDependencies
import homebanner.HomeBannerComponentFactoryImpl
import imagefeed.ImageFeedControllerFactoryDelegate
import imagefeed.ImageFeedControllerFactoryImpl
import app.feed2.FeatureSettingsProvider
import app.feed2.RealtimeSessionProvider
import app.gating.NordeRoViewModelFactory
import app.gating.ImagineViewModelProvider
import app.flow2.MediaStoreRepositoryProvider
import app.flow2.FeatureConfigControllerProvider
import main.MainComponentFactoryDelegate
import imagine.MediaLibraryComponentFactoryDelegate
import imagine.MediaLibraryComponentFactoryImpl
import mediapager.MediaPagerComponentFactoryDelegate
import mediapager.MediaPagerComponentFactoryImpl
import mediascreen.MediaScreenComponentFactoryDelegate
import mediascreen.MediaScreenComponentFactoryImpl
import main.MainComponentFactoryImpl
import dagger.internal.DoubleCheck
import app.imagerepo.VideoGenerationDependencies
import app.imagerepo.VideoGenerationViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.SetFactory
import observers.ActivityObserversProvider
import binding.BoundCall
import network.logging.NetworkLogProvider
import app.permission.ActivityPermissionHolder
import app.permission.PermissionBase
import player.PlayerFactory
import app.player2.VideoPlayerFactory
import profile.ProfileComponentFactoryDelegate
import profile.ProfileComponentFactoryImpl
import recentlydeleted.RecentlyDeletedComponentFactoryDelegate
import recentlydeleted.RecentlyDeletedComponentFactoryImpl
import root.RootScreenComponentFactoryDelegate
import root.RootScreenComponentFactoryImpl
import app.settings2.GrokCustomizationComponentFactory
import app.settings2.RootViewModel
import rootsettings.RootSettingsComponentFactoryImpl
import satisfaction.ReviewManagerFactory
import satisfaction.SatisfactionPromptControllerFactory
import settings.SettingsComponentFactoryDelegate
import settings.SettingsComponentFactoryImpl
import app.contentshare.ContentUriFetcherFactory
import app.settings.list.SharedLinksDependencies
import sharedlinks.SharedLinksComponentFactoryImpl
import standby.StandbyComponentFactoryImpl
import app.feature.WrapperProvider
import app.billing.SuperGrokDependencies
import supergrok.SuperGrokComponentFactoryImpl
import taskinfo.TaskInfoComponentFactoryDelegate
import taskinfo.TaskInfoComponentFactoryImpl
import app.tasks.ui.TaskStore
import app.tasks3.TaskRepository
import app.task.TaskListComponentFactoryDelegate
import tasklist.TaskListComponentFactoryImpl
import app.tasks3.TaskUpsertDependencies
import tasknotification.TaskNotificationComponentFactoryImpl
import app.tasks.overlay.TaskOverlayDependencies
import app.tasks.overlay.DefaultGrokTaskOverlayComponentFactory
import tasks.TasksComponentFactoryDelegate
import tasks.TasksComponentFactoryImpl
import templates.TemplatesDataSourceFactoryDelegate
import templates.TemplatesDataSourceFactoryImpl
import app.voice.VoiceControllerDependencies
import app.voice.VoiceDelegateHolder

/**
 * Root component wiring every feature dependency together.
 */
class RootComponent(
    val parentComponent: AppComponent,
    val dependencies: AppComponent2,
    status: ActivityPermissionHolder,
    permissionBase: PermissionBase,
) {

    /**
     * InstanceFactory holds the supplied holder, so every get() returns that same holder; the
     * satisfaction prompt bindings and the share launcher's activity lookup all go through this
     * one provider.
     */
    val activityOwner = InstanceFactory.create(status)

    /**
     * The share launcher over the activity owner's current activity. The same provider is handed both to
     * the media-download share chooser and to the shared-conversation delegate, so both receive
     * the same instance.
     */
    val shareChooser: Provider<Sharer> = Provider { ShareLauncher(Provider { activityOwner.get().activity }) }

    /**
     * DoubleCheck builds the fetcher at most once, on the first get(), and caches it for the
     * component's lifetime. The media-pager delegate and the imagine view-model provider both take
     * this memoized provider, so they share one fetcher.
     */
    val grokShareChooser = DoubleCheck.provider(ContentUriFetcherFactory(dependencies.imageDownloaderProviderProvider, shareChooser))

    /**
     * The permission base gets the same fixed-instance wrapping as activityOwner. The media pager,
     * task notification, voice and main delegates all receive this provider, so they act on one
     * permission object.
     */
    val permissionRequester = InstanceFactory.create(permissionBase)

    /**
     * The run block keeps the pager and screen factories local, and only the final memoized child
     * helper is stored in the property. ChildHelpersFactory later takes it as its first argument.
     */
    val mediaPagerChildHelper = run {
        val mediaPagerComponentFactoryDelegate = MediaPagerComponentFactoryDelegate(
            parentComponent.mainContext,
            permissionRequester,
            dependencies.imageDownloaderProviderProvider,
            parentComponent.grokAnalytics,
            grokShareChooser,
        )
        // InstanceFactory keeps this one impl object, so every get() on the provider returns it.
        // The screen delegate on the next line is built around that provider, not around a fresh
        // impl.
        val mediaPagerComponentFactory = InstanceFactory.create(MediaPagerComponentFactoryImpl(mediaPagerComponentFactoryDelegate))
        val mediaScreenComponentFactoryDelegate = MediaScreenComponentFactoryDelegate(mediaPagerComponentFactory)
        val mediaScreenComponentFactory = InstanceFactory.create(MediaScreenComponentFactoryImpl(mediaScreenComponentFactoryDelegate))
        // The helper is created on its first get() and then reused. The screen factory it depends
        // on is already fixed, so repeated calls never rebuild the pager chain.
        DoubleCheck.provider(MediaPagerChildHelperFactory(mediaScreenComponentFactory))
    }

    /**
     * One scope is shared by the feed state store, age-gate checker, imagine view-model provider,
     * gallery controller, templates controller, image feed delegate, satisfaction controller and
     * network log. It is built on the first get() and reads mainContext at that moment. By
     * kotlinx.coroutines rules, CoroutineScope(context) adds a Job when the context has none, so
     * coroutines launched in it get a common parent unless mainContext already carries a Job.
     */
    val coroutineScope = DoubleCheck.provider(Provider { CoroutineScope(parentComponent.mainContext.get()) })

    /**
     * The block builds a chain from the feed-media store to the feed repository factory to the
     * controller factory. Only the controller factory provider leaves the block, and the image
     * feed component delegate consumes it further down.
     */
    val imageFeedControllerFactory = run {
        // DoubleCheck makes one store instance, which is shared by everything that resolves this
        // provider through the feed repository delegate.
        val feedMediaStateStore = DoubleCheck.provider(
            FeedMediaStateStoreFactory(
                coroutineScope,
                dependencies.videoGenerationRepositoryProvider,
                dependencies.grokMediaLikeRepositoryProvider,
            ),
        )
        // ImageFeedDependencies here is the app.imagefeed type, used as the feed repository
        // delegate. The aliased ImageFeedComponentFactoryDelegate further down is a different
        // class from app.imagine.feed.
        val feedRepositoryFactoryDelegate = ImageFeedDependencies(
            dependencies.publicFeedRepositoryProvider,
            dependencies.imagineSocketManagerProvider,
            dependencies.contextProviderFactory,
            parentComponent.grokAnalytics,
            dependencies.mediaLoggingMetadataTrackerHolderFactory,
            parentComponent.computationContext,
            dependencies.imageFeedControllerProvider,
            feedMediaStateStore,
        )
        val feedRepositoryFactory = InstanceFactory.create(FeedRepositoryFactoryImpl(feedRepositoryFactoryDelegate))
        // The controller delegate's only inputs are the repository factory provider and
        // mainContext. It reaches the store, socket manager and feed repository only through that
        // factory.
        val imageFeedControllerFactoryDelegate = ImageFeedControllerFactoryDelegate(
            feedRepositoryFactory,
            parentComponent.mainContext,
        )
        InstanceFactory.create(ImageFeedControllerFactoryImpl(imageFeedControllerFactoryDelegate))
    }

    /**
     * This controller is built directly, without DoubleCheck or InstanceFactory wrapping. The image feed and media
     * library delegates each receive this single value.
     */
    val imagineConfigController = FeatureSettingsProvider(parentComponent.featureConfigRepository)

    /**
     * The age-gate checker stays local to this block. Only the memoized imagine view-model
     * provider is stored as actionHandler, and both the image feed and media library delegates
     * take it.
     */
    val actionHandler = run {
        // DoubleCheck makes the age-gate checker once, and that same instance is injected into the
        // view-model provider below.
        val ageGateChecker = DoubleCheck.provider(
            NordeRoViewModelFactory(
                dependencies.ageGateManagerProvider,
                parentComponent.permissionChecker,
                coroutineScope,
            ),
        )
        // This provider receives grokShareChooser, the memoized fetcher, rather than shareChooser,
        // along with the shared coroutineScope. DoubleCheck means every reader of actionHandler
        // gets the same object on each get().
        DoubleCheck.provider(
            ImagineViewModelProvider(
                dependencies.imageDownloaderProviderProvider,
                dependencies.feedItemProviderProvider,
                grokShareChooser,
                dependencies.videoGenerationRepositoryProvider,
                dependencies.grokMediaLikeRepositoryProvider,
                dependencies.noOpProviderFactory,
                dependencies.imagineLoggingHelper,
                ageGateChecker,
                coroutineScope,
            ),
        )
    }

    /**
     * Unlike actionHandler, this factory is not wrapped in DoubleCheck. The
     * VideoGenerationViewModelFactory is built eagerly when RootComponent is constructed, and
     * InstanceFactory returns that object on every get().
     */
    val mainMediaRepositoryFactory = run {
        val mainMediaRepositoryFactoryDelegate = VideoGenerationDependencies(
            dependencies.videoGenerationRepositoryProvider,
            dependencies.grokMediaLikeRepositoryProvider,
            dependencies.imageProcessorFactoryProvider,
            dependencies.caldaZaRepositoryProvider2,
            parentComponent.grokAnalytics,
            dependencies.noOpProviderFactory,
            dependencies.booleanPreferenceStoreProviderProvider,
            parentComponent.featureConfigRepository,
            parentComponent.computationContext,
        )
        InstanceFactory.create(VideoGenerationViewModelFactory(mainMediaRepositoryFactoryDelegate))
    }

    /**
     * Neither the device media source nor the gallery controller is wrapped with DoubleCheck or InstanceFactory.
     * Unlike the main context scope used for the controller, the media source uses
     * dependencies.coroutineScope.
     */
    val localGalleryController = run {
        val deviceMediaSource = MediaStoreRepositoryProvider(parentComponent.context, dependencies.coroutineScope)
        // The controller is constructed eagerly, once, at component construction and stored as it
        // is. The image feed delegate therefore receives this object itself rather than a provider
        // that builds it.
        RealtimeSessionProvider(
            parentComponent.appLifecycle,
            parentComponent.context,
            deviceMediaSource,
            parentComponent.grokAnalytics,
            coroutineScope,
        )
    }

    /**
     * The templates data source factory is fixed with InstanceFactory, while the controller around
     * it is memoized. The controller is made once, on its first get(), and always sees the same
     * data source factory.
     */
    val templatesRepository = run {
        val templatesDataSourceFactoryDelegate = TemplatesDataSourceFactoryDelegate(dependencies.pausedStatusProvider)
        val templatesDataSourceFactory = InstanceFactory.create(TemplatesDataSourceFactoryImpl(templatesDataSourceFactoryDelegate))
        DoubleCheck.provider(
            FeatureConfigControllerProvider(
                templatesDataSourceFactory,
                parentComponent.featureConfigRepository,
                coroutineScope,
            ),
        )
    }

    /**
     * This delegate pulls together the feed, config, action, gallery and templates bindings
     * declared above, so all of them must stay ahead of it.
     */
    val imageFeedComponentFactory = run {
        // The delegate takes sixteen positional arguments, whose order must match its constructor.
        // Several of them are this component's own bindings rather than parent ones:
        // imageFeedControllerFactory, actionHandler, mainMediaRepositoryFactory,
        // localGalleryController and templatesRepository.
        val imageFeedComponentFactoryDelegate = ImageFeedComponentFactoryDelegate(
            imageFeedControllerFactory,
            imagineConfigController,
            dependencies.imagineScopeProviderProvider,
            actionHandler,
            mainMediaRepositoryFactory,
            localGalleryController,
            templatesRepository,
            dependencies.grokMediaLikeRepositoryProvider,
            parentComponent.grokAnalytics,
            dependencies.ageGateManagerProvider,
            dependencies.videoGenerationRepositoryProvider,
            parentComponent.credentialsRepository,
            dependencies.booleanPreferenceStoreProviderProvider,
            dependencies.imagineLoggingHelper,
            dependencies.imageEditFactoryProvider,
            coroutineScope,
        )
        // The imageFeedChildHelper and the home component delegate both use this provider, so they
        // wrap the same ImageFeedComponentFactory object.
        InstanceFactory.create(ImageFeedComponentFactory(imageFeedComponentFactoryDelegate))
    }

    /**
     * The player factory depends only on the media source factory from dependencies; the image feed's
     * video player (below) needs it first.
     */
    val playerFactory = DoubleCheck.provider(PlayerFactory(dependencies.imageServiceProviderFactory))

    /**
     * This helper constructs its own VideoPlayerFactory around the memoized playerFactory.
     * homeAndHistoryChildHelper builds a second VideoPlayerFactory, so the two helpers hold
     * distinct wrapper objects that resolve the same player factory.
     */
    val imageFeedChildHelper = DoubleCheck.provider(
        ImageFeedChildHelperFactory(imageFeedComponentFactory, VideoPlayerFactory(playerFactory), dependencies.noOpProviderFactory),
    )

    /**
     * The delegate draws only on parent and dependency bindings, such as the contexts, the gRPC
     * client, auth, credentials, analytics and config. It uses nothing built in this component, so
     * its position in the file is not tied to other properties.
     */
    val superGrokChildHelper = run {
        val superGrokComponentFactoryDelegate = SuperGrokDependencies(
            parentComponent.context,
            parentComponent.mainContext,
            parentComponent.ioContext,
            dependencies.grokGrpcClientProvider2,
            dependencies.authServiceProvider,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
            dependencies.authInitialisationUseCase,
            parentComponent.featureConfigRepository,
        )
        val superGrokComponentFactory = InstanceFactory.create(SuperGrokComponentFactoryImpl(superGrokComponentFactoryDelegate))
        // DoubleCheck creates the helper on its first request and then reuses it. It is the third
        // helper passed to ChildHelpersFactory.
        DoubleCheck.provider(SuperGrokChildHelperFactory(superGrokComponentFactory))
    }

    /**
     * This block reuses actionHandler and imagineConfigController from above, so it must stay
     * after them. The media library therefore shares the imagine view-model provider and the
     * config controller with the image feed.
     */
    val mediaLibraryChildHelper = run {
        val mediaLibraryComponentFactoryDelegate = MediaLibraryComponentFactoryDelegate(
            dependencies.grokMediaLikeRepositoryProvider,
            dependencies.videoGenerationRepositoryProvider,
            actionHandler,
            imagineConfigController,
            parentComponent.grokAnalytics,
            dependencies.imagineLoggingHelper,
            parentComponent.mainContext,
        )
        val mediaLibraryComponentFactory = InstanceFactory.create(MediaLibraryComponentFactoryImpl(mediaLibraryComponentFactoryDelegate))
        DoubleCheck.provider(MediaLibraryChildHelperFactory(mediaLibraryComponentFactory))
    }

    /**
     * Standby takes no dependencies. Its impl is built with no arguments and fixed by
     * InstanceFactory, and the memoized helper around it is created on its first get().
     */
    val standbyChildHelper = run {
        val standbyComponentFactory = InstanceFactory.create(StandbyComponentFactoryImpl())
        DoubleCheck.provider(StandbyChildHelperFactory(standbyComponentFactory))
    }

    /**
     * This is a two-level chain: the backdrop content factory is built first and handed to the
     * chat backdrop delegate. Only the chat backdrop factory is kept, and the conversation
     * delegate consumes it later.
     */
    val chatBackdropComponentFactory = run {
        val backdropContentComponentFactoryDelegate = BackdropContentComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.backdropContentRepository,
            dependencies.backdropContentConfigManager,
            parentComponent.featureConfigRepository,
            parentComponent.grokAnalytics,
        )
        val backdropContentComponentFactory = InstanceFactory.create(BackdropContentComponentFactoryImpl(backdropContentComponentFactoryDelegate))
        val chatBackdropComponentFactoryDelegate = ChatBackdropComponentFactoryDelegate(
            parentComponent.mainContext,
            backdropContentComponentFactory,
            dependencies.authServiceProvider,
            parentComponent.credentialsRepository,
        )
        InstanceFactory.create(ChatBackdropComponentFactoryImpl(chatBackdropComponentFactoryDelegate))
    }

    /**
     * This is kept as a property because the task overlay block below needs it, and no other
     * binding here reads it.
     */
    val infoComponentFactory = run {
        val taskInfoComponentFactoryDelegate = TaskInfoComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.tasksRepositoryProviderProvider,
        )
        // The explicit type argument types the provider as TaskStore rather than as the impl
        // class. TaskInfoComponentFactoryImpl must therefore be assignable to TaskStore for this
        // line to compile.
        InstanceFactory.create<TaskStore>(TaskInfoComponentFactoryImpl(taskInfoComponentFactoryDelegate))
    }

    /**
     * The overlay factory combines the info factory with a task notification factory. Both
     * chatComponentFactory and drawerComponentFactory read it, which is why it is declared before
     * them.
     */
    val taskOverlayComponentFactory = run {
        // TaskUpsertDependencies serves as the notification delegate. It takes
        // permissionRequester, so it shares one permission object with the pager, voice and main
        // delegates.
        val taskNotificationComponentFactoryDelegate = TaskUpsertDependencies(
            parentComponent.mainContext,
            permissionRequester,
            dependencies.tasksRepositoryProviderProvider,
        )
        // As with TaskStore above, the explicit TaskRepository type argument fixes the provider's
        // type to that interface.
        val taskNotificationComponentFactory = InstanceFactory.create<TaskRepository>(TaskNotificationComponentFactoryImpl(taskNotificationComponentFactoryDelegate))
        val taskOverlayComponentFactoryDelegate = TaskOverlayDependencies(
            infoComponentFactory,
            taskNotificationComponentFactory,
        )
        InstanceFactory.create(DefaultGrokTaskOverlayComponentFactory(taskOverlayComponentFactoryDelegate))
    }

    /**
     * The chat delegate mixes a parent context and analytics with a dependency factory and this
     * component's taskOverlayComponentFactory. Its factory is then passed into the conversation
     * delegate.
     */
    val chatComponentFactory = run {
        val chatComponentFactoryDelegate = ChatDependencies(
            dependencies.chatViewModelFactoryProvider,
            parentComponent.grokAnalytics,
            parentComponent.context,
            taskOverlayComponentFactory,
        )
        InstanceFactory.create(ChatComponentFactoryImpl(chatComponentFactoryDelegate))
    }

    /**
     * This delegate is held as a property outside any run block and wrapped on the next line.
     * voiceComponentFactory is read only by the conversation delegate.
     */
    val voiceComponentFactoryDelegate = VoiceControllerDependencies(
        parentComponent.mainContext,
        permissionRequester,
        dependencies.voiceComponentProviderProvider,
        dependencies.ageGateManagerProvider,
        parentComponent.credentialsRepository,
    )

    /**
     * VoiceDelegateHolder is fixed with InstanceFactory, so each get() returns the one holder
     * built here.
     */
    val voiceComponentFactory = InstanceFactory.create(VoiceDelegateHolder(voiceComponentFactoryDelegate))

    /**
     * The block builds the home banner and conversation factories, then the home factory on top of
     * them. The conversation delegate is where chat backdrop, chat, voice, home banner and
     * shareChooser meet, so all of those must be declared above this block.
     */
    val homeComponentFactory = run {
        val homeBannerComponentFactoryDelegate = ModelSelectorDependencies(
            dependencies.grokModelRepositoryProvider,
            parentComponent.credentialsRepository,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
        )
        val homeBannerComponentFactory = InstanceFactory.create(HomeBannerComponentFactoryImpl(homeBannerComponentFactoryDelegate))
        // The search-suggestions dependencies are created inline as the last constructor argument.
        // They are not exposed as a property, so no other binding in this component can reach that
        // object.
        val conversationComponentFactoryDelegate = ConversationComponentFactoryDelegate(
            dependencies.grokRepositoryProvider,
            dependencies.ageGateManagerProvider,
            dependencies.chatViewModelFactoryProvider,
            dependencies.attachmentUploaderProviderProvider,
            chatBackdropComponentFactory,
            chatComponentFactory,
            parentComponent.featureConfigRepository,
            parentComponent.grokAnalytics,
            parentComponent.credentialsRepository,
            dependencies.imagePickerServiceProvider,
            dependencies.cameraPermissionControllerProviderProvider,
            parentComponent.mainContext,
            parentComponent.context,
            voiceComponentFactory,
            homeBannerComponentFactory,
            shareChooser,
            SearchSuggestionsDependencies(
                parentComponent.mainContext,
                dependencies.searchSuggestionsProviderProvider,
                dependencies.searchSuggestionsConfigLoaderProviderProvider,
                parentComponent.featureConfigRepository,
                parentComponent.grokAnalytics,
            ),
        )
        val conversationComponentFactory = InstanceFactory.create(ConversationComponentFactoryImpl(conversationComponentFactoryDelegate))
        // This delegate combines the conversation factory with imageFeedComponentFactory. It
        // therefore holds the same ImageFeedComponentFactory provider as imageFeedChildHelper.
        val homeComponentFactoryDelegate = HomeComponentFactoryDelegate(
            conversationComponentFactory,
            imageFeedComponentFactory,
            parentComponent.mainContext,
            dependencies.userIdProvider,
        )
        // The home-and-history delegate later consumes this home factory.
        InstanceFactory.create(HomeComponentFactoryImpl(homeComponentFactoryDelegate))
    }

    /**
     * The main delegate is built only from parent and dependency bindings plus
     * permissionRequester. It is stored as a property because historyComponentFactory below needs
     * it.
     */
    val mainComponentFactory = run {
        val mainComponentFactoryDelegate = MainComponentFactoryDelegate(
            dependencies.collectJob,
            dependencies.contextualProviderProvider,
            dependencies.settingsProvider,
            dependencies.imageDownloaderProviderProvider,
            parentComponent.activeConversationState,
            parentComponent.mainContext,
            dependencies.conversationConfigProviderProvider,
            permissionRequester,
        )
        InstanceFactory.create(MainComponentFactoryImpl(mainComponentFactoryDelegate))
    }

    /**
     * This is a three-level chain: the list factory feeds the panel factory, which feeds the
     * history factory. parentComponent.activeConversationState reaches both the panel delegate
     * here and the main delegate above.
     */
    val historyComponentFactory = run {
        // The aliased type here is app.conversations2.SearchDependencies, used as the history list
        // delegate.
        val historyListComponentFactoryDelegate = HistoryListComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.conversationSessionProviderProvider,
            dependencies.formatterProvider,
        )
        val historyListComponentFactory = InstanceFactory.create(HistoryListComponentFactoryImpl(historyListComponentFactoryDelegate))
        val historyPanelComponentFactoryDelegate = HistoryPanelComponentFactoryDelegate(
            parentComponent.mainContext,
            historyListComponentFactory,
            parentComponent.activeConversationState,
        )
        val historyPanelComponentFactory = InstanceFactory.create(HistoryPanelComponentFactoryImpl(historyPanelComponentFactoryDelegate))
        // This delegate takes mainComponentFactory, so mainComponentFactory must be initialized
        // first. The resulting history factory flows into the drawer delegate.
        val historyComponentFactoryDelegate = HistoryComponentFactoryDelegate(
            parentComponent.mainContext,
            mainComponentFactory,
            historyPanelComponentFactory,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
        )
        InstanceFactory.create(HistoryComponentFactoryImpl(historyComponentFactoryDelegate))
    }

    /**
     * The custom instructions factory feeds the customization delegate.
     * systemPromptRepositoryProviderProvider is passed to both levels.
     */
    val grokCustomizationComponentFactory = run {
        // CustomInstructionsComponentFactoryDelegate is an import alias for
        // app.customize.SystemPromptContext.
        val customInstructionsComponentFactoryDelegate = CustomInstructionsComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.systemPromptRepositoryProviderProvider,
        )
        val customInstructionsComponentFactory = InstanceFactory.create(CustomInstructionsComponentFactoryImpl(customInstructionsComponentFactoryDelegate))
        val grokCustomizationComponentFactoryDelegate = GrokCustomizationComponentFactoryDelegate(
            parentComponent.mainContext,
            customInstructionsComponentFactory,
            parentComponent.featureConfigRepository,
            dependencies.systemPromptRepositoryProviderProvider,
        )
        // The explicit GrokCustomizationComponentFactory type argument fixes the provider type to
        // that interface. Both rootSettingsComponentFactory and homeAndHistoryChildHelper read
        // this provider.
        InstanceFactory.create<GrokCustomizationComponentFactory>(GrokCustomizationComponentFactoryImpl(grokCustomizationComponentFactoryDelegate))
    }

    val rootSettingsComponentFactory = run {
        // RootViewModel from app.settings2 fills the delegate role here. Its last argument is the
        // customization factory above, so root settings and the home-and-history delegate share
        // one customization factory.
        val rootSettingsComponentFactoryDelegate = RootViewModel(
            dependencies.authServiceProvider,
            parentComponent.grokAnalytics,
            parentComponent.credentialsRepository,
            dependencies.userProfileManagerFactoryProvider,
            dependencies.grokSettingsProviderProvider,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
            dependencies.booleanPreferenceStoreProviderProvider,
            grokCustomizationComponentFactory,
        )
        InstanceFactory.create(RootSettingsComponentFactoryImpl(rootSettingsComponentFactoryDelegate))
    }

    /**
     * This is a self-contained settings subfactory built from parent and dependency bindings.
     * settingsComponentFactory collects it along with the other settings subfactories.
     */
    val dataControlsSettingsComponentFactory = run {
        val dataControlsSettingsComponentFactoryDelegate = DataControlsSettingsComponentFactoryDelegate(
            dependencies.imagePickerServiceProvider,
            dependencies.grokStatsRepositoryProviderProvider,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
        )
        InstanceFactory.create(DataControlsSettingsComponentFactoryImpl(dataControlsSettingsComponentFactoryDelegate))
    }

    /**
     * The delegate is declared as a top-level property instead of inside a run block, so the
     * delegate object itself is reachable on the component. The settings delegate uses the factory
     * built on the next line.
     */
    val recentlyDeletedComponentFactoryDelegate = RecentlyDeletedComponentFactoryDelegate(
        dependencies.conversationListProvider,
        parentComponent.mainContext,
    )

    val recentlyDeletedComponentFactory = InstanceFactory.create(RecentlyDeletedComponentFactoryImpl(recentlyDeletedComponentFactoryDelegate))

    val sharedLinksComponentFactory = run {
        val sharedLinksComponentFactoryDelegate = SharedLinksDependencies(
            dependencies.historyViewModelProvider,
            parentComponent.mainContext,
        )
        InstanceFactory.create(SharedLinksComponentFactoryImpl(sharedLinksComponentFactoryDelegate))
    }

    /**
     * The settings delegate aggregates five subfactories: root settings, data controls, recently
     * deleted, shared links, and a profile factory built inside this block. The four built above
     * must precede this block.
     */
    val settingsComponentFactory = run {
        val profileComponentFactoryDelegate = ProfileComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.userProfileManagerFactoryProvider,
        )
        val profileComponentFactory = InstanceFactory.create(ProfileComponentFactoryImpl(profileComponentFactoryDelegate))
        val settingsComponentFactoryDelegate = SettingsComponentFactoryDelegate(
            rootSettingsComponentFactory,
            dataControlsSettingsComponentFactory,
            recentlyDeletedComponentFactory,
            sharedLinksComponentFactory,
            profileComponentFactory,
        )
        InstanceFactory.create(SettingsComponentFactoryImpl(settingsComponentFactoryDelegate))
    }

    /**
     * The chain runs from task list to tasks to drawer. The drawer delegate also collects
     * historyComponentFactory and settingsComponentFactory, so history, settings and tasks all
     * hang under one drawer factory.
     */
    val drawerComponentFactory = run {
        // The task list reuses taskOverlayComponentFactory, so it shares one overlay factory with
        // the chat delegate.
        val taskListComponentFactoryDelegate = TaskListComponentFactoryDelegate(
            parentComponent.mainContext,
            taskOverlayComponentFactory,
            dependencies.tasksRepositoryProviderProvider,
        )
        val taskListComponentFactory = InstanceFactory.create(TaskListComponentFactoryImpl(taskListComponentFactoryDelegate))
        val tasksComponentFactoryDelegate = TasksComponentFactoryDelegate(taskListComponentFactory)
        val tasksComponentFactory = InstanceFactory.create(TasksComponentFactoryImpl(tasksComponentFactoryDelegate))
        val drawerComponentFactoryDelegate = DrawerComponentFactoryDelegate(
            historyComponentFactory,
            settingsComponentFactory,
            tasksComponentFactory,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
            dependencies.conversationConfigProviderProvider,
            parentComponent.mainContext,
        )
        InstanceFactory.create(DrawerComponentFactoryImpl(drawerComponentFactoryDelegate))
    }

    /**
     * The block builds the shared-conversation factory and combines it with the home, drawer and
     * customization factories. The memoized helper becomes the sixth argument to
     * ChildHelpersFactory.
     */
    val homeAndHistoryChildHelper = run {
        // This delegate receives shareChooser directly rather than the memoized grokShareChooser
        // fetcher.
        val sharedConversationComponentFactoryDelegate = SharedConversationComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.rootViewModelProvider,
            shareChooser,
            parentComponent.grokAnalytics,
        )
        val sharedConversationComponentFactory = InstanceFactory.create(SharedConversationComponentFactoryImpl(sharedConversationComponentFactoryDelegate))
        val homeAndHistoryComponentFactoryDelegate = HomeAndHistoryComponentFactoryDelegate(
            homeComponentFactory,
            drawerComponentFactory,
            sharedConversationComponentFactory,
            grokCustomizationComponentFactory,
            parentComponent.mainContext,
        )
        val homeAndHistoryComponentFactory = InstanceFactory.create(HomeAndHistoryComponentFactoryImpl(homeAndHistoryComponentFactoryDelegate))
        // DoubleCheck creates this helper once, on its first get(). The factory chain inside it is
        // already fixed, so later calls reuse it unchanged.
        DoubleCheck.provider(HomeAndHistoryChildHelperFactory(homeAndHistoryComponentFactory, VideoPlayerFactory(playerFactory), dependencies.noOpProviderFactory))
    }

    /**
     * The block builds the account chain locally, then gathers seven memoized child helpers into
     * one ChildHelpersFactory, which the root screen delegate consumes.
     */
    val rootChildFactory = run {
        // LoginDependencies acts as the account delegate. Of its inputs, sessionCookieStorage is
        // the only one that no other delegate in this component uses.
        val accountComponentFactoryDelegate = LoginDependencies(
            dependencies.authServiceProvider,
            parentComponent.credentialsRepository,
            dependencies.sessionCookieStorage,
            parentComponent.grokAnalytics,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
        )
        val accountComponentFactory = InstanceFactory.create(AccountComponentFactoryImpl(accountComponentFactoryDelegate))
        // This helper is memoized like the other child helpers. Unlike them, it is a local, so the
        // account helper is reachable only through rootChildFactory.
        val accountChildHelper = DoubleCheck.provider(AccountChildHelperFactory(accountComponentFactory))
        // The child helpers are passed in this fixed positional order, which must match the
        // ChildHelpersFactory constructor.
        ChildHelpersFactory(
            mediaPagerChildHelper,
            imageFeedChildHelper,
            superGrokChildHelper,
            standbyChildHelper,
            mediaLibraryChildHelper,
            homeAndHistoryChildHelper,
            accountChildHelper,
        )
    }

    /**
     * WhatsNewDeps serves as the error banner delegate. It and the NuxDependencies delegate below
     * both read mainContext and featureConfigRepository, and only the latter also takes the
     * boolean preference store.
     */
    val errorBannerComponentFactory = run {
        val errorBannerComponentFactoryDelegate = WhatsNewDeps(
            parentComponent.mainContext,
            parentComponent.featureConfigRepository,
        )
        InstanceFactory.create(ErrorBannerComponentFactoryImpl(errorBannerComponentFactoryDelegate))
    }

    val whatsNewComponentFactory = run {
        val whatsNewComponentFactoryDelegate = NuxDependencies(
            parentComponent.mainContext,
            parentComponent.featureConfigRepository,
            dependencies.booleanPreferenceStoreProviderProvider,
        )
        InstanceFactory.create(WhatsNewComponentFactoryImpl(whatsNewComponentFactoryDelegate))
    }

    /**
     * The root screen delegate combines the child helpers, both banner factories and a few parent
     * bindings. It is the only reader of rootChildFactory.
     */
    val rootContentFactory = run {
        val rootScreenComponentFactoryDelegate = RootScreenComponentFactoryDelegate(
            rootChildFactory,
            errorBannerComponentFactory,
            whatsNewComponentFactory,
            parentComponent.credentialsRepository,
            dependencies.chatViewModelFactoryProvider,
            dependencies.fcmTokenRepositoryFactoryProvider,
            parentComponent.mainContext,
        )
        val rootScreenComponentFactory = InstanceFactory.create(RootScreenComponentFactoryImpl(rootScreenComponentFactoryDelegate))
        // The root screen factory's provider (the merged switching provider, id 2), wrapped with the content factory by InstanceFactory.
        val rootScreenProvider = Provider { rootScreenComponentFactory.get() }
        // rootScreenComponentFactory is an InstanceFactory, so each call through
        // rootScreenProvider returns the same RootScreenComponentFactoryImpl. The content factory
        // itself is also fixed with InstanceFactory.
        InstanceFactory.create(RootContentFactory(rootScreenProvider))
    }

    /**
     * The review manager and the prompt controller both take activityOwner, so they share one
     * activity holder. Both are memoized, and the controller also receives the review manager
     * provider built just above it.
     */
    val satisfactionPromptObserver = run {
        val reviewManager = DoubleCheck.provider(ReviewManagerFactory(activityOwner))
        val satisfactionPromptController = DoubleCheck.provider(
            SatisfactionPromptControllerFactory(
                activityOwner,
                parentComponent.grokAnalytics,
                parentComponent.featureConfigRepository,
                reviewManager,
                dependencies.userPreferencesStoreFactoryProvider,
                coroutineScope,
            ),
        )
        // WrapperProvider wraps the memoized controller provider, and this wrapper becomes one of
        // the two providers added to the observer set below.
        WrapperProvider(satisfactionPromptController)
    }

    /** The network-logging job (kind 2 of the initializers' BoundCall), made when the initializers run. */
    val networkLogObserver = run {
        // DoubleCheck.lazy defers resolving analytics and the config repository until the log
        // first uses each one, then caches them. The network state provider is passed without
        // wrapping.
        val networkLog = NetworkLogProvider(coroutineScope, parentComponent.networkStateProvider,
            DoubleCheck.lazy(parentComponent.grokAnalytics), DoubleCheck.lazy(parentComponent.featureConfigRepository))
        // This provider is not memoized: each get() asks networkLog for a value again and wraps it
        // in a new BoundCall tagged 2.
        Provider { BoundCall(2, networkLog.get()) }
    }

    /**
     * The set is built from two individual providers and an empty collection list: the satisfaction
     * prompt observer and the network-logging job.
     */
    val activityObservers = run {
        // Set binding with two individual providers and no collection providers.
        val observerSet = SetFactory.builder<Any>(2, 0).addProvider(satisfactionPromptObserver).addProvider(networkLogObserver).build()
        // DoubleCheck builds the observers object once, on its first get(). SetFactory fills its
        // set by calling each added provider at the time the set itself is requested, so each
        // request runs the network-log lambda again.
        DoubleCheck.provider(ActivityObserversProvider(observerSet, 1))
    }
}
