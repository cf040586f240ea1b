/*
 * Builds child components for a set of nested navigation stacks, and reacts to focus changes on a
 * focusable node, all through one two-argument function reference whose kind value picks the
 * branch. In the factory branches, p1 is a config and p2 a ComponentContext. The bound receiver is
 * cast to the owning component, callbacks are read from that component's callback bundle, and
 * dependencies are resolved from its factory delegate. The child component is then built and
 * wrapped in the child type of its stack. The root branch builds a chat host or a menu, the host
 * branch builds a chat screen or an overlay, and the screen, menu and settings branches build
 * their own pages. Kind 0 instead treats p1 and p2 as the previous and new focus states.
 */
package app.chat.screen

import android.content.Context
import app.account.AccountManager
import app.audio.AudioPlayer
import app.bundle.CallbackBundle
import app.callbacks.CaptureLambda
import app.callbacks.ReceiverLambda
import app.camera.CameraLauncher
import app.chat.ChatChild
import app.chat.ChatChildConfig
import app.chat.ChatComponentHolder
import app.chat.ChatLambda
import app.chat.ChatReceiverLambda
import app.chat.ChatScreenAction
import app.chat.ChatScreenArgs
import app.chat.ChatScreenCallbacks
import app.chat.ChatScreenComponent
import app.chat.ChatScreenComponentFactory
import app.chat.ChatStateLambda
import app.chat.ConversationConfig
import app.chat.NewChatComponentHolder
import app.chat.NewChatConfig
import app.chathost.ChatHostAction
import app.chathost.ChatHostArgs
import app.chathost.ChatHostComponent
import app.chathost.ChatHostConfig
import app.chathost.ChatOverlayConfig
import app.chathost.ChatPageConfig
import app.chathost.ChatScreenChild
import app.chathost.OverlayChild
import app.component.ComponentContext
import app.component.NewChatComponent
import chat.ChatComponent
import app.conversation.ChatComponentFactory
import chat.ChatState
import app.conversation.ConversationRepository
import app.coroutines.CoroutineLauncher
import app.coroutines.context.WorkContext
import app.events.ActionHandler
import app.events.EventHandler
import app.events.bundle.HandlerSet
import app.files.FilePicker
import app.focus.FocusState
import app.focus.FocusStateImpl
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.lambdas.constant.ConstantLambda
import app.lambdas.duo.CallbackPair
import app.lambdas.indexed.WrappingLambda
import app.lambdas.pair.PairLambda
import app.lambdas.wrap.CallbackWrapper
import app.logging.LogLevel
import app.logging.Logger
import app.logging.Logging
import app.media.MediaStore
import app.menu.MenuAction
import app.menu.MenuCallback
import app.menu.MenuChild
import app.menu.MenuComponent
import app.menu.MenuConfig
import app.menu.MenuExtraChild
import app.menu.MenuExtraConfig
import app.menu.MenuMainChild
import app.menu.MenuMainConfig
import app.menu.MenuSettingsChild
import app.menu.MenuSettingsConfig
import app.menu.extra.ExtraComponent
import app.menu.extra.ExtraComponentFactory
import app.menu.extra.source.ExtraSource
import app.menu.main.MenuMainComponent
import app.menu.main.MenuMainComponentFactory
import app.menu.main.callbacks.MenuMainCallbacks
import app.menu.main.data.MenuData
import app.menu.main.links.LinkOpener
import app.newchat.NewChatInput
import app.newchat.NewChatOutput
import app.newchat.SuggestionSource
import app.newchat.factory.NewChatComponentFactory
import app.node.NodeOps
import app.overlay.OverlayComponentFactory
import app.overlay.options.OverlayOptions
import app.overlay.style.DefaultOverlayStyle
import app.permissions.PermissionChecker
import app.pinning.Pinnable
import app.platform.DeviceInfo
import app.privacy.PrivacySettings
import grok.model.Redactor
import app.requests.RequestState
import app.requests.ShowRequestHandler
import app.resources.ResourceProvider
import app.root.RootAction
import app.root.RootChatChild
import app.root.RootChatConfig
import app.root.RootComponent
import app.root.RootConfig
import app.root.RootMenuChild
import app.root.RootMenuConfig
import app.settings.AboutChild
import app.settings.AboutConfig
import app.settings.AccountSettingsChild
import app.settings.AccountSettingsConfig
import app.settings.DataSettingsChild
import app.settings.DataSettingsConfig
import app.settings.MainSettingsChild
import app.settings.MainSettingsConfig
import app.settings.PreferencesChild
import app.settings.PreferencesConfig
import app.settings.SettingsAction
import app.settings.SettingsComponent
import app.settings.SettingsComponentFactory
import app.settings.SettingsConfig
import app.settings.SettingsNavigator
import app.settings.about.AboutComponent
import app.settings.about.AboutComponentFactory
import app.settings.account.AccountSettingsComponent
import app.settings.account.AccountSettingsComponentFactory
import app.settings.data.DataSettingsComponent
import app.settings.data.DataSettingsComponentFactory
import app.settings.links.SettingsCallbacks
import app.settings.main.MainSettingsComponent
import app.settings.main.MainSettingsComponentFactory
import app.settings.main.callbacks.MainSettingsCallbacks
import app.settings.preferences.PreferencesComponent
import app.settings.preferences.PreferencesComponentFactory
import app.settings.preferences.PreferencesStore
import app.stack.StackLambda
import app.storage.Storage
import app.telemetry.FeatureGate
import app.telemetry.Tracker
import app.usersettings.UserSettings
import app.values.ValueCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Bound function reference whose target is chosen by [kind]: a focus change handler
 * or one of the child factories of the component stacks.
 */
