/*
 * Wraps a receiver and an integer call site as a no-argument function, so UI callbacks can be
 * passed as Function0. The secondary constructors fill in the owner class, method name and JVM
 * signature passed to the base class. invoke ignores those values and switches only on the call
 * site, casting the receiver to the type that site expects. A receiver of the wrong type for its
 * call site fails with ClassCastException when invoked.
 */
package app.config

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.chat.screen.CallbackReferenceAdapter
import app.login.ExistingSignInListener
import app.navigation3.Action
import app.settings.list.ApplyLoadedItemsLambda
import app.settings.list.SharedLinksComponent
import app.settings.list.SharedLinksData
import app.settings2.GrokCustomizationComponent
import app.voice.SettingsToggleListener
import backhandling.BackHandler
import backhandling.Callback2
import dispatch.BackNavigable
import dispatch.Dispatcher
import history.DefaultGrokHistoryComponent
import kotlinx.coroutines.launch
import app.customize.SubscriptionController

/**
 * Bound no-argument callable reference; [callSite] selects which receiver method [invoke] calls.
 */
internal class ReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val callSite: Int,
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), kotlin.jvm.functions.Function0<Unit> {

    /**
     * Back-navigation sites: call sites 10, 12, 13 and 14 report Dispatcher as owner, and any
     * other value reports BackHandler; the method name is onBack either way.
     */
    constructor(callSite: Int, receiver: Any?) : this(
        0,
        receiver,
        if (callSite == 10 || callSite == 12 || callSite == 13 || callSite == 14) {
            Dispatcher::class.java
        } else {
            BackHandler::class.java
        },
        "onBack",
        "onBack()V",
        0,
        callSite,
    )

    /**
     * Wraps an Action as call site 11, which simply invokes it as a Function0.
     */
    constructor(action: Action) : this(
        0,
        action,
        kotlin.jvm.functions.Function0::class.java,
        "invoke",
        "invoke()Ljava/lang/Object;",
        0,
        11,
    )

    constructor(receiver: SettingsToggleListener, callSite: Int) : this(
        0,
        receiver,
        SettingsToggleListener::class.java,
        "onSettingsToggled",
        "onSettingsToggled()V",
        0,
        callSite,
    )

    /**
     * Call site 17 reports the create-new-account method; any other value reports the dismiss
     * method.
     */
    constructor(receiver: ExistingSignInListener, callSite: Int) : this(
        0,
        receiver,
        ExistingSignInListener::class.java,
        if (callSite == 17) "onExistingSignInCreateNewAccountSelected" else "onExistingSignInMethodsDismiss",
        if (callSite == 17) "onExistingSignInCreateNewAccountSelected()V" else "onExistingSignInMethodsDismiss()V",
        0,
        callSite,
    )

    /**
     * Each branch casts the stored receiver; call site values outside 0 to 22 fall through to the
     * shared-links branch.
     */
    override fun invoke() {
        when (callSite) {
            0 -> (receiver as WhatsNewViewModel).dismiss()
            1, 2 -> (receiver as SettingsToggleListener).onSettingsToggled()
            3, 4 -> (receiver as BackHandler).onBack()
            5 -> (receiver as BackHandler).onBack()
            6 -> (receiver as DefaultGrokHistoryComponent).onBackPressed()
            7 -> {
                val component = receiver as DefaultGrokHistoryComponent
                // Cancels any pending job first, so an earlier job does not also run alongside the
                // search submitted next.
                component.pendingJob?.cancel(null)
                component.submitSearch()
            }
            8 -> {
                val component = receiver as DefaultGrokHistoryComponent
                // Clears the keyword before submitting, so the search reruns with no keyword.
                component.setKeyword("")
                component.submitSearch()
            }
            9 -> {
                val component = (receiver as DefaultGrokHistoryComponent).actions
                (component.callback as Callback2).invoke()
            }
            10, 12, 13, 14 -> (receiver as Dispatcher).onBack()
            11 -> (receiver as kotlin.jvm.functions.Function0<*>).invoke()
            15 -> ((receiver as BackNavigable) as Dispatcher).onBack()
            16 -> (receiver as ExistingSignInListener).onExistingSignInMethodsDismiss()
            17 -> (receiver as ExistingSignInListener).onExistingSignInCreateNewAccountSelected()
            18 -> (receiver as SubscriptionController).onPrimaryAction()
            19 -> (receiver as SubscriptionController).onDismiss()
            // Tracks the edit-profile event, then invokes the profile-edit callback.
            20 -> {
                val component = receiver as GrokCustomizationComponent
                Analytics.track(component.grokAnalyticsTracker, AnalyticsEvent.SETTINGS_EDIT_PROFILE_OPENED)
                component.authHolder.editProfile.invoke()
            }
            // Records the upgrade event, then calls the upgrade callback with the argument
            // settings.
            21 -> {
                val component = receiver as GrokCustomizationComponent
                Analytics.track(component.grokAnalyticsTracker, AnalyticsEvent.UPGRADE_TO_SUPERGROK)
                (component.authHolder.upgrade as CallbackReferenceAdapter).invoke("settings")
            }
            // Records the manage-subscription event and invokes nothing further.
            22 -> {
                val component = receiver as GrokCustomizationComponent
                Analytics.track(component.grokAnalyticsTracker, AnalyticsEvent.MANAGE_SUBSCRIPTION)
            }
            else -> {
                // Shared-links loading proceeds only when the state is SharedLinksData with a
                // non-null cursor and no load is already running; a null cursor or loading set to
                // true makes the call a no-op.
                val controller = (receiver as SharedLinksComponent).controller
                val state = controller.stateFlow.value as? SharedLinksData
                if (state != null && state.cursor != null && !controller.loading) {
                    // Runs ApplyLoadedItemsLambda on the controller's scope with the state
                    // captured here.
                    controller.scope.launch(block = ApplyLoadedItemsLambda(controller, state))
                }
            }
        }
    }
}
