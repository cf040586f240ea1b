/*
 * Implements lifecycle callbacks whose reaction depends on kind. Kind 1 forwards each transition
 * as a Lifecycle.State to a function. Kinds 5 to 8, and any kind not listed, launch a coroutine on
 * the target's scope when resumed. Kinds 2 to 4 release resources on destroy. The target is cast
 * separately in each branch, so a kind paired with the wrong target type fails with
 * ClassCastException only when that callback fires.
 */
package app.modelselector

import com.arkivanov.decompose.ComponentContext
import lifecycle.Lifecycle
import app.config.ErrorBannerPoller
import app.config.WhatsNewShowDelay
import app.config.WhatsNewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Loggers
import app.login.GrokLoginComponent
import app.login.SessionRestoreSuspend
import registration.ActiveRegistration
import registration.EmptyRegistration
import registration.Registration
import runtime.ComposeRuntimeUtils
import app.settings2.GrokCustomizationComponent
import app.settings2.ObserveViewModelCoroutine
import state.RestartTracker
import state.StateOwner
import tasks.StateOwnerJob

// Lifecycle callbacks whose behaviour is chosen by kind.
class LifecycleCallbacks(val kind: Int, val target: Any) : Lifecycle.Callbacks {
    /**
     * The lifecycle argument is ignored and the component itself becomes the target.
     */
    constructor(lifecycle: Lifecycle, component: ComponentContext, kind: Int) : this(kind, component)

    override fun onCreate() { if (kind == 1) (target as (Lifecycle.State) -> Unit)(Lifecycle.State.CREATED) }

    override fun onStart() { if (kind == 1) (target as (Lifecycle.State) -> Unit)(Lifecycle.State.STARTED) }

    override fun onResume() { when (kind) {
        1 -> (target as (Lifecycle.State) -> Unit)(Lifecycle.State.RESUMED)
        2, 3, 4 -> Unit
        5 -> { val owner = target as StateOwner; owner.scope.launch(block = ErrorBannerPoller(owner, null)) }
        6 -> { val viewModel = target as WhatsNewViewModel; viewModel.scope.launch(block = WhatsNewShowDelay(viewModel, null)) }
        7 -> {
            // Only writers whose minimum level is Debug or lower receive the resume message.
            val writers = Loggers.writers.values.filter { it.minLevel <= LogLevel.Debug }
            for (writer in writers) {
                writer.log("GrokLoginComponent", "GrokLoginComponent resumed", null)
            }
            val login = target as GrokLoginComponent
            login.scope.launch(block = SessionRestoreSuspend(login, null))
        }
        8 -> { val customization = target as GrokCustomizationComponent; customization.scope.launch(block = ObserveViewModelCoroutine(customization, null)) }
        else -> { val owner = target as StateOwner; owner.jobScope.launch(block = StateOwnerJob(owner, null)) }
    } }

    /**
     * Pausing reports STARTED and stopping reports CREATED, so the function sees the state step
     * back down in the reverse of create and start.
     */
    override fun onPause() { if (kind == 1) (target as (Lifecycle.State) -> Unit)(Lifecycle.State.STARTED) }

    override fun onStop() { if (kind == 1) (target as (Lifecycle.State) -> Unit)(Lifecycle.State.CREATED) }

    override fun onDestroy() { when (kind) {
        1 -> (target as (Lifecycle.State) -> Unit)(Lifecycle.State.DESTROYED)
        2 -> (target as RestartTracker).release()
        3 -> {
            // The target's field must hold an ArrayList of registrations. Active ones have their
            // listener removed and their handle disposed, and empty ones are skipped.
            val registrations: List<Registration> = (target as com.google.firebase.messaging.r_2).Z as ArrayList<Registration>
            // Released in reverse order of registration.
            for (registration in registrations.asReversed()) {
                when (registration) {
                    is ActiveRegistration -> {
                        registration.listener.remove()
                        ComposeRuntimeUtils.dispose(registration.handle)
                    }
                    is EmptyRegistration -> Unit
                }
            }
        }
        // Cancelling the scope also cancels every coroutine still running in it.
        4 -> (target as CoroutineScope).cancel()
        else -> Unit
    } }
}
