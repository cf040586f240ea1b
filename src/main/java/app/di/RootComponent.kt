package app.di

import account.AccountComponentFactoryDelegate
import account.AccountComponentFactoryImpl
import androidx.lifecycle.X_2
import banners.ErrorBannerComponentFactoryDelegate
import banners.ErrorBannerComponentFactoryImpl
import banners.WhatsNewComponentFactoryDelegate
import banners.WhatsNewComponentFactoryImpl
import backdropcontent.BackdropContentComponentFactoryDelegate
import backdropcontent.BackdropContentComponentFactoryImpl
import chat.ChatComponentFactoryDelegate
import chat.ChatComponentFactoryImpl
import chatbackdrop.ChatBackdropComponentFactoryDelegate
import chatbackdrop.ChatBackdropComponentFactoryImpl
import children.AccountChildHelperFactory
import children.HomeAndHistoryChildHelperFactory
import children.ImageFeedChildHelperFactory
import children.MediaLibraryChildHelperFactory
import children.MediaPagerChildHelperFactory
import children.RootChildFactory
import children.StandbyChildHelperFactory
import children.SuperGrokChildHelperFactory
import common.SwitchingProvider
import conversation.ConversationComponentFactoryDelegate
import conversation.ConversationComponentFactoryImpl
import customization.CustomInstructionsComponentFactoryDelegate
import customization.CustomInstructionsComponentFactoryImpl
import customization.GrokCustomizationComponentFactoryDelegate
import customization.GrokCustomizationComponentFactoryImpl
import datacontrols.DataControlsSettingsComponentFactoryDelegate
import datacontrols.DataControlsSettingsComponentFactoryImpl
import drawer.DrawerComponentFactoryDelegate
import drawer.DrawerComponentFactoryImpl
import feed.FeedMediaStateStoreFactory
import feed.FeedRepositoryFactoryDelegate
import feed.FeedRepositoryFactoryImpl
import history.HistoryComponentFactoryDelegate
import history.HistoryComponentFactoryImpl
import historylist.HistoryListComponentFactoryDelegate
import historylist.HistoryListComponentFactoryImpl
import historylist.HistoryPanelComponentFactoryDelegate
import historylist.HistoryPanelComponentFactoryImpl
import home.HomeComponentFactoryDelegate
import home.HomeComponentFactoryImpl
import homeandhistory.HomeAndHistoryComponentFactoryDelegate
import homeandhistory.HomeAndHistoryComponentFactoryImpl
import homebanner.HomeBannerComponentFactoryDelegate
import homebanner.HomeBannerComponentFactoryImpl
import imagefeed.ImageFeedControllerFactoryDelegate
import imagefeed.ImageFeedControllerFactoryImpl
import imagefeed.ImagineConfigControllerFactory
import imagefeed.LocalGalleryControllerFactory
import imagine.ImageFeedComponentFactoryDelegate
import imagine.ImageFeedComponentFactoryImpl
import imagine.MediaLibraryComponentFactoryDelegate
import imagine.MediaLibraryComponentFactoryImpl
import imagineactions.AgeGateCheckerFactory
import imagineactions.ImagineActionHandlerFactory
import imaginedata.DeviceMediaSourceFactory
import imaginedata.TemplatesRepositoryFactory
import java.util.Collections
import main.MainComponentFactoryDelegate
import main.MainComponentFactoryImpl
import media.MainMediaRepositoryFactoryDelegate
import media.MainMediaRepositoryFactoryImpl
import mediapager.MediaPagerComponentFactoryDelegate
import mediapager.MediaPagerComponentFactoryImpl
import mediascreen.MediaScreenComponentFactoryDelegate
import mediascreen.MediaScreenComponentFactoryImpl
import ne.a_2
import ne.b_2
import ne.d_2
import observers.ActivityObserversProvider
import pages.CompletedStatus
import app.permission.PermissionBase
import app.platform.PlatformHelper
import player.PlayerFactory
import profile.ProfileComponentFactoryDelegate
import profile.ProfileComponentFactoryImpl
import recentlydeleted.RecentlyDeletedComponentFactoryDelegate
import recentlydeleted.RecentlyDeletedComponentFactoryImpl
import root.RootScreenComponentFactoryDelegate
import root.RootScreenComponentFactoryImpl
import rootsettings.RootSettingsComponentFactoryDelegate
import rootsettings.RootSettingsComponentFactoryImpl
import satisfaction.ReviewManagerFactory
import satisfaction.SatisfactionPromptControllerFactory
import settings.SettingsComponentFactoryDelegate
import settings.SettingsComponentFactoryImpl
import share.GrokShareChooserFactory
import sharedconversation.SharedConversationComponentFactoryDelegate
import sharedconversation.SharedConversationComponentFactoryImpl
import sharedlinks.SharedLinksComponentFactoryDelegate
import sharedlinks.SharedLinksComponentFactoryImpl
import standby.StandbyComponentFactoryImpl
import startup.SatisfactionPromptObserverFactory
import supergrok.SuperGrokComponentFactoryDelegate
import supergrok.SuperGrokComponentFactoryImpl
import taskinfo.TaskInfoComponentFactoryDelegate
import taskinfo.TaskInfoComponentFactoryImpl
import tasklist.TaskListComponentFactoryDelegate
import tasklist.TaskListComponentFactoryImpl
import tasknotification.TaskNotificationComponentFactoryDelegate
import tasknotification.TaskNotificationComponentFactoryImpl
import taskoverlay.TaskOverlayComponentFactoryDelegate
import taskoverlay.TaskOverlayComponentFactoryImpl
import tasks.TasksComponentFactoryDelegate
import tasks.TasksComponentFactoryImpl
import templates.TemplatesDataSourceFactoryDelegate
import templates.TemplatesDataSourceFactoryImpl
import voice.VoiceComponentFactoryDelegate
import voice.VoiceComponentFactoryImpl

