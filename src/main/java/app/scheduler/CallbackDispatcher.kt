/*
 * Routes callbacks from many interfaces through one object that holds only an integer kind and a
 * target. Each method casts target to the type its path needs. Five methods (onImageAvailable,
 * consume, attachCompleter, invoke, onComplete) choose a branch with a when on kind, so any kind
 * not named there runs the else branch. The other methods ignore kind and always take one path. A
 * target of the wrong type fails at the cast, before any side effect of that path.
 */
package app.scheduler

import android.content.Context
import android.util.Size
import async.CallableTask
import billing.PurchaseResult
import billingui.BillingUiState
import billingui.BillingViewModel
import billingui.PurchaseCanceledJob
import billingui.PurchaseErrorJob
import billingui.PurchasesUpdatedJob
import buffers.ImageRingBuffer
import camera.CameraRuntime
import camera.CameraStateValue
import camera.CameraTask
import camera.CaptureResult
import camera.CaptureResultListener
import camera.ImageForwarder
import app.task2.SurfaceRequest
import camera.SurfaceRequestListener
import camera.ValueObserver
import camera2.RequestCompleteListener
import camera2.SessionConfigurator
import cameraui.CameraController
import cameraui.CaptureResultReceiver
import camerastate.CameraUiState
import com.google.android.gms.internal.measurement.E2_2
import concurrent.ListenableResult
import connstate.ConnectionState
import coroutines.Launcher
import events.EventPayload
import executors.CameraExecutors
import extractor.OutputBundle
import flow.ValueFlow
import futures.Completer
import futures.CompletionFuture
import futures.Resolver
import futureutil.ImmediateFutures
import geometry.SizeSpec
import imaging.ImageAvailableListener
import imaging.ImageSource
import imaging.ReleasableResource
import listeners.ListenerEvent
import logging.ConnectionLog
import logging.Serialization
import media.EventHandler
import media.TrackGroups
import mediautil.ParsableBytes
import mediautil.SeiConsumer
import mediautil.ValueConsumer
import messaging.Connection
import messaging.ConnectionTask
import messaging.SharedHolder
import player.PlaybackParams
import player.PlayerFailure
import player.PlayerListener
import player.PlayerMetadata
import player.PlayerStatus
import playerimpl.FrameCounters
import playerimpl.PlayerSnapshot
import protocol.ConnectionException
import protocol.ProtocolMessage
import resolvers.ResolverDispatcher
import sei.SeiReader
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import statechange.StateTransition
import stats.PlaybackStats
import stats.StatsCollector
import sync.SyncRequest
import sync.SyncResult
import tasks.BackgroundTask
import tasks.ResultMapper
import tasks.TaskContinuation
import tasks.TaskOutcome
import taskutil.TaskResults
import text.Captions
import util.CameraHelpers
import zsl.ZslControl
import java.nio.charset.Charset
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch

