/*
 * Runs a zero-argument callback by using an integer kind to choose, in one when expression, which
 * member of the stored receiver to call. The receiver is cast to the type its kind expects on each
 * call, so a kind paired with a receiver of another type throws a ClassCastException only when
 * invoked. Most kinds forward to one member and return Unit. Kinds 0 and 18 return a value, and
 * kinds 4, 5, 13 and 25 start coroutine work in the receiver's scope.
 */
package app.grok.bridge

import app.nordero.Provider
import app.analytics.AnalyticsEvent
import app.billing.SuperGrokComponent
import app.client.ClientBase
import app.config.WhatsNewViewModel
import app.control.Stop
import app.control.StopHandler
import app.di.CoroutineHelpers
import app.di3.Event
import app.di3.Key
import app.di3.NavigationHost
import app.feed2.FeedController
import app.session.ConversationActions
import app.isolate.PagingSourceLoader
import app.media.DownloadAction
import app.media.MediaItem
import app.media.ShareAction
import app.navigation2.DelegatingComponentContext
import app.ixlero.SharedConversationScope
import app.state.ScreenState
import app.task.TaskOverlayComponent
import app.task.TaskOverlayController
import app.task.TaskStateLoader
import app.tasks.overlay.TaskOverlaySlotAction
import app.tasks.ui.TaskComponent
import app.tasks3.TaskUpsertComponent
import app.tasks3.TaskUpsertSaveCoroutine
import app.ui.pages.PagesComponent
import app.ui.pages.PagesComponentImpl
import app.ui3.AgeVerificationAction
import app.ui3.EventType
import com.google.android.gms.internal.measurement.l2_2
import kotlin.jvm.internal.k_2

// Bound function reference shared by several call sites; kind selects the target member.
class ActionReference : k_2, () -> Any? {
    /**
     * Fixed at construction. Values 0 to 28 pick their own branch in invoke, and every other
     * value, 29 included, falls to the WhatsNewViewModel branch.
     */
    val kind: Int

    /**
     * General form, where the caller supplies owner, name and signature; they are passed on in the
     * superclass order arity, flags, owner, receiver, name, signature.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind
    }

    /**
     * Kind 19 records NavigationHost as owner and any other kind records ConversationActions, both
     * named onBack. The branch taken still comes from kind: kind 1 calls
     * ConversationActions.onBack, while kind 19 sends a back event instead.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        0,
        if (kind == 19) NavigationHost::class.java else ConversationActions::class.java,
        receiver,
        "onBack",
        "onBack()V"
    ) {
        this.kind = kind
    }

    /**
     * Always kind 2, with Stop as owner to match the cast in invoke.
     */
    constructor(receiver: StopHandler) : super(0, 0, Stop::class.java, receiver, "stop", "stop()V") {
        this.kind = 2
    }

    /**
     * Kind 29 has no explicit branch and is handled by the else arm.
     */
    constructor(receiver: WhatsNewViewModel) : super(0, 0, WhatsNewViewModel::class.java, receiver, "onDismiss", "onDismiss()V") {
        this.kind = 29
    }

    /**
     * Kind 0 returns the provider's object and kind 18 returns the snapshot; every other branch
     * reaches the final return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (receiver as Provider<*>).get() as ClientBase
            1 -> (receiver as ConversationActions).onBack()
            2 -> (receiver as Stop).stop()
            3 -> ((receiver as DelegatingComponentContext).params.action as TaskOverlaySlotAction).invoke()
            4 -> {
                // If the item is null, neither the analytics event nor the download starts.
                val it = l2_2.z((receiver as DelegatingComponentContext).childStack) as MediaItem?
                if (it != null) {
                    AnalyticsEvent.log(it.context, EventType.MEDIA_DOWNLOAD, "media_url" to it.item.url)
                    // The download runs in the item's own scope, so invoke returns before it
                    // finishes.
                    CoroutineHelpers.launch(it.scope, null, null, DownloadAction(it, null), 3)
                }
            }
            5 -> {
                // Same shape as kind 4, but it logs a share event and launches the share work.
                val it = l2_2.z((receiver as DelegatingComponentContext).childStack) as MediaItem?
                if (it != null) {
                    AnalyticsEvent.log(it.context, EventType.MEDIA_SHARE, "media_url" to it.item.url)
                    CoroutineHelpers.launch(it.scope, null, null, ShareAction(it, null), 3)
                }
            }
            6 -> (receiver as SharedConversationScope).confirm()
            7 -> (receiver as SharedConversationScope).cancel()
            8 -> (receiver as SharedConversationScope).close()
            9 -> {
                // The dismissal is tracked before the host's slot action runs.
                val sg = receiver as SuperGrokComponent
                sg.trackEvent(EventType.SUBSCRIBE_DISMISSED, null)
                (sg.host.args as TaskOverlaySlotAction).invoke()
            }
            10 -> ((receiver as TaskComponent).repository.args as TaskOverlaySlotAction).invoke()
            // Kinds 11 and 12 differ only in the boolean passed to loadMore.
            11 -> (receiver as TaskComponent).loadMore(true)
            12 -> (receiver as TaskComponent).loadMore(false)
            13 -> {
                val component = receiver as TaskOverlayComponent
                CoroutineHelpers.launch(component.scope, null, null, TaskStateLoader(component, null), 3)
            }
            14 -> (receiver as TaskOverlayController).dismiss()
            15 -> (receiver as FeedController).repository.refresh()
            16 -> (receiver as AgeVerificationAction).accept()
            17 -> (receiver as AgeVerificationAction).decline()
            18 -> return (receiver as ScreenState).snapshot()
            // Instead of calling onBack, this sends Key.BACK with Event(1) through the host's
            // navigator.
            19 -> {
                val host = receiver as NavigationHost
                host.navigator.send(Key.BACK, Event(1))
            }
            20 -> (receiver as PagesComponentImpl).close()
            21 -> (receiver as PagesComponent).next()
            22 -> (receiver as PagesComponent).close()
            23 -> ((receiver as TaskUpsertComponent).environment.action as TaskOverlaySlotAction).invoke()
            24 -> ((receiver as TaskUpsertComponent).environment.action as TaskOverlaySlotAction).invoke()
            25 -> {
                val component = receiver as TaskUpsertComponent
                CoroutineHelpers.launch(component.scope, null, null, TaskUpsertSaveCoroutine(component, null), 3)
            }
            // Kind 26 sets the loader state with true, and kinds 27 and 28 both set it with false.
            26 -> (receiver as PagingSourceLoader).state.update(true)
            27 -> (receiver as PagingSourceLoader).state.update(false)
            28 -> (receiver as PagingSourceLoader).state.update(false)
            else -> (receiver as WhatsNewViewModel).onDismiss()
        }
        return Unit
    }
}
