/*
 * Packs one of nine small deferred actions into a single no-argument function object. It holds
 * four untyped captured values plus an integer kind, and invoke casts those values to whatever the
 * chosen branch needs. The branches cover refreshing an image collector when its inputs change,
 * swapping one media item's local URI, promoting a running work item to a foreground service, and
 * assigning or settling sheet state. Others route chat message actions to a handler, emit an image
 * event, or request a permission before continuing. Because every slot is Any?, each kind relies
 * on callers putting the right types in the right slots, and a wrong type fails only at the cast
 * during invoke.
 */
package app.anim

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.work.impl.foreground.SystemForegroundService
import app.composer.Condition
import app.composer.PartialExpandTask
import app.composer.PodcastSocialProofTimelineCompanion
import app.composer.SheetCallbackTask
import app.composer.SheetState
import app.composer.SheetValue
import app.coroutine.JobCallback
import app.log.DownloadException
import app.log.LogLevel
import app.log.Logger2
import app.messageactions.CopyAction
import app.messageactions.FeedbackAction
import app.messageactions.MessageActionKind
import app.messageactions.NoneAction
import app.messageactions.RegenerateAction
import app.messageactions.ShareAction
import app.messageactions.ThumbsDownAction
import app.messageactions.ThumbsFeedbackAction
import app.notify.ForegroundNotification
import app.notify.LogFacade
import app.notify.NotificationIntents
import app.permission.PermissionHelper
import app.scheduler.ForegroundProcessor
import app.sheet.ConditionWatcher
import app.ui.helpers.UiHelpers
import app.work.WakeLocks
import app.work.WorkRunner
import chat.ChatItemEvent
import chat.ChatUiItem
import chat.CopyMessageActionText
import chat.FeedbackClicked
import chat.FeedbackSentiment
import chat.ImageCard
import chat.RegenerateMessageAction
import chat.ShareConversation
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.model.MediaItem