/**
 * Callback carrier shared by several call sites. [kind] selects which behaviour a member runs
 * and [target] is the object that behaviour acts on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    OpenHelperFactory,
    ValueConsumer,
    SurfaceRequestListener,
    ResultMapper,
    Resolver,
    ImageAvailableListener,
    ListenerEvent,
    SeiConsumer,
    CaptureResultListener,
    TaskContinuation,
    ValueObserver {

    // The collector is not kept.
    constructor(collector: StatsCollector?, target: Any?, kind: Int) : this(kind, target)

    // The collector and the time value are not kept; this form always uses kind 23.
    constructor(collector: StatsCollector?, target: Any?, time: Long) : this(23, target)

    /**
     * Kind is ignored; every payload goes straight to target as an EventHandler.
     */
    override fun accept(value: Any?) {
        val payload = value as EventPayload?
        (target as EventHandler).handle(payload)
    }

    /**
     * Kind 8 moves the newest image into the ZSL ring buffer; every other kind counts the image
     * and forwards the source.
     */
    override fun onImageAvailable(imageSource: ImageSource) {
        when (kind) {
            8 -> {
                val zslControl = target as ZslControl
                try {
                    val image = imageSource.acquireLatestImage()
                    // When no image is available the buffer is left untouched.
                    if (image != null) {
                        (zslControl.imageBuffer as ImageRingBuffer).enqueue(image)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException while acquiring is logged and swallowed, so the
                    // callback never throws back into the image source.
                    CameraHelpers.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
                }
            }

            else -> {
                val forwarder = target as ImageForwarder
                // The count is raised under forwarder.lock so concurrent callbacks do not lose
                // increments, while forward itself runs outside the lock.
                synchronized(forwarder.lock) {
                    forwarder.imageCount++
                }
                forwarder.forward(imageSource)
            }
        }
    }

    override fun onCaptureResult(result: CaptureResult) {
        (target as CaptureResultReceiver).onCaptureResult(result)
    }

    /**
     * Each new camera state overwrites the flow's value, so only the latest value is kept.
     */
    override fun onValue(stateValue: CameraStateValue) {
        @Suppress("UNCHECKED_CAST")
        (target as ValueFlow<Any?>).value = stateValue
    }

    /**
     * Kind 9 reads every SEI message and other kinds read only user data messages; both write into
     * the target bundle's outputs.
     */
    override fun consume(timeUs: Long, buffer: ParsableBytes) {
        when (kind) {
            9 -> SeiReader.readMessages(timeUs, buffer, (target as OutputBundle).outputs)
            else -> SeiReader.readUserDataMessages(timeUs, buffer, (target as OutputBundle).outputs)
        }
    }

    /**
     * A message is handled only if the holder is still the connection's current transport, so
     * messages from a replaced transport are dropped silently.
     */
    fun onMessage(message: ProtocolMessage) {
        val holder = target as SharedHolder
        val connection = holder.primary as Connection
        if (connection.transport === holder) {
            // JSON serialization is done only when the log level allows verbose output, so its
            // cost is skipped otherwise.
            if (ConnectionLog.level <= 2) {
                ConnectionLog.verbose(
                    "Fe.l",
                    "onMessage() (transport = " + holder + "): " + message.type + ": " +
                        String(
                            Serialization.json.toJson(message).toByteArray(Charset.forName("UTF-8")),
                            Charset.defaultCharset()
                        )
                )
            }
            try {
                // Dispatch uses the message type's ordinal, so reordering that enum changes which
                // branch runs.
                when (message.type.ordinal) {
                    // Ordinal 0 empties pending pings and wakes every thread waiting on that set;
                    // notifyAll must run while holding that set's monitor.
                    0 -> synchronized(connection.pendingPings) {
                        connection.pendingPings.clear()
                        (connection.pendingPings as java.lang.Object).notifyAll()
                    }

                    1 -> connection.handleConnectMessage(message)

                    2 -> connection.handleDisconnectMessage(message)

                    // Ordinal 4: when the state is already closing, the transport is reset and a
                    // move to closed is requested.
                    4 -> {
                        if (connection.currentState.state != ConnectionState.closing) {
                            synchronized(connection) {
                                val params = connection.options.params
                                connection.serial = 0L
                                // This path always ends in a NullPointerException.
                                throw NullPointerException()
                            }
                        }
                        connection.resetTransport()
                        val closed = ConnectionState.closed
                        connection.requestState(StateTransition(7, closed, null, null))
                    }

                    // Ordinals 5 and 6 both request the disconnected state while holding the
                    // connection's monitor.
                    5, 6 -> synchronized(connection) {
                        connection.requestState(StateTransition(7, ConnectionState.disconnected, null, null))
                    }

                    // Ordinal 8 requests the closed state under the same monitor.
                    8 -> synchronized(connection) {
                        connection.requestState(StateTransition(7, ConnectionState.closed, null, null))
                    }

                    9 -> {
                        ConnectionLog.error("Fe.l", "onMessage(): ERROR message received (no error detail)")
                        if (message.error == null) {
                            synchronized(connection) {
                                Connection.reportFatal(null)
                                // This path always ends in a NullPointerException.
                                throw NullPointerException()
                            }
                        }
                        // An error message that carries detail is passed on like any other
                        // message.
                        connection.dispatchMessage(message)
                    }

                    // Ordinal 17 is not handled inline; a ConnectionTask is queued on the
                    // connection instead.
                    17 -> connection.enqueue(ConnectionTask(connection))

                    // Ordinals 19 and 20 are ignored on purpose and skip the default dispatch.
                    19, 20 -> {}

                    else -> connection.dispatchMessage(message)
                }
            } catch (e: Exception) {
                // Any exception from a branch is rethrown as the result of
                // ConnectionException.fromThrowable, so callers see that one type.
                throw ConnectionException.fromThrowable(e)
            }
        }
    }

    /**
     * Each kind returns a fixed descriptive string and arranges for the completer to be finished
     * later, never within this call.
     */
    override fun attachCompleter(completer: Completer): Any? {
        when (kind) {
            6 -> {
                val configurator = target as SessionConfigurator
                // The completer goes into a kind 11 DispatchRunnable, so the session update runs
                // on the configurator's executor rather than the caller's thread.
                configurator.executor.execute(DispatchRunnable(11, configurator, completer))
                return "updateSessionConfigAsync"
            }

            11 -> {
                val listener = target as RequestCompleteListener
                // Only stores the completer; the listener is responsible for completing it.
                listener.completer = completer
                return "RequestCompleteListener[$listener]"
            }

            else -> {
                val runtime = target as CameraRuntime
                val holder = runtime.repository
                val lock = holder.primary
                val future: ListenableResult
                // The repository is inspected and drained under its primary lock, so entries
                // cannot change while the release starts.
                synchronized(lock) {
                    if ((holder.entries as LinkedHashMap<*, *>).isEmpty()) {
                        // With no entries, the cached release future is reused, or an already
                        // completed future is used when none is cached.
                        future = holder.future as CompletionFuture? ?: ImmediateFutures.completed
                    } else {
                        var releaseFuture: ListenableResult? = holder.future as CompletionFuture?
                        if (releaseFuture == null) {
                            // The release future is created once and cached on the holder, so
                            // repeated shutdowns wait on the same future.
                            releaseFuture = CameraHelpers.getFuture(ResolverDispatcher(9, holder))
                            holder.future = releaseFuture
                        }
                        @Suppress("UNCHECKED_CAST")
                        (holder.pending as HashSet<Any?>).addAll((holder.entries as LinkedHashMap<*, *>).values)
                        @Suppress("UNCHECKED_CAST")
                        for (resource in (holder.entries as LinkedHashMap<*, *>).values as Collection<ReleasableResource>) {
                            // Each release future gets a kind 9 CameraTask listener on the direct
                            // executor, so that listener runs on whichever thread completes the
                            // release.
                            resource.release().addListener(CameraTask(9, holder, resource), CameraExecutors.directExecutor())
                        }
                        (holder.entries as LinkedHashMap<*, *>).clear()
                        // Because entries were cleared, a later call takes the empty branch and
                        // gets this cached future; for example, with two resources, both are moved
                        // to pending and released, and a second shutdown adds no new releases.
                        future = releaseFuture
                    }
                }
                // The completer is finished only after the release future is done, on the
                // runtime's executor.
                future.addListener(DispatchRunnable(29, runtime, completer), runtime.executor)
                return "CameraX shutdownInternal"
            }
        }
    }

    override fun onSurfaceRequested(newSurfaceRequest: SurfaceRequest) {
        val controller = target as CameraController
        val state = controller.uiState
        var current: CameraUiState
        // The compare-and-set loop retries until the copy replaces exactly the state it was built
        // from, so concurrent changes to other fields are not lost.
        do {
            current = state.value as CameraUiState
        } while (!state.compareAndSet(current, current.copy(surfaceRequest = newSurfaceRequest)))
        val previewTarget = controller.previewTarget
        if (previewTarget != null) {
            val resolution: Size = newSurfaceRequest.resolution
            // The preview target takes the request's resolution; for example, 1920 by 1080 becomes
            // SizeSpec(1920, 1080, 2).
            previewTarget.previewSize = SizeSpec(resolution.width, resolution.height, 2)
        }
    }

    override fun onSuccess(value: Any?): TaskOutcome {
        // The sync result is not used; the outcome is built only from the request held in target.
        val result = value as SyncResult?
        return TaskResults.of(target as SyncRequest?)
    }

    /**
     * Applies target to subject: kinds 13 to 18 call one PlayerListener method with target, or for
     * kind 16 with the snapshot's metadata, and kinds 21 and 22 update PlaybackStats.
     */
    override fun invoke(subject: Any?) {
        when (kind) {
            13 -> (subject as PlayerListener).onMetadataChanged(target as PlayerMetadata?)
            14 -> (subject as PlayerListener).onParametersChanged(target as PlaybackParams?)
            15 -> (subject as PlayerListener).onCues(target as Captions?)
            16 -> (subject as PlayerListener).onMetadataChanged((target as PlayerSnapshot).info.metadata)
            17 -> (subject as PlayerListener).onStatusChanged(target as PlayerStatus?)
            18 -> (subject as PlayerListener).onTracksChanged(target as TrackGroups?)
            21 -> (subject as PlaybackStats).lastFailure = target as PlayerFailure?
            22 -> {
                val stats = subject as PlaybackStats
                val dropped = stats.droppedFrameCount
                val counters = target as FrameCounters
                // Frame counts are added to running totals; for example, 3 dropped so far plus 2
                // new gives 5.
                stats.droppedFrameCount = dropped + counters.droppedFrames
                stats.renderedFrameCount += counters.renderedFrames
            }

            // Only checks that the subject is present.
            else -> subject as PlaybackStats
        }
    }

    /**
     * Name and callback come from the given configuration, and both trailing flags of the new
     * configuration are always true.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val context = target as Context?
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name is rejected before any helper is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        val noBackupConfiguration = OpenHelperConfiguration(context, name, callback, true, true)
        return FrameworkOpenHelper(
            noBackupConfiguration.context,
            noBackupConfiguration.name,
            noBackupConfiguration.callback,
            noBackupConfiguration.useNoBackupDirectory,
            noBackupConfiguration.allowDataLossOnRecovery
        )
    }

    fun onPurchasesUpdated(billingResult: PurchaseResult, purchases: List<*>?) {
        val receivedMessage: String = E2_2.f(billingResult.responseCode, "Purchase update received with response code ")
        val viewModel = target as BillingViewModel
        viewModel.log(receivedMessage)
        val responseCode = billingResult.responseCode
        val stateRepo = viewModel.scope

        // Success needs response code 0 and a non-null list; code 1 counts as a user cancel, and
        // any other case, including code 0 with a null list, takes the error path.
        if (responseCode == 0 && purchases != null) {
            viewModel.log("Purchase successful, updating state with ${purchases.size} purchases")
            Launcher.launch(stateRepo, null, null, PurchasesUpdatedJob(viewModel, purchases, null), 3)
        } else {
            val pendingPurchaseRepo = viewModel.uiState
            if (responseCode == 1) {
                viewModel.log("User canceled purchase")
                // For cancel and error, the pending purchase is cleared in the UI state before the
                // follow-up job is launched on the view model's scope.
                pendingPurchaseRepo.updateState(null, (pendingPurchaseRepo.value as BillingUiState).copy(pendingPurchase = null))
                Launcher.launch(stateRepo, null, null, PurchaseCanceledJob(viewModel, null), 3)
            } else {
                viewModel.log("Purchase error with response code $responseCode")
                pendingPurchaseRepo.updateState(null, (pendingPurchaseRepo.value as BillingUiState).copy(pendingPurchase = null))
                Launcher.launch(stateRepo, null, null, PurchaseErrorJob(viewModel, billingResult, null), 3)
            }
        }
    }

    /**
     * Kind 24 releases one waiter on the latch and yields null; other kinds run the CallableTask
     * and return its result as the next task.
     */
    override fun onComplete(task: BackgroundTask): Any? =
        when (kind) {
            24 -> {
                (target as CountDownLatch).countDown()
                null
            }

            else -> (target as CallableTask).call() as BackgroundTask?
        }
}
