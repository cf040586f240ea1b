/*
 * Packs many unrelated small jobs into one Runnable: kind picks the job, and first, second and
 * third carry its inputs, which each branch casts to the types it needs. The work-manager branches
 * finish or start work and cancel named work, and the metric branches wrap a gauge, trace or
 * network metric and send it. Other branches handle personalization logging, camera focus and
 * zoom, surface sync, player queues, toolbars and guarded callbacks. A payload of the wrong type
 * for its kind fails with ClassCastException when run. The two secondary constructors fix the kind
 * and the slot order for request-monitor cleanup and for cancellable completion.
 */
package app.scheduler

import analytics.AnalyticsConnector
import analytics.AnalyticsConnectorImpl
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.H0_2
import androidx.fragment.app.v0_2
import androidx.work.impl.WorkDatabase
import app.chat.screen.TransactionFactory
import camera.ActiveStatus
import camera.AnimateAction
import camera.CameraController
import camera.FocusResultListener
import camera.FocusTimeoutTask
import camera.HiddenInputFieldSerializer
import camera.Indication
import camera.ObserverRegistry
import camera.RequestListener
import camera.SyncCallback
import capture.CaptureConfigBuilder
import checks.Checks
import collect.FrozenList
import collect.ListBuilder
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import completion.CompletionSource
import configs.ConfigContainer
import errors.ThreadInfo
import futures.Completer
import futures.FutureHandle
import helpers.DbUtils
import inject.Provider
import link.LinkState
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame
import logging.Logger
import metering.FocusMeteringAction
import options.InputLinkTypeSerializer
import options.NotificationKind
import options.OptionPriority
import perf.AppState
import personalization.Personalization
import playback.TimelinePeriod
import player.PlayerImpl
import player.PlayerListener
import player.SharedLinksRepoFactoryCompanion
import request.CaptureOptions
import requests.RequestMonitor
import app.isolate.CoroutineScopeHolder
import source.LoadEvent
import source.MediaId
import spec.WorkSpecs
import state.EntryTarget
import state.StateHolder
import storage.SqlQuery
import surface.SurfaceHelper
import sync.SurfaceSyncHelper
import tasks.SyncTask
import toolbar.FloatingCallback
import toolbar.TextToolbarHost
import toolbar.ToolbarCallback
import toolbar.ToolbarSession
import transport.MetricTransport
import work.WorkStarter
import zoom.ZoomControl
import zoomstate.ZoomValue
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Runs one of several small jobs, chosen by kind, on up to three payload values.
class TaskRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Puts request in second and listener in third, which are the slots the kind 10 branch reads.
     */
    constructor(
        monitor: RequestMonitor,
        listener: RequestListener,
        request: FutureHandle
    ) : this(monitor, request, listener, 10)

    /**
     * Kind 24 has no branch of its own, so it falls to the else branch, which behaves like kind
     * 23.
     */
    constructor(
        cancelled: AtomicBoolean,
        completer: Completer,
        block: () -> Any?
    ) : this(cancelled, completer, block, 24)

    override fun run() {
        when (kind) {
            0 -> {
                // Stays true if reading the future is interrupted or fails, so a worker whose
                // outcome is unknown is reported as needing rescheduling.
                var reschedule = true
                val processor = first as WorkProcessor
                val handle = second as FutureHandle
                val runner = third as WorkRunner
                try {
                    // Blocks this thread until the worker's future completes.
                    reschedule = handle.future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }
                // The lookup, the removal and the listener calls all run while processor.lock is
                // held.
                synchronized(processor.lock) {
                    val id = WorkSpecs.idOf(runner.workSpec)
                    val workSpecId = id.workSpecId
                    // The entry is removed only if it still maps to this runner, so a newer runner
                    // registered under the same spec id is kept.
                    if (processor.findWorker(workSpecId) === runner) {
                        processor.removeWorker(workSpecId)
                    }
                    Logger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Each listener receives the generational id and the reschedule flag while the
                    // lock is still held.
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, reschedule)
                    }
                }
            }
            1 -> {
                ((first as WorkStarter).processor as WorkProcessor).startWork(second as WorkIdHolder, third as CoroutineScopeHolder)
            }
            2 -> {
                GaugeManager.a(first as GaugeManager, second as String, third as AppState)
            }
            3 -> {
                val dao = (first as WorkDatabase).u()
                // The single bind parameter is the work name; the query returns ids of workspec
                // rows linked to that name in workname whose state is not 2, 3 or 5.
                val query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                query.bindString(1, second as String)
                val database = dao.database
                // Room guard that throws if this blocking query is issued from inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val cursor = DbUtils.query(database, query, false)
                // All ids are read into a list first; the finally closes the cursor and releases
                // the query even if reading throws, and it does so before any cancellation runs.
                val ids: ArrayList<String> = try {
                    val rows = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        rows.add(cursor.getString(0))
                    }
                    rows
                } finally {
                    cursor.close()
                    query.release()
                }
                // Each matching id is cancelled separately; an empty result cancels nothing.
                for (id in ids) {
                    DbUtils.cancelWorkById(third as WorkController, id)
                }
            }
            4 -> {
                val transport = first as MetricTransport
                // Wraps the gauge metric in a fresh PerfMetric and sends it along with the app
                // state; kinds 5 and 6 do the same for trace and network metrics.
                val builder = PerfMetric.newBuilder()
                val metric = second as GaugeMetric
                // Protobuf-lite builders need copyOnWrite before a field is set directly on their
                // instance, so the builder owns the message it is about to change.
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setGaugeMetric(metric)
                transport.send(builder, third as AppState)
            }
            5 -> {
                val transport = first as MetricTransport
                val builder = PerfMetric.newBuilder()
                val metric = second as TraceMetric
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setTraceMetric(metric)
                transport.send(builder, third as AppState)
            }
            6 -> {
                val transport = first as MetricTransport
                val builder = PerfMetric.newBuilder()
                val metric = second as NetworkRequestMetric
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setNetworkRequestMetric(metric)
                transport.send(builder, third as AppState)
            }
            7 -> {
                val personalization = first as Personalization
                val key = second as String
                val config = third as ConfigContainer
                val state = personalization.state
                // If the provider yields null, nothing is logged.
                val connector = (state.connectorProvider as Provider<*>).get() as AnalyticsConnector?
                if (connector != null) {
                    val metadata = config.personalizationMetadata
                    // Both the personalization metadata and the configs must be non-empty, and the
                    // metadata must hold an object for this key.
                    if (metadata.length() >= 1) {
                        val configs = config.configs
                        if (configs.length() >= 1) {
                            val choice = metadata.optJSONObject(key)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                // A missing or empty choiceId logs nothing.
                                if (!choiceId.isEmpty()) {
                                    // The compare and the store happen under the map's lock, so
                                    // two runs with the same key and choice log only once. For
                                    // example, if "c1" is stored and "c1" arrives, the branch
                                    // returns; if "c2" arrives, it replaces "c1" and both events
                                    // are logged.
                                    synchronized(state.choices as Map<*, *>) {
                                        if (choiceId == (state.choices as Map<*, *>)[key]) {
                                            // This return leaves run entirely and skips both
                                            // events.
                                            return
                                        }
                                        (state.choices as MutableMap<Any?, Any?>)[key] = choiceId
                                    }
                                    // Both events are logged after the lock has been released.
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    // armIndex falls back to -1 when the choice lacks it.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    val logger = connector as AnalyticsConnectorImpl
                                    logger.logEvent(bundle, "fp", "personalization_assignment")
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", choiceId)
                                    logger.logEvent(bundle2, "fp", "_fpc")
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                val control = first as HiddenInputFieldSerializer
                val completer = second as Completer
                val action = third as FocusMeteringAction
                // An inactive camera fails the request at once, before any focus state is touched.
                if (!control.isActive) {
                    completer.setException(ThreadInfo("Camera is not active."))
                } else {
                    val cropRegion = (control.cameraControl.zoomControl.zoomImpl as AnimateAction).getCropSensorRegion()
                    val previewRatio = control.previewAspectRatio
                    // Without a preview ratio, the crop region's own ratio is used; for example, a
                    // 4000x3000 region gives 4/3.
                    val aspectRatio = if (previewRatio != null) {
                        previewRatio
                    } else {
                        val region = (control.cameraControl.zoomControl.zoomImpl as AnimateAction).getCropSensorRegion()
                        Rational(region.width(), region.height())
                    }
                    // When the camera reports no maximum, 0 is passed as the region limit for that
                    // kind.
                    val maxAf = control.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                    val afRects = control.getMeteringRectangles(action.afPoints as List<*>, maxAf ?: 0, aspectRatio, cropRegion, 1)
                    val maxAe = control.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                    val aeRects = control.getMeteringRectangles(action.aePoints as List<*>, maxAe ?: 0, aspectRatio, cropRegion, 2)
                    val maxAwb = control.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                    val awbRects = control.getMeteringRectangles(action.awbPoints as List<*>, maxAwb ?: 0, aspectRatio, cropRegion, 4)
                    // The request fails only if all three lists are empty; a single supported kind
                    // is enough to go on.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        // The earlier result listener is detached and the earlier completer is
                        // failed, so only the newest call's completer is kept.
                        val staleListener = control.sessionListener
                        (control.cameraControl.sessionCallback.callbacks as HashSet<Any?>).remove(staleListener)
                        val previous = control.runningCompleter
                        if (previous != null) {
                            previous.setException(ThreadInfo("Cancelled by another startFocusAndMetering()"))
                            control.runningCompleter = null
                        }
                        (control.cameraControl.sessionCallback.callbacks as HashSet<Any?>).remove(null)
                        // A pending auto-cancel from an earlier call is cancelled so that it does
                        // not run against this request.
                        val autoCancel = control.autoCancelHandle
                        if (autoCancel != null) {
                            autoCancel.cancel(true)
                            control.autoCancelHandle = null
                        }
                        control.runningCompleter = completer
                        val afArray = afRects.toTypedArray()
                        val aeArray = aeRects.toTypedArray()
                        val awbArray = awbRects.toTypedArray()
                        val currentListener = control.sessionListener
                        val controller = control.cameraControl
                        (controller.sessionCallback.callbacks as HashSet<Any?>).remove(currentListener)
                        val autoCancel2 = control.autoCancelHandle
                        if (autoCancel2 != null) {
                            autoCancel2.cancel(true)
                            control.autoCancelHandle = null
                        }
                        // The earlier timeout is also cancelled before the new tasks are
                        // scheduled.
                        val timeout = control.timeoutHandle
                        if (timeout != null) {
                            timeout.cancel(true)
                            control.timeoutHandle = null
                        }
                        control.afRects = afArray
                        control.aeRects = aeArray
                        control.awbRects = awbArray
                        val sessionUpdateId: Long
                        // With AF regions, focus is marked as in progress and, if the camera is
                        // still active, a one-off capture request carrying an AF trigger is
                        // submitted; without AF regions, focus counts as already complete.
                        if (afArray.size > 0) {
                            control.isAutoFocusing = true
                            control.isFocusCompleted = false
                            // The id returned here is passed to the FocusResultListener created
                            // below.
                            sessionUpdateId = controller.updateSessionConfig()
                            if (control.isActive) {
                                val builder = CaptureConfigBuilder()
                                builder.templateType = control.template
                                builder.useRepeatingSurface = true
                                val options = NotificationKind.create()
                                options.insertOption(CaptureOptions.keyOf(CaptureRequest.CONTROL_AF_TRIGGER), 1)
                                val aeMode = CameraController.getSupportedAeMode(control.cameraControl.characteristics, 1)
                                options.insertPrioritizedOption(CaptureOptions.keyOf(CaptureRequest.CONTROL_AE_MODE), OptionPriority.HIGH_PRIORITY_REQUIRED, aeMode)
                                builder.addImplementationOptions(CaptureOptions(InputLinkTypeSerializer.from(options)))
                                builder.addCameraCaptureCallback(ActiveStatus())
                                control.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()))
                            }
                        } else {
                            control.isAutoFocusing = false
                            control.isFocusCompleted = true
                            sessionUpdateId = controller.updateSessionConfig()
                        }
                        control.resultState = 0
                        val afModeMatches = controller.resolveAfMode(1) == 1
                        val listener = FocusResultListener(control, afModeMatches, sessionUpdateId)
                        control.sessionListener = listener
                        controller.addCaptureResultListener(listener)
                        // Each call increments focusSequence and passes the new value to the
                        // timeout tasks it schedules.
                        val sequence = control.focusSequence + 1L
                        control.focusSequence = sequence
                        val timeoutTask = FocusTimeoutTask(control, sequence, 0)
                        val unit = TimeUnit.MILLISECONDS
                        val executor = control.executor
                        // The timeout task runs 5000 ms after this call.
                        control.timeoutHandle = executor.schedule(timeoutTask, 5000L, unit)
                        val autoCancelMs = action.autoCancelDurationMs
                        // Auto-cancel is scheduled only for a positive duration: 3000 ms adds a
                        // second task that runs after 3 s, while 0 schedules none.
                        if (autoCancelMs > 0L) {
                            control.autoCancelHandle = executor.schedule(FocusTimeoutTask(control, sequence, 1), autoCancelMs, unit)
                        }
                    }
                }
            }
            9 -> {
                val zoom = first as ZoomControl
                val completer = second as Completer
                val value = third as ZoomValue
                if (!zoom.isActive) {
                    // When the camera is inactive, the ratio is reset to 1.0 and snapshotted under
                    // the state's lock, so the posted value matches the reset; the completer is
                    // then failed.
                    val snapshot = synchronized(zoom.zoomState as Indication) {
                        (zoom.zoomState as Indication).setRatio(1.0f)
                        ZoomValue.snapshotOf(zoom.zoomState as Indication)
                    }
                    zoom.postZoomState(snapshot)
                    completer.setException(ThreadInfo("Camera is not active."))
                } else {
                    (zoom.zoomImpl as AnimateAction).applyZoom(value.ratio, completer)
                    (zoom.cameraControl as CameraController).updateSessionConfig()
                }
            }
            10 -> {
                val monitor = first as RequestMonitor
                // Logs the listener and the monitor, then drops the request from the monitor's
                // list.
                Log.d("RequestMonitor", "RequestListener " + (third as RequestListener) + " done " + monitor)
                (monitor.listeners as MutableList<Any?>).remove(second as FutureHandle)
            }
            11 -> {
                val session = first as android.javax.sip.o_2
                val rootSurfaceControl = (second as SurfaceView).rootSurfaceControl
                // With no root surface control, nothing happens and the task does not run.
                if (rootSurfaceControl != null) {
                    val group = SurfaceSyncHelper.newGroup()
                    session.x = group
                    // Checks.check receives whether adding the root surface to the new group
                    // succeeded.
                    Checks.check(group.add(rootSurfaceControl, SyncCallback(0)))
                    (third as SyncTask).run()
                    // The new transaction is applied on draw only after the task has run.
                    SurfaceHelper.applyOnDraw(rootSurfaceControl, TransactionFactory.newTransaction())
                }
            }
            12 -> {
                val factory = first as SharedLinksRepoFactoryCompanion
                val ids = (second as ListBuilder<*>).build()
                val collector = factory.analyticsCollector
                val player = collector.player
                val registry = collector.periodQueue
                // The queue is replaced with a frozen copy of the built ids.
                registry.queue = FrozenList.copyOf(ids)
                // Only a non-empty list sets the playing id (its first element) and the reading
                // id; an empty list leaves both unchanged.
                if (!ids.isEmpty()) {
                    registry.playingId = ids[0] as MediaId
                    val readingId = third as MediaId
                    registry.readingId = readingId
                }
                // currentId is resolved only when it is unset, so an existing value survives a
                // queue change.
                if (registry.currentId == null) {
                    registry.currentId = ObserverRegistry.resolve(player, registry.queue as FrozenList<*>, registry.playingId as MediaId?, registry.period as TimelinePeriod)
                }
                // update runs with the player's current timeline in every case.
                registry.update((player as PlayerImpl).getCurrentTimeline())
            }
            13 -> {
                val collector = (first as PlayerListener).owner.analyticsCollector
                val pair = second as Pair<*, *>
                // The pair's first and second become the event's first two arguments.
                collector.onEvent(pair.first as Int?, pair.second as MediaId?, third as LoadEvent)
            }
            14 -> {
                val host = first as TextToolbarHost
                val mode = host.view.startActionMode(FloatingCallback(second as ToolbarCallback), 1)
                host.actionMode = mode
                // If no action mode starts, the session is closed; the null mode is still stored
                // on the host.
                if (mode == null) {
                    (third as ToolbarSession).close()
                }
            }
            15 -> {
                val container = first as ViewGroup
                val effect = third as androidx.fragment.app.f_2
                // The view's transition ends before the effect is notified.
                container.endViewTransition(second as View)
                effect.c.a.c(effect)
            }
            16 -> {
                val transition = third as androidx.fragment.app.m_2
                val inFragment = (first as H0_2).c
                val outFragment = (second as H0_2).c
                val transitionImpl = v0_2.a
                if (transition.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            17 -> {
                val intent = second as Intent
                val source = third as CompletionSource
                val service = first as com.google.firebase.messaging.h_2
                // The finally sets the result even when handleIntent throws, so the source always
                // completes while the exception still propagates.
                try {
                    service.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            18 -> {
                // Runs second if the holder is released and third otherwise; exactly one of them
                // runs.
                if ((first as StateHolder).isReleased) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            // Forwards the entry and its target to the scope holder.
            19 -> {
                (first as CoroutineScopeHolder).handleEntry(second as EntryTarget, third as Map.Entry<*, *>)
            }
            20 -> {
                EglRenderer.c(first as EglRenderer, second as CountDownLatch, third as EglRenderer.FrameListener)
            }
            21 -> {
                VideoFileRenderer.c(first as VideoFileRenderer, second as VideoFrame.I420Buffer, third as VideoFrame)
            }
            22 -> {
                // Makes the same choice as kind 18, based on whether the link is closed.
                if ((first as LinkState).isClosed) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            23 -> {
                // The flag is read once, before the block runs; if it is set, the completer is
                // left untouched, and setting it later does not stop a block that is already
                // running.
                val completer = second as Completer
                val block = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    try {
                        // Any Throwable from the block, errors included, goes to the completer
                        // instead of escaping run.
                        completer.set(block())
                    } catch (th: Throwable) {
                        completer.setException(th)
                    }
                }
            }
            else -> {
                // Same steps as kind 23; kind 24 from the secondary constructor lands here.
                val completer = second as Completer
                val block = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    try {
                        completer.set(block())
                    } catch (th: Throwable) {
                        completer.setException(th)
                    }
                }
            }
        }
    }
}