/**
 * Root component wiring every feature dependency together.
 */
class RootComponent(
    val parentComponent: AppComponent,
    val dependencies: AppComponent2,
    platformHelper: PlatformHelper,
    status: CompletedStatus,
    permissionBase: PermissionBase,
) {

    /**
     * The activity owner is created before anything else because the share chooser and the
     * satisfaction prompt's review manager and controller all read from it.
     */
    val activityOwner = b_2.a(status)

    /**
     * SwitchingProvider here takes 1 and the activity owner. The same provider is handed both to
     * the media-download share chooser and to the shared-conversation delegate, so both receive
     * the same instance.
     */
    val shareChooser = SwitchingProvider(1, activityOwner)

    val grokShareChooser = a_2.c(GrokShareChooserFactory(dependencies.mediaDownloader, shareChooser))

    val permissionRequester = b_2.a(permissionBase)

    val mediaPagerChildHelper = run {
        val mediaPagerComponentFactoryDelegate = MediaPagerComponentFactoryDelegate(
            parentComponent.mainContext,
            permissionRequester,
            dependencies.mediaDownloader,
            parentComponent.grokAnalytics,
            grokShareChooser,
        )
        val mediaPagerComponentFactory = b_2.a(MediaPagerComponentFactoryImpl(mediaPagerComponentFactoryDelegate))
        val mediaScreenComponentFactoryDelegate = MediaScreenComponentFactoryDelegate(mediaPagerComponentFactory)
        val mediaScreenComponentFactory = b_2.a(MediaScreenComponentFactoryImpl(mediaScreenComponentFactoryDelegate))
        a_2.c(MediaPagerChildHelperFactory(mediaScreenComponentFactory))
    }

    /**
     * One coroutine scope provider, built on the main context, is passed to the feed media state
     * store, age gate checker, action handler, local gallery, templates repository, image feed
     * delegate and satisfaction controller. Changing it changes the scope all of them use.
     */
    val coroutineScope = a_2.c(SwitchingProvider(0, parentComponent.mainContext))

    val imageFeedControllerFactory = run {
        // The feed media state store is kept local to this block. Only the feed repository
        // delegate receives it, so no other root binding can reach it.
        val feedMediaStateStore = a_2.c(
            FeedMediaStateStoreFactory(
                coroutineScope,
                dependencies.videoGenerationRepository,
                dependencies.likeRepository,
            ),
        )
        val feedRepositoryFactoryDelegate = FeedRepositoryFactoryDelegate(
            dependencies.publicFeedProvider,
            dependencies.sharedSocketManager,
            dependencies.imageCacheService,
            parentComponent.grokAnalytics,
            dependencies.mediaLoggingMetadataTracker,
            parentComponent.computationContext,
            dependencies.networkController,
            feedMediaStateStore,
        )
        val feedRepositoryFactory = b_2.a(FeedRepositoryFactoryImpl(feedRepositoryFactoryDelegate))
        val imageFeedControllerFactoryDelegate = ImageFeedControllerFactoryDelegate(
            feedRepositoryFactory,
            parentComponent.mainContext,
        )
        b_2.a(ImageFeedControllerFactoryImpl(imageFeedControllerFactoryDelegate))
    }

    /**
     * This controller is built directly, without a_2 or b_2 wrapping. The image feed and media
     * library delegates each receive this single value.
     */
    val imagineConfigController = ImagineConfigControllerFactory(parentComponent.featureConfigRepository)

    /**
     * The age gate checker is local to this block and only feeds the action handler. The image
     * feed and media library delegates receive only the handler.
     */
    val actionHandler = run {
        val ageGateChecker = a_2.c(
            AgeGateCheckerFactory(
                dependencies.nordeRoRepository,
                parentComponent.permissionChecker,
                coroutineScope,
            ),
        )
        a_2.c(
            ImagineActionHandlerFactory(
                dependencies.mediaDownloader,
                dependencies.generatedVideoDownloader,
                grokShareChooser,
                dependencies.videoGenerationRepository,
                dependencies.likeRepository,
                dependencies.playbackController,
                dependencies.imagineLoggingHelper,
                ageGateChecker,
                coroutineScope,
            ),
        )
    }

    val mainMediaRepositoryFactory = run {
        val mainMediaRepositoryFactoryDelegate = MainMediaRepositoryFactoryDelegate(
            dependencies.videoGenerationRepository,
            dependencies.likeRepository,
            dependencies.fileUploadRepository,
            dependencies.mediaPostRepository,
            parentComponent.grokAnalytics,
            dependencies.mainVideoMuteStateManager,
            dependencies.booleanPreferenceDataStore,
            parentComponent.featureConfigRepository,
            parentComponent.computationContext,
        )
        b_2.a(MainMediaRepositoryFactoryImpl(mainMediaRepositoryFactoryDelegate))
    }

    /**
     * Neither the device media source nor the gallery controller is wrapped with a_2 or b_2.
     * Unlike the main context scope used for the controller, the media source uses
     * dependencies.scope.
     */
    val localGalleryController = run {
        val deviceMediaSource = DeviceMediaSourceFactory(parentComponent.context, dependencies.scope)
        LocalGalleryControllerFactory(
            parentComponent.appLifecycle,
            parentComponent.context,
            deviceMediaSource,
            parentComponent.grokAnalytics,
            coroutineScope,
        )
    }

    val templatesRepository = run {
        val templatesDataSourceFactoryDelegate = TemplatesDataSourceFactoryDelegate(dependencies.networkDataSource)
        val templatesDataSourceFactory = b_2.a(TemplatesDataSourceFactoryImpl(templatesDataSourceFactoryDelegate))
        a_2.c(
            TemplatesRepositoryFactory(
                templatesDataSourceFactory,
                parentComponent.featureConfigRepository,
                coroutineScope,
            ),
        )
    }

    /**
     * This delegate pulls together the feed, config, action, media, gallery and templates bindings
     * declared above, so all of them must stay ahead of it.
     */
    val imageFeedComponentFactory = run {
        val imageFeedComponentFactoryDelegate = ImageFeedComponentFactoryDelegate(
            imageFeedControllerFactory,
            imagineConfigController,
            dependencies.imageGenWebSocketConnectionRegistry,
            actionHandler,
            mainMediaRepositoryFactory,
            localGalleryController,
            templatesRepository,
            dependencies.likeRepository,
            parentComponent.grokAnalytics,
            dependencies.nordeRoRepository,
            dependencies.videoGenerationRepository,
            parentComponent.credentialsRepository,
            dependencies.booleanPreferenceDataStore,
            dependencies.imagineLoggingHelper,
            dependencies.imageEditRepository,
            coroutineScope,
        )
        b_2.a(ImageFeedComponentFactoryImpl(imageFeedComponentFactoryDelegate))
    }

    /**
     * The image feed factory is used twice: here, for a root child helper, and inside the home
     * component factory. Both get the same wrapped instance.
     */
    val imageFeedChildHelper = a_2.c(ImageFeedChildHelperFactory(imageFeedComponentFactory))

    val superGrokChildHelper = run {
        val superGrokComponentFactoryDelegate = SuperGrokComponentFactoryDelegate(
            parentComponent.context,
            parentComponent.mainContext,
            parentComponent.ioContext,
            dependencies.grpcService,
            dependencies.authService,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
            dependencies.authInitialisationUseCase,
            parentComponent.featureConfigRepository,
        )
        val superGrokComponentFactory = b_2.a(SuperGrokComponentFactoryImpl(superGrokComponentFactoryDelegate))
        a_2.c(SuperGrokChildHelperFactory(superGrokComponentFactory))
    }

    val standbyChildHelper = run {
        // The standby factory is the only one built without a delegate or any dependency.
        val standbyComponentFactory = b_2.a(StandbyComponentFactoryImpl())
        a_2.c(StandbyChildHelperFactory(standbyComponentFactory))
    }

    val mediaLibraryChildHelper = run {
        val mediaLibraryComponentFactoryDelegate = MediaLibraryComponentFactoryDelegate(
            dependencies.likeRepository,
            dependencies.videoGenerationRepository,
            actionHandler,
            imagineConfigController,
            parentComponent.grokAnalytics,
            dependencies.imagineLoggingHelper,
            parentComponent.mainContext,
        )
        val mediaLibraryComponentFactory = b_2.a(MediaLibraryComponentFactoryImpl(mediaLibraryComponentFactoryDelegate))
        a_2.c(MediaLibraryChildHelperFactory(mediaLibraryComponentFactory))
    }

    val chatBackdropComponentFactory = run {
        val backdropContentComponentFactoryDelegate = BackdropContentComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.backdropContentRepository,
            dependencies.backdropContentConfigManager,
            parentComponent.featureConfigRepository,
            parentComponent.grokAnalytics,
        )
        val backdropContentComponentFactory = b_2.a(BackdropContentComponentFactoryImpl(backdropContentComponentFactoryDelegate))
        val chatBackdropComponentFactoryDelegate = ChatBackdropComponentFactoryDelegate(
            parentComponent.mainContext,
            backdropContentComponentFactory,
            dependencies.authService,
            parentComponent.credentialsRepository,
        )
        b_2.a(ChatBackdropComponentFactoryImpl(chatBackdropComponentFactoryDelegate))
    }

    /**
     * The task info factory only feeds the task overlay delegate.
     */
    val infoComponentFactory = run {
        val taskInfoComponentFactoryDelegate = TaskInfoComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.tasksRepository,
        )
        b_2.a(TaskInfoComponentFactoryImpl(taskInfoComponentFactoryDelegate))
    }

    /**
     * The task overlay factory is shared by the chat component factory and, through the task list,
     * by the drawer, so both the chat view and the drawer tasks get the same overlay factory.
     */
    val taskOverlayComponentFactory = run {
        val taskNotificationComponentFactoryDelegate = TaskNotificationComponentFactoryDelegate(
            parentComponent.mainContext,
            permissionRequester,
            dependencies.tasksRepository,
        )
        val taskNotificationComponentFactory = b_2.a(TaskNotificationComponentFactoryImpl(taskNotificationComponentFactoryDelegate))
        val taskOverlayComponentFactoryDelegate = TaskOverlayComponentFactoryDelegate(
            infoComponentFactory,
            taskNotificationComponentFactory,
        )
        b_2.a(TaskOverlayComponentFactoryImpl(taskOverlayComponentFactoryDelegate))
    }

    val chatComponentFactory = run {
        val chatComponentFactoryDelegate = ChatComponentFactoryDelegate(
            dependencies.chatController,
            parentComponent.grokAnalytics,
            parentComponent.context,
            taskOverlayComponentFactory,
        )
        b_2.a(ChatComponentFactoryImpl(chatComponentFactoryDelegate))
    }

    /**
     * The voice delegate and factory are class properties rather than locals in a run block, but
     * only the conversation delegate inside the home factory uses them.
     */
    val voiceComponentFactoryDelegate = VoiceComponentFactoryDelegate(
        parentComponent.mainContext,
        permissionRequester,
        dependencies.voiceController,
        dependencies.nordeRoRepository,
        parentComponent.credentialsRepository,
    )

    val voiceComponentFactory = b_2.a(VoiceComponentFactoryImpl(voiceComponentFactoryDelegate))

    /**
     * The home chain runs in this order: banner, then conversation (which also takes the chat,
     * backdrop and voice factories), then home. The chat, backdrop and voice factories must
     * therefore already be declared.
     */
    val homeComponentFactory = run {
        val homeBannerComponentFactoryDelegate = HomeBannerComponentFactoryDelegate(
            dependencies.grokRepository,
            parentComponent.credentialsRepository,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
        )
        val homeBannerComponentFactory = b_2.a(HomeBannerComponentFactoryImpl(homeBannerComponentFactoryDelegate))
        val conversationComponentFactoryDelegate = ConversationComponentFactoryDelegate(
            dependencies.modelSelectorController,
            dependencies.nordeRoRepository,
            dependencies.chatController,
            dependencies.inputController,
            chatBackdropComponentFactory,
            chatComponentFactory,
            parentComponent.featureConfigRepository,
            parentComponent.grokAnalytics,
            parentComponent.credentialsRepository,
            dependencies.historyEvents,
            dependencies.cameraPermissionControllerProvider,
            parentComponent.mainContext,
            parentComponent.context,
            voiceComponentFactory,
            homeBannerComponentFactory,
        )
        val conversationComponentFactory = b_2.a(ConversationComponentFactoryImpl(conversationComponentFactoryDelegate))
        val homeComponentFactoryDelegate = HomeComponentFactoryDelegate(
            conversationComponentFactory,
            imageFeedComponentFactory,
            parentComponent.mainContext,
            dependencies.userId,
        )
        b_2.a(HomeComponentFactoryImpl(homeComponentFactoryDelegate))
    }

    /**
     * The main component factory is consumed only by the history delegate, which is why it is
     * declared before the history factory.
     */
    val mainComponentFactory = run {
        val mainComponentFactoryDelegate = MainComponentFactoryDelegate(
            dependencies.pinnedConversationControllerProvider,
            dependencies.conversationControllerProvider,
            dependencies.mediaControllerProvider,
            dependencies.mediaDownloader,
            parentComponent.activeConversationState,
            parentComponent.mainContext,
            dependencies.tasksFeatures,
            permissionRequester,
        )
        b_2.a(MainComponentFactoryImpl(mainComponentFactoryDelegate))
    }

    /**
     * The history chain is list, then panel, then history. The panel and the main delegate share
     * the same active conversation state from the parent component.
     */
    val historyComponentFactory = run {
        val historyListComponentFactoryDelegate = HistoryListComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.historyRepository,
            dependencies.historyDateFormatter,
        )
        val historyListComponentFactory = b_2.a(HistoryListComponentFactoryImpl(historyListComponentFactoryDelegate))
        val historyPanelComponentFactoryDelegate = HistoryPanelComponentFactoryDelegate(
            parentComponent.mainContext,
            historyListComponentFactory,
            parentComponent.activeConversationState,
        )
        val historyPanelComponentFactory = b_2.a(HistoryPanelComponentFactoryImpl(historyPanelComponentFactoryDelegate))
        val historyComponentFactoryDelegate = HistoryComponentFactoryDelegate(
            parentComponent.mainContext,
            mainComponentFactory,
            historyPanelComponentFactory,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
        )
        b_2.a(HistoryComponentFactoryImpl(historyComponentFactoryDelegate))
    }

    /**
     * The customization factory is used both by root settings and directly by the home and history
     * delegate, so it must be declared before both.
     */
    val grokCustomizationComponentFactory = run {
        val customInstructionsComponentFactoryDelegate = CustomInstructionsComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.customizationRepository,
        )
        val customInstructionsComponentFactory = b_2.a(CustomInstructionsComponentFactoryImpl(customInstructionsComponentFactoryDelegate))
        val grokCustomizationComponentFactoryDelegate = GrokCustomizationComponentFactoryDelegate(
            parentComponent.mainContext,
            customInstructionsComponentFactory,
            parentComponent.featureConfigRepository,
            dependencies.customizationRepository,
        )
        b_2.a(GrokCustomizationComponentFactoryImpl(grokCustomizationComponentFactoryDelegate))
    }

    val rootSettingsComponentFactory = run {
        val rootSettingsComponentFactoryDelegate = RootSettingsComponentFactoryDelegate(
            dependencies.authService,
            parentComponent.grokAnalytics,
            parentComponent.credentialsRepository,
            dependencies.userProfileRepository,
            dependencies.grokSettings,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
            dependencies.booleanPreferenceDataStore,
            grokCustomizationComponentFactory,
        )
        b_2.a(RootSettingsComponentFactoryImpl(rootSettingsComponentFactoryDelegate))
    }

    val dataControlsSettingsComponentFactory = run {
        val dataControlsSettingsComponentFactoryDelegate = DataControlsSettingsComponentFactoryDelegate(
            dependencies.historyEvents,
            dependencies.dataControlsRepository,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
        )
        b_2.a(DataControlsSettingsComponentFactoryImpl(dataControlsSettingsComponentFactoryDelegate))
    }

    /**
     * Like the voice binding, the recently deleted delegate and factory are class properties. They
     * feed only the settings delegate.
     */
    val recentlyDeletedComponentFactoryDelegate = RecentlyDeletedComponentFactoryDelegate(
        dependencies.recentlyDeletedControllerProvider,
        parentComponent.mainContext,
    )

    val recentlyDeletedComponentFactory = b_2.a(RecentlyDeletedComponentFactoryImpl(recentlyDeletedComponentFactoryDelegate))

    val sharedLinksComponentFactory = run {
        val sharedLinksComponentFactoryDelegate = SharedLinksComponentFactoryDelegate(
            dependencies.sharedLinksController,
            parentComponent.mainContext,
        )
        b_2.a(SharedLinksComponentFactoryImpl(sharedLinksComponentFactoryDelegate))
    }

    /**
     * The settings delegate depends on the four settings factories above plus the profile factory,
     * which is built locally here.
     */
    val settingsComponentFactory = run {
        val profileComponentFactoryDelegate = ProfileComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.userProfileRepository,
        )
        val profileComponentFactory = b_2.a(ProfileComponentFactoryImpl(profileComponentFactoryDelegate))
        val settingsComponentFactoryDelegate = SettingsComponentFactoryDelegate(
            rootSettingsComponentFactory,
            dataControlsSettingsComponentFactory,
            recentlyDeletedComponentFactory,
            sharedLinksComponentFactory,
            profileComponentFactory,
        )
        b_2.a(SettingsComponentFactoryImpl(settingsComponentFactoryDelegate))
    }

    /**
     * The drawer takes the history, settings and tasks factories, so it must come after all of
     * them.
     */
    val drawerComponentFactory = run {
        val taskListComponentFactoryDelegate = TaskListComponentFactoryDelegate(
            parentComponent.mainContext,
            taskOverlayComponentFactory,
            dependencies.tasksRepository,
        )
        val taskListComponentFactory = b_2.a(TaskListComponentFactoryImpl(taskListComponentFactoryDelegate))
        val tasksComponentFactoryDelegate = TasksComponentFactoryDelegate(taskListComponentFactory)
        val tasksComponentFactory = b_2.a(TasksComponentFactoryImpl(tasksComponentFactoryDelegate))
        val drawerComponentFactoryDelegate = DrawerComponentFactoryDelegate(
            historyComponentFactory,
            settingsComponentFactory,
            tasksComponentFactory,
            parentComponent.credentialsRepository,
            parentComponent.grokAnalytics,
        )
        b_2.a(DrawerComponentFactoryImpl(drawerComponentFactoryDelegate))
    }

    /**
     * This is the last feature helper before the root child factory. It bundles home, drawer,
     * shared conversation and customization.
     */
    val homeAndHistoryChildHelper = run {
        val sharedConversationComponentFactoryDelegate = SharedConversationComponentFactoryDelegate(
            parentComponent.mainContext,
            dependencies.sharedConversationRepository,
            shareChooser,
            parentComponent.grokAnalytics,
        )
        val sharedConversationComponentFactory = b_2.a(SharedConversationComponentFactoryImpl(sharedConversationComponentFactoryDelegate))
        val homeAndHistoryComponentFactoryDelegate = HomeAndHistoryComponentFactoryDelegate(
            homeComponentFactory,
            drawerComponentFactory,
            sharedConversationComponentFactory,
            grokCustomizationComponentFactory,
            parentComponent.mainContext,
        )
        val homeAndHistoryComponentFactory = b_2.a(HomeAndHistoryComponentFactoryImpl(homeAndHistoryComponentFactoryDelegate))
        a_2.c(HomeAndHistoryChildHelperFactory(homeAndHistoryComponentFactory))
    }

    /**
     * The account factory and helper are local to this block because RootChildFactory is their
     * only consumer.
     */
    val rootChildFactory = run {
        val accountComponentFactoryDelegate = AccountComponentFactoryDelegate(
            dependencies.authService,
            parentComponent.credentialsRepository,
            dependencies.sessionCookieStorage,
            parentComponent.grokAnalytics,
            parentComponent.featureConfigRepository,
            parentComponent.mainContext,
            dependencies.grokMfaDateFormatter,
        )
        val accountComponentFactory = b_2.a(AccountComponentFactoryImpl(accountComponentFactoryDelegate))
        val accountChildHelper = a_2.c(AccountChildHelperFactory(accountComponentFactory))
        // The child helpers are passed in this fixed positional order, which must match the
        // RootChildFactory constructor.
        RootChildFactory(
            mediaPagerChildHelper,
            imageFeedChildHelper,
            superGrokChildHelper,
            standbyChildHelper,
            mediaLibraryChildHelper,
            homeAndHistoryChildHelper,
            accountChildHelper,
        )
    }

    val errorBannerComponentFactory = run {
        val errorBannerComponentFactoryDelegate = ErrorBannerComponentFactoryDelegate(
            parentComponent.mainContext,
            parentComponent.featureConfigRepository,
        )
        b_2.a(ErrorBannerComponentFactoryImpl(errorBannerComponentFactoryDelegate))
    }

    val whatsNewComponentFactory = run {
        val whatsNewComponentFactoryDelegate = WhatsNewComponentFactoryDelegate(
            parentComponent.mainContext,
            parentComponent.featureConfigRepository,
            dependencies.booleanPreferenceDataStore,
        )
        b_2.a(WhatsNewComponentFactoryImpl(whatsNewComponentFactoryDelegate))
    }

    val rootContentFactory = run {
        val rootScreenComponentFactoryDelegate = RootScreenComponentFactoryDelegate(
            rootChildFactory,
            errorBannerComponentFactory,
            whatsNewComponentFactory,
            parentComponent.credentialsRepository,
            dependencies.chatController,
            dependencies.fcmRegistrationHandler,
            parentComponent.mainContext,
        )
        val rootScreenComponentFactory = b_2.a(RootScreenComponentFactoryImpl(rootScreenComponentFactoryDelegate))
        // X_2 is given 2 and the root screen factory, and its result is wrapped by b_2.
        val rootScreenProvider = X_2(2, rootScreenComponentFactory)
        b_2.a(RootContentFactory(rootScreenProvider))
    }

    /**
     * The review manager and the controller both take the activity owner. The observer itself is
     * not wrapped here, because the activity observer set wraps it.
     */
    val satisfactionPromptObserver = run {
        val reviewManager = a_2.c(ReviewManagerFactory(activityOwner))
        val satisfactionPromptController = a_2.c(
            SatisfactionPromptControllerFactory(
                activityOwner,
                parentComponent.grokAnalytics,
                parentComponent.featureConfigRepository,
                reviewManager,
                dependencies.satisfactionStore,
                coroutineScope,
            ),
        )
        SatisfactionPromptObserverFactory(platformHelper, satisfactionPromptController)
    }

    /**
     * The set is built from one individual provider and an empty collection list, so it holds only
     * the satisfaction prompt observer.
     */
    val activityObservers = run {
        // Set binding with one individual provider and no collection providers.
        val individualProviders = ArrayList<Any>(1)
        val collectionProviders = Collections.emptyList<Any>()
        individualProviders.add(satisfactionPromptObserver)
        val observerSet = d_2(individualProviders, collectionProviders)
        // The 1 passed with the set is an unexplained value taken as it stands.
        a_2.c(ActivityObserversProvider(observerSet, 1))
    }

    /**
     * The player factory depends only on the media source factory from dependencies.
     */
    val playerFactory = a_2.c(PlayerFactory(dependencies.mediaSourceFactory))
}
