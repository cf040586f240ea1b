/*
 * Routes every value from a collected flow to one handler chosen by kind, and each handler casts
 * target and value to the types that branch expects. Most branches write the value into state held
 * by the target. The others log analytics events, forward into a channel, push cursor data to the
 * input method or start navigation. Each kind must be paired with a target and a flow of matching
 * types, or its cast throws at the first emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsEvent
import app.analytics.StatsigManager
import app.auth.client.CredentialState
import app.auth.client.UserCredential
import app.auth.currentCredential
import app.billing.toSubscriptionStatus
import app.call.CallManager
import app.call.InCall
import app.components.ComponentKeys
import app.components.LevelIndicator
import app.conversation.ConversationUpdate
import app.editor.EditorSession
import app.features.FeatureToggle
import app.flow.ValueChange
import app.grok.conversation.GrokConversationRepoImpl
import app.input.TextInputService
import app.locator.lookup
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.main.MainFragment
import app.monitoring.NetworkEventReporter
import app.navigation.Navigator
import app.network.NetworkInfo2
import app.permissions.PermissionsController
import app.session.SessionViewModel
import app.sync.SyncCoordinator
import app.sync.SyncSnapshot
import app.tracking.logEvent
import app.settings2.GrokCustomizationComponent
import app.voice.DefaultGrokVoiceController
import com.statsig.androidsdk.StatsigUser
import grok.model.Redactor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update

// Shared collector; [kind] selects which flow this instance handles and what [target] is.
internal class ActionCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 ->
                (this.target as ModelSelectorViewModel).state.value =
                    value as ExpandableState
            // Only the conversation id, wrapped in Redactor, reaches the repository cache; the
            // rest of each update is not kept.
            1 ->
                (this.target as GrokConversationRepoImpl)
                    .cache.put(Redactor((value as ConversationUpdate).conversation.id))
            2 -> {
                val change = value as ValueChange<*>
                val current = change.current as NetworkInfo2
                val previous = change.previous as NetworkInfo2?
                val analytics = (this.target as NetworkEventReporter).analytics
                // On the first change previous is null, so for a current status X the left side is
                // null, differs from X, and the event is logged with a null previous_state.
                if (previous?.status != current.status) {
                    analytics.logEvent(
                        AnalyticsEvent.NETWORK_CONNECTION_CHANGED,
                        "previous_state" to previous?.status?.name,
                        "new_state" to current.status.name,
                    )
                }
                // Quality is checked on its own, so one emission can log both events, or neither
                // when nothing differs.
                if (previous?.quality != current.quality) {
                    analytics.logEvent(
                        AnalyticsEvent.NETWORK_QUALITY_CHANGED,
                        "previous_quality" to previous?.quality?.name,
                        "new_quality" to current.quality.name,
                    )
                }
            }
            3 -> (target as SyncCoordinator).latest.set(value as SyncSnapshot)
            // Any Number is accepted and narrowed to Float, so an Int 1 becomes 1.0f and a Double
            // may lose precision.
            4 -> (target as LevelIndicator).level.set((value as Number).toFloat())
            // Forwards into a producer channel; null values travel as the NULL marker
            5 -> (target as ProducerScope<Any>).channel.send(value ?: NULL)
            // Keeps the first value and stops the upstream collection
            6 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector as its owner, which lets the operator that
                // installed it recognise its own abort.
                throw AbortFlowException(this)
            }
            // The emitted value is ignored; each emission only triggers a refresh.
            7 -> (target as TextInputService).refresh()
            8 -> {
                val cursorAnchorInfo = value as CursorAnchorInfo
                val service = (target as EditorSession).inputService as TextInputService
                // The platform InputMethodManager receives the cursor geometry for the service's
                // view, so the input method gets the current cursor position.
                service.inputMethodManager()
                    .updateCursorAnchorInfo(service.view as View, cursorAnchorInfo)
            }
            9 -> {
                val conversationId = value as Redactor?
                val loggers = LoggerRegistry.loggers.values
                    .filter { it.minLevel() <= LogLevel.Debug }
                val message = "getConfig conversationId: $conversationId"
                for (logger in loggers) {
                    logger.log("DefaultGrokVoiceController", message, null)
                }

                val ctrl = (target) as DefaultGrokVoiceController
                // update retries its lambda until its compare-and-set succeeds, so the copy must
                // stay free of side effects; a null id clears roomId.
                ctrl.state.update {
                    it.copy(roomId = conversationId)
                }
            }

            10 ->
                (target as StatsigManager).updateUser((value as StatsigUser))
            11 -> (target as FeatureToggle).setEnabled(value as Boolean)

            12 -> {
                // Lifecycle.State compares by declaration order, so this runs for CREATED,
                // INITIALIZED and DESTROYED but not for STARTED or RESUMED.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val fragment = target as MainFragment
                    val pending = fragment.pendingNavigation
                    val destination = pending.current()
                    if (destination != null) {
                        (lookup(fragment, ComponentKeys.navigator) as Navigator).navigate(destination)
                    }
                    // The pending entry is cleared whether or not a destination was present, so a
                    // later emission will not navigate to it again.
                    pending.state.value = null
                }
            }

            13 -> {
                val s = target as CallManager

                val isInCallFlow = s.state
                    .current() is InCall

                // The emitted value is unused; refresh(true) runs only while the call state is not
                // InCall.
                if (!isInCallFlow) {
                    s.refresh(
                            true
                    )
                }
            }

            14 -> {
                val granted = value as Boolean
                val state = target as PermissionsController

                state.state.update {
                    it.copy(granted = granted)
                }
            }


            15 -> {
                val credentialState = value as CredentialState
                val component = target as GrokCustomizationComponent

                component.settingsFlow.update {
                    // The safe cast turns no credential, or one that is not a UserCredential, into
                    // a null subscriptionStatus.
                    val credential = credentialState.currentCredential() as? UserCredential
                    it.copy(
                            subscriptionStatus = credential?.toSubscriptionStatus()
                    )
                }
            }

            else -> {
                // Any kind above 15 or below 0 lands here and treats target as SessionViewModel; a
                // null value clears conversationId.
                val redactor = value as Redactor?
                (target as SessionViewModel).store.apply {
                    conversationId.value = redactor
                }
            }
        }
    }
}