class TaskDispatcher2(
    val operand: Any?,
    val extra: Any?,
    val target: Any?,
    val payload: Any?,
    // Selects which of the captured actions this instance runs.
    val kind: Int,
) : Function0<Any?> {

    /**
     * Fixes kind to 0 and reorders the arguments so that target holds the ImageSerializer and
     * payload the StateOwner, as updateKey expects.
     */
    constructor(operand: Any?, target: ImageSerializer, extra: Any?, payload: StateOwner) :
        this(operand, extra, target, payload, 0)

    /**
     * Returns the branch's result; every kind above 7 falls through to requestAndContinue, and
     * kind 2 returns null explicitly while the other branches return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> updateKey()
            1 -> replaceMedia()
            2 -> {
                moveToForeground()
                null
            }
            3 -> assignDestinations()
            4 -> settleSheet()
            5 -> runOrDismiss()
            6 -> dispatchAction()
            7 -> openImage()
            else -> requestAndContinue()
        }
    }

    private fun updateKey() {
        val self = target as ImageSerializer
        // Acts only when the operand or extra differs from the last recorded pair, so invoking
        // again with the same pair leaves the existing job untouched.
        if (operand != self.current || extra != self.key) {
            self.current = operand
            self.key = extra
            // The job is replaced together with current and key, then changed is raised, pending
            // cleared and ready set, so the flags describe the new pair.
            self.job = CollectJob(
                payload as StateOwner,
                self.scope,
                operand,
                extra,
                null
            )
            self.sharedState.changed.value = true
            self.pending = false
            self.ready = true
        }
    }

    private fun replaceMedia() {
        val img = extra as MediaItem
        val list = operand as List<MediaItem>
        // Builds a copied list with the first element equal to img replaced by a copy whose
        // localContentUri is read from the state at call time. For example, img at index 2 of 5
        // yields a 5-item list with only position 2 changed, and the callback receives that list
        // and 2.
        val index = list.indexOf(img)
        val updated = list.toMutableList()
        updated[index] = img.copy(localContentUri = (payload as MutableState<String>).value)
        (target as Function2<Any?, Any?, Any?>)(updated, index)
    }

    private fun moveToForeground() {
        val self = operand as WorkRunner
        val workSpecId = (extra as UUID).toString()
        val spec = self.store.find(workSpecId)
        // A spec that is missing or already stopped means the work has ended, so moving it to the
        // foreground is rejected.
        if (spec == null || spec.state.isStopped()) {
            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        val processor = self.processor
        // Under the processor lock, the worker moves from workers to foregroundWorkers; a wake
        // lock is created and acquired only when none is held yet.
        synchronized(processor.lock) {
            LogFacade.get().log(ForegroundProcessor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
            val activeWorker = processor.workers.remove(workSpecId)
            if (activeWorker != null) {
                if (processor.wakeLock == null) {
                    val lock = WakeLocks.newWakeLock(processor.context, "ProcessorForegroundLck")
                    processor.wakeLock = lock
                    lock.acquire()
                }
                processor.foregroundWorkers[workSpecId] = activeWorker
                val notificationIntent = NotificationIntents.create(
                    processor.context,
                    UiHelpers.toPayloadSnapshot(activeWorker.workSpec),
                    target as ForegroundNotification
                )
                processor.context.startForegroundService(notificationIntent)
            }
        }
        val payload = payload as Context
        val foregroundNotification = target as ForegroundNotification
        val snapshot = UiHelpers.toPayloadSnapshot(spec)
        // Sent whether or not an active worker was found: an ACTION_NOTIFY intent carrying the
        // notification id, service type, notification, spec id and generation.
        val intent = Intent(payload, SystemForegroundService::class.java).apply {
            action = "ACTION_NOTIFY"
            putExtra("KEY_NOTIFICATION_ID", foregroundNotification.notificationId)
            putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundNotification.foregroundServiceType)
            putExtra("KEY_NOTIFICATION", foregroundNotification.notification)
            putExtra("KEY_WORKSPEC_ID", snapshot.workSpecId)
            putExtra("KEY_GENERATION", snapshot.generation)
        }
        payload.startService(intent)
    }

    private fun assignDestinations() {
        val self = operand as SheetState
        self.destination = extra as Destination
        self.targetDestination = target as Destination
        self.defaultDestination = payload as Destination
    }

    private fun settleSheet() {
        val self = operand as SheetState
        // When the sheet is Expanded and a PartiallyExpanded anchor exists, it launches the
        // callback task and a partial-expand task and returns without the completion hook.
        // Otherwise it launches the other task and runs the payload function once that job
        // completes.
        if (self.draggableState.currentValue.value == SheetValue.Expanded &&
            self.draggableState.anchors().positions.containsKey(SheetValue.PartiallyExpanded)
        ) {
            (extra as CoroutineScope).launch(block = SheetCallbackTask(target as CredentialsRepository, null))
            (extra as CoroutineScope).launch(block = PartialExpandTask(self, null))
            return
        }
        (extra as CoroutineScope).launch(block = PodcastSocialProofTimelineCompanion(self, null))
            .invokeOnCompletion(JobCallback(8, payload as Function0<Unit>))
    }

    /**
     * A non-null operand is simply run. Without one, the code acts only if the condition is met:
     * it launches a watcher on the scope and sets the boolean state to false.
     */
    private fun runOrDismiss() {
        val action = operand as Function0<Unit>?
        if (action == null) {
            val cond = extra as Condition
            if (cond.isMet()) {
                (target as CoroutineScope).launch(block = ConditionWatcher(cond, null))
                (payload as MutableState<Boolean>).value = false
                return
            }
            return
        }
        action.invoke()
    }

    private fun dispatchAction() {
        val kind = operand as MessageActionKind
        val handler = payload as Function1<Any?, Unit>
        val item = extra as ChatUiItem
        // Singleton actions are matched by equality first; the later checks are type tests, so
        // their order decides which branch a kind reaches.
        if (kind == CopyAction) {
            handler(CopyMessageActionText(item))
            return
        }
        if (kind == RegenerateAction) {
            handler(RegenerateMessageAction(item))
            return
        }
        if (kind == ShareAction) {
            handler(ShareConversation(item, target as String))
            return
        }
        if (kind is FeedbackAction) {
            val self = kind as? ThumbsFeedbackAction
            if (self != null) {
                // A positive thumbs action sends a null sentiment and a negative one sends
                // Negative; a FeedbackAction that isn't a ThumbsFeedbackAction is ignored.
                val sentiment = if (!self.isPositive()) FeedbackSentiment.Negative else null
                handler(FeedbackClicked(item, sentiment))
                return
            }
            return
        }
        if (kind is ThumbsDownAction) {
            val message = Logger2.buildMessage("Should not be called, as thumbsdown click is handled separately", null)
            val error = DownloadException(message, null)
            // Only sinks whose level is at or below Error receive the message, each with the same
            // exception built from it.
            val sinks = Logger2.sinks.values.filter { it.level() <= LogLevel.Error }
            for (sink in sinks) {
                sink.log("Should not be called, as thumbsdown click is handled separately", error, null)
            }
            return
        }
        // NoneAction is accepted silently, and any kind not matched above throws.
        if (kind != NoneAction) {
            throw NoWhenBranchMatchedException()
        }
    }

    private fun openImage() {
        // Only an image card with a url produces an event, and the payload item must be non-null
        // at that point.
        if ((operand as ImageCard).url == null) {
            return
        }
        (extra as Function1<Any?, Unit>)(ChatItemEvent((payload as ChatUiItem?)!!, target as String))
    }

    /**
     * The continuation runs as soon as the request call returns, whatever that call's outcome.
     */
    private fun requestAndContinue() {
        PermissionHelper.request(operand as Context, extra as String, target as String)
        (payload as Function0<Unit>)()
    }
}
