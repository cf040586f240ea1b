/*
 * A Runnable that holds an integer flag and a target object, and picks one job by that flag when
 * it runs, casting target to the type that job expects. The general constructor sets both fields.
 * The other two constructors fix the flag at 4 for a PendingRequest and at 5 for an
 * OpenHomeTimelineData. Flags 0 to 5 handle an app start trace, clear a pending request, flush
 * window callback bits, drain a task queue, re-send a held motion event, and bring up an upload
 * controller's components. Any other flag checks whether the API host resolves to a local address.
 * If the flag does not match the target's type, run throws ClassCastException.
 */
package app.background

import app.flags.OpenHomeTimelineData
import app.flags.PendingRequest
import app.flags.TimelineEventHandler
import app.flags.FeatureGate
import app.flags.MessageInjectionData
import app.flags.CommunityFilteredTimelineFieldSerializer
import app.flags.PeriodicTimer
import app.flags.NotificationsPermissionPromptSubtaskCompanion
import app.flags.CameraStateSerializer
import app.flags.ReviewSettings
import app.flags.ServiceContext
import app.receiver.WindowCallbackHolder
import app.model.TaskQueue
import app.ui2.ViewCallback
import widget.ViewHandle
import checks.ImageStatusCompanion
import logging.Logger
import tracing.TaskTracer
import com.google.android.gms.internal.measurement.T1_2
import com.google.firebase.perf.metrics.AppStartTrace
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Both fields are final and exposed as plain Java fields, so one instance always does the same job
 * on each run.
 */
class DispatchTask : Runnable {
    @JvmField
    val flag: Int

    @JvmField
    val target: Any?

    constructor(flag: Int, target: Any?) {
        this.flag = flag
        this.target = target
    }

    constructor(target: PendingRequest) {
        flag = 4
        this.target = target
    }

    constructor(target: OpenHomeTimelineData, callback: ViewCallback) {
        flag = 5
        this.target = target
    }