class ScreenFactory(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Runs the branch chosen by kind and returns Unit for the focus branch or the wrapped child
     * for the factory branches. A wrong argument or receiver type fails with ClassCastException at
     * the first cast of the chosen branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values 0 to 4 each select a named branch, and any other value falls through to the root
        // factory branch at the end.
        when (kind) {
            0 -> {
                val previousState = p1 as FocusState
                val newState = p2 as FocusState
                val node = receiver as FocusableNode
                // A node that is not attached ignores the change entirely and nothing below runs,
                // so no callback, pinning or interaction event is produced for it.
                if (node.isAttached) {
                    val isFocused = (newState as FocusStateImpl).isFocused()
                    // Work happens only on a real transition. Going from focused to focused, or
                    // unfocused to unfocused, does nothing, so each handler below fires once per
                    // gain or loss.
                    if (isFocused != (previousState as FocusStateImpl).isFocused()) {
                        val onFocusChange = node.onFocusChange
                        if (onFocusChange != null) {
                            // The user callback receives the new flag before any pinning, bounds
                            // or interaction updates, so it sees the node in its pre-transition
                            // bookkeeping state.
                            onFocusChange.invoke(isFocused)
                        }
                        if (isFocused) {
                            // The focus-gained task is launched in the node's own coroutine scope
                            // and runs asynchronously, so its effects may land after the rest of
                            // this branch has finished.
                            CoroutineLauncher.launch(node.coroutineScope(), null, null, FocusGainedTask(node, null), 3)
                            // The ObjectRef lets CaptureLambda hand back the pinnable it reads
                            // while observeReads runs. If the lambda never sets it, element stays
                            // null and nothing is pinned.
                            val pinnableRef = Ref.ObjectRef<Pinnable>()
                            NodeOps.observeReads(node, CaptureLambda(2, pinnableRef, node))
                            val pinnable = pinnableRef.element
                            // The pinnable is pinned before it is stored, so node.pinnable only
                            // ever holds a pinned value. The loss branch releases exactly this
                            // value.
                            pinnable?.pin()
                            node.pinnable = pinnable
                            val coordinates = node.focusedCoordinates
                            // The bounds observer hears about the gain only when focused
                            // coordinates exist and their tail is attached. Otherwise no bounds
                            // are reported until a later change.
                            if (coordinates != null && coordinates.tail().isAttached) {
                                val boundsObserver = node.focusedBoundsObserver()
                                if (boundsObserver != null) {
                                    boundsObserver.onFocusBoundsChanged(node.focusedCoordinates)
                                }
                            }
                        } else {
                            // On loss the pinnable saved at gain time is released and the field is
                            // cleared, so a later gain starts without a stale pin. If nothing was
                            // captured at gain, there is nothing to release.
                            val pinnable = node.pinnable
                            if (pinnable != null) {
                                pinnable.release()
                            }
                            node.pinnable = null
                            // Passing null bounds tells the observer there is no longer a focused
                            // area, mirroring the coordinates sent on gain.
                            val boundsObserver = node.focusedBoundsObserver()
                            if (boundsObserver != null) {
                                boundsObserver.onFocusBoundsChanged(null)
                            }
                        }
                        // Semantics are invalidated on both gain and loss, after pinning has been
                        // updated, so the new focus flag is reflected either way.
                        NodeOps.invalidateSemantics(node)
                        val interactionSource = node.interactionSource
                        // Interaction events are emitted only when the node has an interaction
                        // source. Without one, focusInteraction is left untouched.
                        if (interactionSource != null) {
                            if (isFocused) {
                                // A FocusGained still recorded from an earlier gain is first
                                // closed with a matching FocusLost, so at most one open
                                // FocusGained is tracked per node.
                                val previousFocus = node.focusInteraction
                                if (previousFocus != null) {
                                    node.emitWithFallback(interactionSource, FocusLost(previousFocus))
                                    node.focusInteraction = null
                                }
                                // The new FocusGained is kept in focusInteraction so the FocusLost
                                // emitted on a later loss can refer to this same instance.
                                val focus = FocusGained()
                                node.emitWithFallback(interactionSource, focus)
                                node.focusInteraction = focus
                            } else {
                                // On loss, a FocusLost is emitted only when a FocusGained was
                                // recorded. With none recorded, no event is sent.
                                val previousFocus = node.focusInteraction
                                if (previousFocus != null) {
                                    node.emitWithFallback(interactionSource, FocusLost(previousFocus))
                                    node.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Kind 1 builds the chat screen's child: a new-chat page for NewChatConfig or a
                // conversation page for ConversationConfig.
                val config = p1 as ChatChildConfig
                val componentContext = p2 as ComponentContext
                val screen = receiver as ChatScreenComponent
                val child: ChatChild
                if (config is NewChatConfig) {
                    // The new-chat page reads the screen's input state through ChatStateLambda and
                    // reports back to the screen through ScreenLambda. Input and output both stay
                    // bound to this screen instance.
                    val stateLambda = ChatStateLambda(screen.inputState(), 0)
                    val input = NewChatInput(stateLambda)
                    val screenLambda = ScreenLambda(5, screen)
                    val output = NewChatOutput(screenLambda)
                    // Dependencies are resolved through get() while the child is being built, so
                    // each created child receives whatever the providers return at that moment.
                    val providers = screen.newChatFactory.delegate
                    val workContext = providers.workContext.get() as WorkContext
                    val mediaStore = providers.mediaStore.get() as MediaStore
                    val accountManager = providers.accountManager.get() as AccountManager
                    val suggestionSource = providers.suggestionSource.get() as SuggestionSource
                    val newChatComponent = NewChatComponent(
                        componentContext, input, output, workContext, mediaStore, accountManager, suggestionSource
                    )
                    child = NewChatComponentHolder(newChatComponent)
                } else {
                    // Any config other than the two handled types throws
                    // NoWhenBranchMatchedException. The other factory branches follow the same
                    // pattern for their final case.
                    if (config !is ConversationConfig) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The conversation page's handler set mixes actions bound to this screen with
                    // the primary handler taken from the screen's callbacks. The numeric arguments
                    // are passed through as they stand.
                    val primaryHandler = screen.callbacks.primaryHandler as EventHandler
                    val handlers = HandlerSet(
                        ChatScreenAction(screen, 1),
                        ChatScreenAction(screen, 2),
                        primaryHandler,
                        ChatScreenAction(screen, 0),
                        ChatLambda(0, screen),
                        16
                    )
                    val providers = screen.chatComponentFactory.delegate
                    val repository = providers.repository.get() as ConversationRepository
                    val tracker = providers.tracker.get() as Tracker
                    val context = providers.context.get() as Context
                    val deviceInfo = providers.deviceInfo.get() as DeviceInfo
                    val chatComponent = ChatComponent(componentContext, handlers, repository, tracker, context, deviceInfo)
                    // The conversation id is read from the state of the component just built, not
                    // from the config, so it reflects whatever the component set up at
                    // construction.
                    val conversationId = (chatComponent.state.value as ChatState).conversationId
                    // With a null id, nothing is logged and nothing is loaded, and the component
                    // is returned as it was built.
                    if (conversationId != null) {
                        // Only loggers whose minimum level compares at or below Debug are
                        // collected. If none qualify, the message is built but never written.
                        val debugLoggers = ArrayList<Logger>()
                        for (entry in Logging.loggers.values) {
                            val logger = entry as Logger
                            if (logger.minLevel().compareTo(LogLevel.Debug) <= 0) {
                                debugLoggers.add(logger)
                            }
                        }
                        // The id passes through Redactor.redact before it enters the log text, so
                        // the raw id is not placed in the message.
                        val message = "Loading conversation with id: " + Redactor.redact(conversationId)
                        for (logger in debugLoggers) {
                            logger.log(null, message, null)
                        }
                        // The conversation is loaded through the screen's chat controller only
                        // when the component's state has no messages yet. A component whose state
                        // already holds messages is not reloaded here.
                        if ((chatComponent.state.value as ChatState).messages.isEmpty()) {
                            screen.chatController().loadConversation(conversationId)
                        }
                    }
                    child = ChatComponentHolder(chatComponent)
                }
                return child
            }
            2 -> {
                // Kind 2 builds the chat host's child: a chat screen for ChatPageConfig or an
                // overlay for ChatOverlayConfig.
                val config = p1 as ChatHostConfig
                val componentContext = p2 as ComponentContext
                val host = receiver as ChatHostComponent
                val isChatPage = config is ChatPageConfig
                val bundle = host.callbacks
                // The first bundle entry is read before the split because both the chat page and
                // the overlay receive it.
                val firstHandler = bundle.first as EventHandler
                val child: Any
                if (isChatPage) {
                    val pageConfig = config as ChatPageConfig
                    val args = host.args
                    val origin = pageConfig.origin
                    val prompt = pageConfig.prompt
                    val conversationId = pageConfig.conversationId
                    val stateSource = args.stateSource
                    // Screen args combine the page config's id, prompt and origin with the host's
                    // state source. Note the positional order, which differs from ChatHostArgs in
                    // the root branch.
                    val screenArgs = ChatScreenArgs(conversationId, prompt, origin, stateSource)
                    val hostAction = ChatHostAction(host, 2)
                    val thirdHandler = bundle.third as EventHandler
                    // These casts line up with the argument order of the CallbackBundle built in
                    // the root branch, where the fourth slot is a RootAction, the second a
                    // ValueCallback and the seventh a NoArgReference. Reordering that bundle
                    // without updating these casts fails with ClassCastException here.
                    val showRequest = bundle.seventh as NoArgReference
                    val rootAction = bundle.fourth as RootAction
                    val valueCallback = bundle.second as ValueCallback
                    val screenCallbacks = ChatScreenCallbacks(
                        rootAction, firstHandler, valueCallback, thirdHandler, hostAction, showRequest
                    )
                    val providers = host.chatScreenFactory.delegate
                    val permissions = providers.permissions.get() as PermissionChecker
                    val newChatFactory = providers.newChatFactory.get() as NewChatComponentFactory
                    val chatComponentFactory = providers.chatComponentFactory.get() as ChatComponentFactory
                    val featureGate = providers.featureGate.get() as FeatureGate
                    val tracker = providers.tracker.get() as Tracker
                    val accountManager = providers.accountManager.get() as AccountManager
                    val userSettings = providers.userSettings.get() as UserSettings
                    val workContext = providers.workContext.get() as WorkContext
                    val context = providers.context.get() as Context
                    val filePicker = providers.filePicker.get() as FilePicker
                    val cameraLauncher = providers.cameraLauncher.get() as CameraLauncher
                    // These four entries are passed to the screen as they are, without calling
                    // get(), unlike the dependencies resolved above.
                    val modelSelectorController = providers.modelSelectorController
                    val chatController = providers.chatController
                    val inputController = providers.inputController
                    val cameraPermissionControllerProvider = providers.cameraPermissionControllerProvider
                    // Arguments are positional and their order differs from the order in which
                    // they were fetched, so any change must follow the constructor's parameter
                    // list.
                    val screen = ChatScreenComponent(
                        componentContext, screenArgs, screenCallbacks, modelSelectorController, permissions,
                        chatController, inputController, newChatFactory, chatComponentFactory, featureGate, tracker,
                        accountManager, userSettings, cameraPermissionControllerProvider, workContext, context,
                        filePicker, cameraLauncher
                    )
                    child = ChatScreenChild(screen)
                } else {
                    if (config !is ChatOverlayConfig) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The overlay's handler set combines two bundle handlers, a lambda bound to
                    // the host, a constant lambda and the shared first handler. The numeric
                    // arguments are passed as given.
                    val fifthHandler = bundle.fifth as EventHandler
                    val receiverLambda = ReceiverLambda(17, host)
                    val constantLambda = ConstantLambda(1)
                    val sixthHandler = bundle.sixth as ActionHandler
                    val handlers = HandlerSet(fifthHandler, receiverLambda, constantLambda, sixthHandler, firstHandler, 6)
                    val options = OverlayOptions(DefaultOverlayStyle, false)
                    // The overlay is created through the host's overlay factory, rather than by
                    // calling a constructor directly as the chat page branch does.
                    val overlay = host.overlayFactory.create(componentContext, handlers, options)
                    child = OverlayChild(overlay)
                }
                return child
            }
            3 -> {
                // Kind 3 builds the menu's child: a main page, a settings component or an extra
                // page, depending on the config type.
                val config = p1 as MenuConfig
                val componentContext = p2 as ComponentContext
                val menu = receiver as MenuComponent
                val isMain = config is MenuMainConfig
                val bundle = menu.callbacks
                val child: MenuChild
                if (isMain) {
                    // Main-page callbacks mix actions bound to this menu with bundle entries. The
                    // fifth and seventh slots match the ValueCallback and RootAction positions in
                    // the menu bundle built in the root branch.
                    val menuAction = MenuAction(menu, 0)
                    val valueCallback = bundle.fifth as ValueCallback
                    val stackLambda = StackLambda(3, menu)
                    val firstCallback = MenuCallback(menu, 0)
                    val secondCallback = MenuCallback(menu, 1)
                    val rootAction = bundle.seventh as RootAction
                    val mainCallbacks = MenuMainCallbacks(
                        menuAction, valueCallback, stackLambda, firstCallback, secondCallback, rootAction
                    )
                    val providers = menu.mainFactory.delegate
                    val workContext = providers.workContext.get() as WorkContext
                    val menuData = providers.menuData.get() as MenuData
                    val linkOpener = providers.linkOpener.get() as LinkOpener
                    val accountManager = providers.accountManager.get() as AccountManager
                    val tracker = providers.tracker.get() as Tracker
                    val mainComponent = MenuMainComponent(
                        componentContext, mainCallbacks, workContext, menuData, linkOpener, accountManager, tracker
                    )
                    child = MenuMainChild(mainComponent)
                } else {
                    val isSettings = config is MenuSettingsConfig
                    // The receiver lambda from the fourth slot is read once because both the
                    // settings and the extra children use it.
                    val receiverLambda = bundle.fourth as ChatReceiverLambda
                    if (isSettings) {
                        // The back callback is a bound reference to this menu's onBack, so leaving
                        // settings is handled by the menu rather than by the settings component
                        // itself.
                        val onBack = NoArgReference(0, menu, MenuComponent::class.java, "onBack", "onBack()V", 0, 9)
                        val secondHandler = bundle.second as ActionHandler
                        val thirdHandler = bundle.third as ActionHandler
                        val sixthHandler = bundle.sixth as EventHandler
                        val settingsCallbacks = SettingsCallbacks(onBack, secondHandler, thirdHandler, sixthHandler, receiverLambda)
                        // All five page factories are resolved here and handed to the settings
                        // component. Kind 4 later reads fields with these same names from that
                        // component.
                        val providers = menu.settingsFactory.delegate
                        val mainFactory = providers.mainFactory.get() as MainSettingsComponentFactory
                        val accountFactory = providers.accountFactory.get() as AccountSettingsComponentFactory
                        val dataFactory = providers.dataFactory.get() as DataSettingsComponentFactory
                        val preferencesFactory = providers.preferencesFactory.get() as PreferencesComponentFactory
                        val aboutFactory = providers.aboutFactory.get() as AboutComponentFactory
                        val settings = SettingsComponent(
                            componentContext, settingsCallbacks, mainFactory, accountFactory, dataFactory,
                            preferencesFactory, aboutFactory
                        )
                        child = MenuSettingsChild(settings)
                    } else {
                        if (config !is MenuExtraConfig) {
                            throw NoWhenBranchMatchedException()
                        }
                        val stackLambda = StackLambda(4, menu)
                        // The extra page receives a single paired callback that combines a
                        // menu-bound StackLambda with the shared receiver lambda.
                        val pairLambda = PairLambda(12, stackLambda, receiverLambda)
                        val providers = menu.extraFactory.delegate
                        val extraSource = providers.source.get() as ExtraSource
                        val extra = ExtraComponent(componentContext, pairLambda, extraSource)
                        child = MenuExtraChild(extra)
                    }
                }
                return child
            }
            4 -> {
                // Kind 4 builds one settings page: main, account, data, preferences or about.
                val config = p1 as SettingsConfig
                val componentContext = p2 as ComponentContext
                val settings = receiver as SettingsComponent
                val isMain = config is MainSettingsConfig
                val callbacks = settings.callbacks
                // The primary action is cast before the split because both the main and account
                // pages use it.
                val primaryAction = callbacks.primaryAction as ActionHandler
                val child: Any
                if (isMain) {
                    // Main settings get bound references: onBack on this settings component, plus
                    // invoke references that expose the bundle handlers as zero- or one-argument
                    // functions.
                    val onBack = NoArgReference(0, settings, SettingsComponent::class.java, "onBack", "onBack()V", 0, 10)
                    val invokePrimary = NoArgReference(
                        0, primaryAction, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 11
                    )
                    val secondaryAction = callbacks.secondaryAction as ActionHandler
                    val invokeSecondary = NoArgReference(
                        0, secondaryAction, Function0::class.java, "invoke", "invoke()Ljava/lang/Object;", 0, 12
                    )
                    val valueAction = callbacks.valueAction as EventHandler
                    val invokeValue = OneArgReference(
                        1, valueAction, Function1::class.java, "invoke",
                        "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 6
                    )
                    // The four SettingsAction instances are all bound to this settings component
                    // and differ only in the index passed to each.
                    val mainCallbacks = MainSettingsCallbacks(
                        onBack, invokePrimary, invokeSecondary, invokeValue,
                        SettingsAction(settings, 0), SettingsAction(settings, 1),
                        SettingsAction(settings, 2), SettingsAction(settings, 3)
                    )
                    val providers = settings.mainFactory.delegate
                    val mediaStore = providers.mediaStore.get() as MediaStore
                    val tracker = providers.tracker.get() as Tracker
                    val accountManager = providers.accountManager.get() as AccountManager
                    val storage = providers.storage.get() as Storage
                    val audioPlayer = providers.audioPlayer.get() as AudioPlayer
                    val featureGate = providers.featureGate.get() as FeatureGate
                    val workContext = providers.workContext.get() as WorkContext
                    val resources = providers.resources.get() as ResourceProvider
                    val requestState = providers.requestState.get() as RequestState
                    val mainSettings = MainSettingsComponent(
                        componentContext, mainCallbacks, mediaStore, tracker, accountManager, storage, audioPlayer,
                        featureGate, workContext, resources, requestState
                    )
                    child = MainSettingsChild(mainSettings)
                } else if (config is AccountSettingsConfig) {
                    // The account page gets a pair made of a settings-bound lambda and a lambda
                    // wrapping the primary action.
                    val settingsLambda = StackLambda(10, settings)
                    val primaryLambda = StackLambda(primaryAction)
                    val accountCallbacks = CallbackPair(settingsLambda, primaryLambda)
                    val providers = settings.accountFactory.delegate
                    val userSettings = providers.userSettings.get() as UserSettings
                    val navigator = providers.navigator.get() as SettingsNavigator
                    val accountManager = providers.accountManager.get() as AccountManager
                    val tracker = providers.tracker.get() as Tracker
                    val featureGate = providers.featureGate.get() as FeatureGate
                    val workContext = providers.workContext.get() as WorkContext
                    val accountSettings = AccountSettingsComponent(
                        componentContext, accountCallbacks, userSettings, navigator, accountManager, tracker,
                        featureGate, workContext
                    )
                    child = AccountSettingsChild(accountSettings)
                } else if (config is DataSettingsConfig) {
                    // The data page gets a single wrapped settings-bound callback. Its controller
                    // provider is passed without get().
                    val dataCallbacks = CallbackWrapper(StackLambda(12, settings))
                    val providers = settings.dataFactory.delegate
                    val workContext = providers.workContext.get() as WorkContext
                    val controllerProvider = providers.controllerProvider
                    val dataSettings = DataSettingsComponent(componentContext, dataCallbacks, controllerProvider, workContext)
                    child = DataSettingsChild(dataSettings)
                } else if (config is PreferencesConfig) {
                    val settingsLambda = StackLambda(13, settings)
                    val chatLambda = ChatLambda(22, settings)
                    // The preferences page receives one paired callback built from a
                    // settings-bound StackLambda and a ChatLambda bound to the same settings
                    // component.
                    val pairLambda = PairLambda(19, settingsLambda, chatLambda)
                    val providers = settings.preferencesFactory.delegate
                    val store = providers.store.get() as PreferencesStore
                    val workContext = providers.workContext.get() as WorkContext
                    val preferences = PreferencesComponent(componentContext, pairLambda, store, workContext)
                    child = PreferencesChild(preferences)
                } else {
                    // AboutConfig is the last accepted type, and any other settings config throws.
                    if (config !is AboutConfig) {
                        throw NoWhenBranchMatchedException()
                    }
                    val wrappingLambda = WrappingLambda(23, StackLambda(14, settings))
                    val providers = settings.aboutFactory.delegate
                    val storage = providers.storage.get() as Storage
                    val workContext = providers.workContext.get() as WorkContext
                    val about = AboutComponent(componentContext, wrappingLambda, storage, workContext)
                    child = AboutChild(about)
                }
                return child
            }
            else -> {
                // The root branch handles every kind outside 0 to 4 and builds either a chat host
                // or a menu.
                val config = p1 as RootConfig
                val componentContext = p2 as ComponentContext
                val root = receiver as RootComponent
                val isChat = config is RootChatConfig
                val bundle = root.callbacks
                // The value callback and first handler are read before the split because both the
                // chat host bundle and the menu bundle include them.
                val valueCallback = bundle.second as ValueCallback
                val firstHandler = bundle.first as EventHandler
                val child: Any
                if (isChat) {
                    val chatConfig = config as RootChatConfig
                    // The host's state source comes from the root's show-request controller. The
                    // same controller's onShowRequest is bound below as the host's seventh
                    // callback.
                    val requestController = root.showRequestController
                    val stateSource = requestController.stateSource()
                    val prompt = chatConfig.prompt
                    val origin = chatConfig.origin
                    val conversationId = chatConfig.conversationId
                    val mode = chatConfig.mode
                    // ChatHostArgs takes its values in a different positional order than
                    // ChatScreenArgs does in kind 2, so these arguments must follow this
                    // constructor's own order.
                    val hostArgs = ChatHostArgs(stateSource, conversationId, mode, prompt, origin)
                    val onShowRequest = NoArgReference(
                        0, requestController, ShowRequestHandler::class.java, "onShowRequest", "onShowRequest()V", 0, 15
                    )
                    val rootAction = RootAction(root, 2)
                    val sixthHandler = bundle.sixth as EventHandler
                    val seventhHandler = bundle.seventh as ActionHandler
                    val thirdHandler = bundle.third as EventHandler
                    // The positions in this bundle fix what kind 2 reads: first handler, value
                    // callback, third handler, root action, then the two remaining handlers and
                    // the show-request reference.
                    val hostCallbacks = CallbackBundle(
                        firstHandler, valueCallback, thirdHandler, rootAction, sixthHandler, seventhHandler, onShowRequest
                    )
                    val providers = root.chatHostFactory.delegate
                    val chatScreenFactory = providers.chatScreenFactory.get() as ChatScreenComponentFactory
                    val overlayFactory = providers.overlayFactory.get() as OverlayComponentFactory
                    val workContext = providers.workContext.get() as WorkContext
                    val privacySettings = providers.privacySettings.get() as PrivacySettings
                    val host = ChatHostComponent(
                        componentContext, hostArgs, hostCallbacks, chatScreenFactory, overlayFactory, workContext,
                        privacySettings
                    )
                    child = RootChatChild(host)
                } else {
                    if (config !is RootMenuConfig) {
                        throw NoWhenBranchMatchedException()
                    }
                    val openAction = RootAction(root, 0)
                    val fourthHandler = bundle.fourth as ActionHandler
                    // The menu bundle's order fixes the slots kind 3 reads, such as the receiver
                    // lambda fourth, the value callback fifth and the close RootAction seventh.
                    val receiverLambda = ChatReceiverLambda(3, root)
                    val closeAction = RootAction(root, 1)
                    val fifthHandler = bundle.fifth as ActionHandler
                    val menuCallbacks = CallbackBundle(
                        openAction, fourthHandler, fifthHandler, receiverLambda, valueCallback, firstHandler, closeAction
                    )
                    val providers = root.menuFactory.delegate
                    val mainFactory = providers.mainFactory.get() as MenuMainComponentFactory
                    val settingsFactory = providers.settingsFactory.get() as SettingsComponentFactory
                    val extraFactory = providers.extraFactory.get() as ExtraComponentFactory
                    val accountManager = providers.accountManager.get() as AccountManager
                    val tracker = providers.tracker.get() as Tracker
                    // The menu is given the three sub-factories that kind 3 reads back when it
                    // builds main, settings and extra children.
                    val menu = MenuComponent(
                        componentContext, menuCallbacks, mainFactory, settingsFactory, extraFactory, accountManager,
                        tracker
                    )
                    child = RootMenuChild(menu)
                }
                return child
            }
        }
    }
}