    override fun run() {
        when (flag) {
            0 -> {
                val trace = target as AppStartTrace
                if (trace.E0 == null) {
                    trace.N0 = true
                }
            }
            4 -> {
                (target as PendingRequest).activeRequest = null
            }
            1 -> {
                val holder = target as WindowCallbackHolder
                // pendingFlags is a bit set: bit value 1 dispatches 0 and bit value 0x1000
                // dispatches 108. For example, 0x1001 dispatches 0 and then 108, and 0x0002
                // dispatches nothing.
                if (holder.pendingFlags and 1 != 0) {
                    holder.dispatchFlag(0)
                }
                if (holder.pendingFlags and 0x1000 != 0) {
                    holder.dispatchFlag(108)
                }
                // These are reset only after both dispatches. Any bits set while dispatching are
                // cleared as well.
                holder.isPending = false
                holder.pendingFlags = 0
            }
            5 -> {
                run {
                    val mixpanel = target as OpenHomeTimelineData
                    // Each component is created, initialised and then stored, in this order. If an
                    // init throws, run stops there, so later components, the initialized flag and
                    // release are all skipped.
                    mixpanel.executor().checkThread()
                    mixpanel.listener = TimelineEventHandler(mixpanel)
                    val gate = FeatureGate(mixpanel)
                    gate.init()
                    mixpanel.featureGate = gate
                    val config = mixpanel.config()
                    val syncData = mixpanel.syncData
                    ImageStatusCompanion.requireValid(syncData)
                    config.syncData = syncData
                    val injection = MessageInjectionData(mixpanel)
                    injection.init()
                    mixpanel.injection = injection
                    val fieldSerializer = CommunityFilteredTimelineFieldSerializer(mixpanel)
                    fieldSerializer.init()
                    mixpanel.fieldSerializer = fieldSerializer
                    val timer = PeriodicTimer(mixpanel, 1)
                    timer.init()
                    mixpanel.timer = timer
                    val prompt = NotificationsPermissionPromptSubtaskCompanion(mixpanel)
                    prompt.init()
                    mixpanel.prompt = prompt
                    mixpanel.camera = CameraStateSerializer(mixpanel)
                    // The two counts are only compared. A mismatch is logged, but initialized is
                    // still set to true.
                    if (mixpanel.uploadCountA != mixpanel.uploadCountB) {
                        mixpanel.logger().errorLog.logError("Not all upload components initialized", mixpanel.uploadCountA, mixpanel.uploadCountB)
                    }
                    mixpanel.initialized.set(true)
                    mixpanel.logger().infoLog.info("UploadController is now fully initialized")
                    mixpanel.executor().checkThread()
                    // featureGate and store are both read from the same field. setup runs first,
                    // then checkThread and ensureSetup before isEnabled is consulted.
                    val featureGate = mixpanel.featureGate
                    OpenHomeTimelineData.checkComponent(featureGate)
                    featureGate.setup()
                    val store = mixpanel.featureGate
                    OpenHomeTimelineData.checkComponent(store)
                    store.checkThread()
                    store.ensureSetup()
                    if (store.isEnabled()) {
                        val v = ReviewSettings.triggerUriTtl
                        val x = v.value(null) as Long
                        // A TTL of 0 turns pruning off. Any other value is passed to SQL as text
                        // and cast to integer.
                        if (x != 0L) {
                            val database = store.writableDatabase()
                            val service = store.owner as ServiceContext
                            // Because of abs, rows far in the future are deleted as well as old
                            // ones. For example, with a TTL of 1000 and now at 50000, rows stamped
                            // 48999 or 51001 go, and rows stamped 49000 or 51000 stay.
                            val rows = database.delete(
                                "trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                arrayOf(System.currentTimeMillis().toString(), v.value(null).toString())
                            )
                            if (rows > 0) {
                                val logger = service.logger
                                ServiceContext.checkComponent(logger)
                                logger.infoLog.log(rows, "Deleted stale trigger uris. rowsDeleted")
                            }
                        }
                    }
                    // A stored 0 means no timestamp has been set. Only then is it seeded with the
                    // current time, so a value that is already set is kept.
                    if (mixpanel.injection.timestamps.get() == 0L) {
                        val ts = mixpanel.injection.timestamps
                        mixpanel.clock()
                        ts.set(System.currentTimeMillis())
                    }
                    // release is reached only when every step above completed without throwing.
                    mixpanel.release()
                }
            }
            2 -> {
                // Runs queued items until none is ready; on failure hands this runnable back to the executor.
                log@ while (true) {
                    val queue = target as TaskQueue
                    // Each item is taken under the queue's lock but executed outside it. The loop
                    // ends when nextItem returns null.
                    val nextItem = synchronized(queue) {
                        queue.nextItem()
                    } ?: break@log
                    // Timing and tracing happen only at FINE level. Otherwise startTime stays -1
                    // and is never read.
                    val isFine = TaskQueue.logger.isLoggable(Level.FINE)
                    val startTime = if (isFine) {
                        nextItem.parent.runner.worker
                        System.nanoTime().also {
                            TaskTracer.trace(nextItem, nextItem.parent, "starting")
                        }
                    } else {
                        -1L
                    }
                    try {
                        TaskQueue.execute(queue, nextItem)
                    } catch (e: Throwable) {
                        try {
                            (queue.worker.target as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (isFine) {
                                nextItem.parent.runner.worker
                                TaskTracer.trace(nextItem, nextItem.parent, "failed a run in " + TaskTracer.formatDuration(System.nanoTime() - startTime))
                            }
                        }
                    }
                    if (isFine) {
                        nextItem.parent.runner.worker
                        TaskTracer.trace(nextItem, nextItem.parent, "finished run in " + TaskTracer.formatDuration(System.nanoTime() - startTime))
                    }
                }
            }
            3 -> {
                val view = target as ViewHandle
                // This runnable is removed from the view's callbacks before the held event is
                // handled.
                view.removeCallbacks(this)
                val pendingMotionEvent = view.pendingEvent
                if (pendingMotionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. For a mouse, neither ACTION_UP
                    // (1) nor ACTION_HOVER_EXIT (10) is re-sent. For other tools, only ACTION_UP
                    // is skipped.
                    val isMouseEvent = pendingMotionEvent.getToolType(0) == 3
                    val actionMasked = pendingMotionEvent.actionMasked
                    val directDispatch = if (isMouseEvent) {
                        !(actionMasked == 10 || actionMasked == 1)
                    } else {
                        actionMasked != 1
                    }
                    if (directDispatch) {
                        // Hover move (7) and hover enter (9) are sent as type 7, and every other
                        // action as 2. For example, a finger ACTION_MOVE (2) goes out as 2.
                        val actionType = if (actionMasked == 7 || actionMasked == 9) 7 else 2
                        val viewHandle = target as ViewHandle
                        viewHandle.sendEvent(pendingMotionEvent, actionType, viewHandle.pendingFlag, false)
                    }
                }
            }
            else -> {
                // An ad blocker shows up as the API host resolving to a local address.
                try {
                    System.nanoTime()
                    val inetAddress = InetAddress.getByName("api.mixpanel.com")
                    val blocked = inetAddress.isLoopbackAddress || inetAddress.isAnyLocalAddress
                    T1_2.c = blocked
                    if (blocked) {
                        Logger.log("MixpanelAPI.Message", "AdBlocker is enabled. Won't be able to use Mixpanel services.")
                        target as T1_2
                        inetAddress.hostAddress
                        IOException("api.mixpanel.com is blocked")
                    }
                } catch (e: Exception) {
                    // Lookup failures are ignored.
                }
            }
        }
    }
}
