/*
 * A single class plays many unrelated roles, and the integer kind set by each constructor picks
 * the role: animation specs (arc segments and springs), a lifecycle owner that merges two others,
 * composable content for child stacks, drawing transforms on a DrawContext, keyboard control,
 * pointer-event diffing, frame-metrics cleanup, and crash-report breadcrumbs and
 * uncaught-exception handling. Each constructor stores in value the object its kind works on. Each
 * method casts value to the type it expects, so calling a method that does not match the
 * constructor used fails with a ClassCastException. State carried from one call to the next lives
 * in value, such as the previous-pointer map or the registered breadcrumb handler.
 */
package app.holder

import adapters.TaskAdapter
import ai.x.grok.main.GrokActivity
import analytics.BreadcrumbSource
import analytics.EventLogger
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.X_2
import anim.AnimVector
import anim.ArcSegment
import anim.FloatSpec
import anim.SpringFloatSpec
import anim.VectorizedSpec
import callbacks.CallbacksAdapter
import canvas.DrawContext
import com.google.android.gms.internal.measurement.I1_2
import com.google.firebase.messaging.r_2
import components.ScreenActions
import components.ScreenModel
import components.ScreenState
import composition.ComposeSession
import composition.ComposeSessionImpl
import connections.ConnectionPoolImpl
import connector.EventConnectorImpl
import content.ChildSlotContent
import core.Child
import core.Comparisons
import core.Registration
import core.Registry
import crash.Await
import crash.BreadcrumbHandler
import crash.BreadcrumbWriter
import crash.CrashController
import crash.UncaughtHandlerTask
import collections.LongKeyedMap
import draw.Checks
import elements.UiModifier
import elements.ViewTask
import errors.UnmatchedBranchException
import functions.ReadObserver
import hooks.ListenerRegistrar
import items.ItemContent
import java.lang.ref.WeakReference
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import keyboard.ViewController
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import lifecycle.State
import lifecycle.StateCallbacks
import lifecycle.StateOwner
import listeners.Listener
import lists.ListMeasureResult
import lists.ListMeasureState
import measure.MeasuredItem
import merge.DetachOnDestroy
import merge.StateUpdater
import metrics.FrameListener
import metrics.FrameMetricsState
import observers.ResultObserver
import org.json.JSONException
import org.json.JSONObject
import pointer.InputChange
import pointer.InternalEvent
import pointer.PointerData
import pointer.PreviousPointer
import positioning.PositionCalculator
import receiver.EventReceiver
import runtime.ContentRestart
import runtime.StateRegistry
import scheduling.Runner
import screens.EmptyScreen
import screens.MainScreen
import screens.Screen
import settings.AppSettings
import settings.SettingsProvider
import shared.Holder
import snapshots.SnapshotAccess
import stack.ChildContent
import stack.ChildScope
import tasks.Deferred
import tasks.ResultContinuation
import taskutil.Deferreds
import threads.NamedThreadFactory
import transitions.LifecycleTransitions
import ui.StackModel

/**
 * General-purpose holder whose behaviour depends on [kind]; [value] holds the
 * object the current kind works on.
 */
open class TaggedHolder : VectorizedSpec, ChildContent, StateOwner, BreadcrumbSource, EventReceiver, EventLogger, ListenerRegistrar, ResultContinuation {
    /**
     * Fixed at construction; content and animationFor branch on it, while most other methods rely
     * only on the runtime type of value.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable because registerBreadcrumbHandler replaces it after construction.
     */
    @JvmField
    var value: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Leaves value null, so showKeyboard, hideKeyboard and onEvent return without doing anything
     * until something assigns value.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        value = null
    }

    /**
     * Kind 19: content's non-8 branch passes this model on when it renders the stack.
     */
    constructor(model: StackModel) {
        kind = 19
        value = model
    }

    /**
     * Kind 16: the holder stored here is what then() reads its CrashController from; this instance
     * is wrapped in a ResultObserver and handed to owner.
     */
    constructor(owner: X_2, holder: Holder) {
        kind = 16
        value = holder
        owner.n(ResultObserver(this))
    }

    /** Merges two lifecycles: the state followed is the lower of both. */
    constructor(lifecycle1: StateOwner, lifecycle2: StateOwner) {
        kind = 17
        var initial = State.INITIALIZED
        // The merged registry starts INITIALIZED, and every later state change of the merged
        // lifecycle goes through moveTo on it.
        val registry: StateRegistry = I1_2.e(initial)
        value = registry
        val currentMaxState1 = Ref.ObjectRef<State>()
        val state1 = lifecycle1.getState()
        val destroyed = State.DESTROYED
        // Each source's tracked state starts at INITIALIZED, or at DESTROYED if that source is
        // already destroyed; the StateUpdater callbacks change these values later.
        currentMaxState1.element = if (state1 == destroyed) destroyed else initial
        val currentMaxState2 = Ref.ObjectRef<State>()
        if (lifecycle2.getState() == destroyed) {
            initial = destroyed
        }
        currentMaxState2.element = initial
        // initial becomes DESTROYED when lifecycle2 is destroyed, so this takes the lower of the
        // two starting states; if neither source is destroyed the target equals the registry's own
        // state, and moveTo does nothing.
        moveTo(Comparisons.minOf(currentMaxState1.element, initial) as State)
        // Callbacks are attached only when neither source has already been destroyed; otherwise
        // the registry stays destroyed and never changes again.
        if (currentMaxState1.element != destroyed && currentMaxState2.element != destroyed) {
            // The two updaters get the same pieces in mirrored order (own tracked state, this, the
            // other tracked state), so each can recompute the minimum when its own source changes;
            // they differ only in the final index.
            val value1 = CallbacksAdapter(1, StateUpdater(currentMaxState1, this, currentMaxState2, 0))
            val value2 = CallbacksAdapter(1, StateUpdater(currentMaxState2, this, currentMaxState1, 1))
            lifecycle1.subscribe(value1)
            lifecycle2.subscribe(value2)
            // If the registry is already destroyed once both subscriptions are in place, both
            // callbacks are removed at once; otherwise DetachOnDestroy, which holds both sources
            // and their callbacks, is subscribed to the registry.
            if (registry.state as State == destroyed) {
                lifecycle1.unsubscribe(value1)
                lifecycle2.unsubscribe(value2)
            } else {
                registry.subscribe(DetachOnDestroy(lifecycle1, value1, lifecycle2, value2))
            }
        }
    }

    /**
     * Creates the default container for a kind; any kind not listed, for example 7, gets an empty
     * HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                val unit = TimeUnit.MINUTES
                value = ConnectionPoolImpl(Runner.shared, unit)
            }
            // removeActivity expects this type.
            14 -> value = FrameMetricsState()
            15 -> value = LinkedHashSet<Any?>()
            // producePointerEvent uses this map as its table of previously pressed pointers and
            // updates it.
            22 -> value = LongKeyedMap(null)
            // register() delegates to this registry.
            23 -> value = Registry()
            29 -> value = AtomicReference<Any?>(null)
            else -> value = HashSet<Any?>()
        }
    }

    /** Builds one row of arc segments per interval between consecutive times. */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 1
        // n key times give n-1 intervals, so a single time yields no rows; an empty times array
        // makes the size -1, and the array allocation throws. modes needs at least segmentCount
        // entries, and points needs one entry per time.
        val segmentCount = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        // lastFlip survives from one interval to the next, so mode 3 flips relative to the
        // previous choice. Example: modes [3, 3, 1, 3] give arcMode 2, 1, 1, 2. A mode outside
        // 0..5 keeps the previous interval's arcMode, or 1 for the first interval.
        var lastFlip = 1
        var arcMode = 1
        for (i in 0 until segmentCount) {
            when (modes[i]) {
                0 -> arcMode = 3
                1 -> {
                    lastFlip = 1
                    arcMode = lastFlip
                }
                2 -> {
                    lastFlip = 2
                    arcMode = lastFlip
                }
                3 -> {
                    // alternates between the two flip directions
                    lastFlip = if (lastFlip != 1) 1 else 2
                    arcMode = lastFlip
                }
                4 -> arcMode = 4
                5 -> arcMode = 5
            }
            val startPoints: FloatArray = points[i]
            val endPoints: FloatArray = points[i + 1]
            val startTime: Float = times[i]
            val endTime: Float = times[i + 1]
            // The point arrays are read as (x, y) pairs, one segment per pair; 4 values give 2
            // segments. endPoints must be at least as long as startPoints.
            val numSegments: Int = startPoints.size / 2 + startPoints.size % 2
            val row = arrayOfNulls<ArcSegment>(numSegments)
            for (j in 0 until numSegments) {
                val startIndex: Int = j * 2
                val nextIndex: Int = startIndex + 1
                // Segment j runs from (start[2j], start[2j+1]) at startTime to (end[2j],
                // end[2j+1]) at endTime.
                row[j] = ArcSegment(arcMode, startTime, endTime, startPoints[startIndex], startPoints[nextIndex], endPoints[startIndex], endPoints[nextIndex])
            }
            arcs[i] = row
        }
        value = arcs
    }

    /**
     * Kind 27: on API 30 and above a ViewController holds the view; below that, a kind 26
     * TaggedHolder keeps the view in its value, which is the type showKeyboard and hideKeyboard
     * cast to.
     */
    constructor(view: View) {
        kind = 27
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewController(26, view)
            controller.view = view
            value = controller
        } else {
            value = TaggedHolder(26, view)
        }
    }

    constructor(threadFactory: NamedThreadFactory) {
        kind = 13
        // No core threads, no upper bound, and a SynchronousQueue: each task is handed straight to
        // an idle thread or to a newly created one, and a thread that stays idle for 60 seconds
        // ends.
        value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        kind = 5
        // With a threshold vector this builds one spring per dimension (kind 2); without one it
        // builds a single spring (kind 3). The result is wrapped in r_2, which the VectorizedSpec
        // methods below delegate to.
        value = r_2(if (visibilityThreshold != null) TaggedHolder(visibilityThreshold, dampingRatio, stiffness) else TaggedHolder(dampingRatio, stiffness))
    }

    constructor(visibilityThreshold: AnimVector, dampingRatio: Float, stiffness: Float) {
        kind = 2
        // Example: a three-dimensional threshold gives three springs, each with the shared damping
        // and stiffness and its own threshold; animationFor(i) returns springs[i].
        val size = visibilityThreshold.size()
        val specs: Array<SpringFloatSpec?> = arrayOfNulls<SpringFloatSpec>(size)
        for (i in 0 until size) {
            specs[i] = SpringFloatSpec(dampingRatio, stiffness, visibilityThreshold.get(i))
        }
        value = specs
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 3
        // With no vector given, the threshold is fixed at 0.01.
        value = SpringFloatSpec(dampingRatio, stiffness, 0.01f)
    }

    fun showKeyboard() {
        // Does nothing when no view is held.
        val view = value as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        if (target == null) {
            // If nothing has focus, the window's content root is used.
            target = view.rootView.findViewById(android.R.id.content)
        }
        // The work is only posted when the target's window has focus; View.post runs it later on
        // the UI thread's message queue.
        if (target != null && target.hasWindowFocus()) {
            target.post(ViewTask(3, target))
        }
    }

    fun translate(left: Float, top: Float) {
        (value as DrawContext).transform().translate(left, top)
    }

    override fun isInfinite(): Boolean {
        // The result is always false; the cast only fails if value is not the wrapper built by the
        // kind 5 constructor.
        value as r_2
        return false
    }

    /**
     * This method and valueAt, endVelocity and velocityAt all pass their arguments unchanged to
     * the r_2 in value, so they work only on kind 5 holders.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (value as r_2).b(initialValue, targetValue, initialVelocity)
    }

    override fun valueAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as r_2).c(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * subscribe, unsubscribe and getState all act on the merged registry built by the
     * two-lifecycle constructor.
     */
    override fun subscribe(callbacks: StateCallbacks) {
        (value as StateRegistry).subscribe(callbacks)
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        // Overwrites value with the handler; a null handler makes onEvent a no-op. Level 3 is
        // Log.DEBUG.
        value = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as r_2).f(initialValue, targetValue, initialVelocity)
    }

    override fun unsubscribe(callbacks: StateCallbacks) {
        (value as StateRegistry).unsubscribe(callbacks)
    }

    override fun getState(): State {
        return (value as StateRegistry).state as State
    }

    override fun onEvent(bundle: Bundle, name: String) {
        val handler = value as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The breadcrumb is the event serialized by bundleToJson with a fixed prefix in
                // front.
                val breadcrumb = "\$A\$:" + bundleToJson(bundle, name)
                val core = handler.core
                // The breadcrumb is stamped with the milliseconds elapsed since core.startTime and
                // handed to the core's common worker.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(BreadcrumbWriter(core, elapsed, breadcrumb))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    override fun then(result: Any?): Deferred {
        val pending: Deferred
        // Both branches return an already completed Deferred with a null result; only the side
        // effects differ.
        if (result as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
            pending = Deferreds.completed(null)
        } else {
            val holder = value as Holder
            // holder.second must be a CrashController; it is prepared before its reports are sent
            // on the common worker and before sentReports is completed.
            CrashController.prepare(holder.second as CrashController)
            val controller = holder.second as CrashController
            controller.reportManager.sendReports(controller.workers.common, null)
            controller.sentReports.complete(null)
            pending = Deferreds.completed(null)
        }
        return pending
    }

    override fun velocityAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as r_2).j(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun register(listener: Listener): Registration {
        return (value as Registry).register(listener)
    }

    override fun content(scope: ChildScope, child: Child, composer: ComposeSession, changed: Int) {
        // In the changed bitmask, each parameter has two bits: 0x6 for scope, 0x30 for child and
        // 0x180 for this. When the caller left a pair at zero, this call compares the value itself
        // and sets the upper bit (4, 32, 256) for changed or the lower bit (2, 16, 128) for same.
        val unchangedInstance = 128
        val unchangedChild = 16
        val kind = this.kind
        when (kind) {
            8 -> {
                val session = composer as ComposeSessionImpl
                session.startRestartGroup(1049734301)
                val dirty: Int = if ((changed and 0x30) == 0) {
                    (if (session.changed(child)) 32 else unchangedChild) or changed
                } else {
                    changed
                }
                val dirtyAll: Int = if ((changed and 0x180) == 0) {
                    dirty or (if (session.changedInstance(this)) 256 else unchangedInstance)
                } else {
                    dirty
                }
                // Example: changed = 0 and neither child nor this differs gives 16 | 128 = 144,
                // which matches the mask, so the group is skipped while the session is skipping.
                // If child changed, 32 | 128 = 160 masks to 128, and the content recomposes.
                if ((dirtyAll and 0x91) == 144 && session.isSkipping()) {
                    session.skipToGroupEnd()
                } else {
                    // Only EmptyScreen (renders nothing) and MainScreen (renders through the
                    // GrokActivity in value) are accepted; any other Screen throws
                    // UnmatchedBranchException.
                    val screen = child.instance as Screen
                    if (screen !is EmptyScreen) {
                        if (screen !is MainScreen) {
                            throw UnmatchedBranchException()
                        }
                        val model: ScreenModel = screen.model
                        val state: ScreenState = screen.state
                        val actions: ScreenActions = screen.actions
                        val modifier = androidx.compose.foundation.layout.d_2.c(UiModifier.Companion, 1.0f)
                        (value as GrokActivity).screenContent(model, state, actions, modifier, session, 3072)
                    }
                }
                // A null scope means there is nothing to restart. Otherwise the block receives the
                // same scope, child and changed value this call received; the final argument is 1
                // here and 9 in the other branch.
                val restartScope = session.endRestartGroup()
                if (restartScope != null) {
                    restartScope.block = ContentRestart(this, scope, child, changed, 1)
                }
            }
            else -> {
                val session = composer as ComposeSessionImpl
                session.startRestartGroup(1837121052)
                var dirty: Int = if ((changed and 6) == 0) {
                    (if (session.changedInstance(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (session.changed(child)) 32 else unchangedChild)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (session.changedInstance(this)) 256 else unchangedInstance)
                }
                // Example: nothing changed gives 2 | 16 | 128 = 146, which the 0x93 mask keeps
                // unchanged, so the group is skipped.
                if ((dirty and 0x93) == 146 && session.isSkipping()) {
                    session.skipToGroupEnd()
                } else {
                    val slot = ComposableLambdas.remember(-1446763984, ChildSlotContent(child), session)
                    // The shift moves the scope bits (2 or 4) up to 0x10 or 0x20, and 0x180 is
                    // always added. Example: dirty 146 gives 146 shl 3 = 0x490, which masks to
                    // 0x10 and is sent as 0x190.
                    I1_2.h(value as StackModel, scope, slot, session, dirty shl 3 and 0x70 or 0x180)
                }
                val restartScope = session.endRestartGroup()
                if (restartScope != null) {
                    restartScope.block = ContentRestart(this, scope, child, changed, 9)
                }
            }
        }
    }

    /**
     * Logs the bundle through the EventConnectorImpl in value, with two fixed strings.
     */
    override fun logEvent(bundle: Bundle) {
        (value as EventConnectorImpl).log(bundle, "clx", "_ae")
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (value as DrawContext).transform().clipRect(left, top, right, bottom, clipOp)
    }

    /**
     * Only kind 2 uses index, and an out-of-range index throws; kind 3 returns the same spring for
     * every index, and any other kind needs value to be a FloatSpec itself.
     */
    fun animationFor(index: Int): FloatSpec {
        return when (kind) {
            2 -> (value as Array<*>)[index] as SpringFloatSpec
            3 -> value as SpringFloatSpec
            else -> value as FloatSpec
        }
    }

    fun hideKeyboard() {
        // Does nothing when no view is held; "input_method" is the value of
        // Context.INPUT_METHOD_SERVICE.
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = value as DrawContext
        val transform = context.transform()
        // the size is packed as width in the high and height in the low 32 bits
        val width = Float.fromBits((context.getSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.getSize() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // The check unpacks the packed value again, so it tests exactly what setSize receives; an
        // inset larger than the size throws before anything is changed.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f && Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)) {
            Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(packed)
        transform.translate(left, top)
    }

    /** Drives the merged registry from its current state to [target]. */
    fun moveTo(target: State) {
        // Steps the registry from its current ordinal to the target's. A registry at ordinal 0
        // never moves, and a target of ordinal 1 never acts. Examples: ordinal 1 to 0 calls create
        // and then destroy; 1 to 4 is a single resume; 4 to 3 is pause. Any ordinal outside 0..4
        // throws UnmatchedBranchException.
        val ordinal = target.ordinal
        val registry = value as StateRegistry
        when (ordinal) {
            0 -> {
                when ((registry.state as State).ordinal) {
                    0 -> {}
                    1 -> {
                        LifecycleTransitions.create(registry)
                        LifecycleTransitions.destroy(registry)
                    }
                    2, 3, 4 -> LifecycleTransitions.destroy(registry)
                    else -> throw UnmatchedBranchException()
                }
            }
            1 -> {}
            2 -> {
                when ((registry.state as State).ordinal) {
                    0 -> {}
                    1 -> LifecycleTransitions.create(registry)
                    2 -> {}
                    3, 4 -> LifecycleTransitions.stop(registry)
                    else -> throw UnmatchedBranchException()
                }
            }
            3 -> {
                when ((registry.state as State).ordinal) {
                    0 -> {}
                    1, 2 -> LifecycleTransitions.start(registry)
                    3 -> {}
                    4 -> LifecycleTransitions.pause(registry)
                    else -> throw UnmatchedBranchException()
                }
            }
            4 -> {
                when ((registry.state as State).ordinal) {
                    0 -> {}
                    1, 2, 3 -> LifecycleTransitions.resume(registry)
                    4 -> {}
                    else -> throw UnmatchedBranchException()
                }
            }
            else -> throw UnmatchedBranchException()
        }
    }

    /**
     * Value must be the platform AutofillManager; the arguments are passed through unchanged.
     */
    fun notifyViewVisibilityChanged(view: View, virtualId: Int, visible: Boolean) {
        (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, visible)
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e1: Throwable) {
        val controller = value as CrashController
        // Locking on the controller makes uncaught exceptions from several threads get handled one
        // at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e1 + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.common
            val task = UncaughtHandlerTask(controller, currentTimeMillis, e1, thread, settingsProvider)
            // Under the worker's lock the task is chained after the current tail, and the tail is
            // moved to it, so tasks run in the order they were submitted.
            val pending: Deferred = synchronized(worker.lock) {
                val next = worker.tail.continueWith(worker.executor, TaskAdapter(29, task))
                worker.tail = next
                next
            }
            // Blocks this thread until the task finishes. A timeout or any other failure is only
            // logged and never rethrown, so the caller carries on.
            try {
                Await.await(pending)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    fun producePointerEvent(holder: Holder, positionCalculator: PositionCalculator): InternalEvent {
        // holder.first must be a list of PointerData; value must be the kind 22 LongKeyedMap of
        // pointers that were pressed in earlier events.
        val pointers = holder.first as ArrayList<*>
        val size = pointers.size
        val changes = LongKeyedMap(size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerData
            val id = data.id
            val previousPointers = value as LongKeyedMap
            val previous = previousPointers.get(id) as PreviousPointer?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored entry counts as new: its previous uptime and position equal
            // the current ones, and its previous-down flag is false. Example: pointer 5 pressed at
            // uptime 100 reports previous 100, not down; the next event at 116 reports previous
            // 100, down.
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // The stored position is in screen coordinates and is converted to local ones by
                // the given calculator on every event.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                data.id,
                InputChange(data.id, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.originalEventPosition)
            )
            // remember pressed pointers for the next event, forget released ones
            if (data.down) {
                previousPointers.put(data.id, PreviousPointer(data.uptime, data.positionOnScreen, data.down))
            } else {
                previousPointers.remove(data.id)
            }
        }
        return InternalEvent(changes, holder)
    }

    fun removeActivity(activity: Activity) {
        val state = value as FrameMetricsState
        @Suppress("UNCHECKED_CAST")
        val activities = state.activities as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                // Stopping right after the list's own remove keeps the iterator from advancing
                // over a modified list, which would throw ConcurrentModificationException.
                break
            }
        }
        // The listener is removed from the window even when no matching reference was found.
        activity.window.removeOnFrameMetricsAvailableListener(state.listener as FrameListener)
    }

    /**
     * The pivot packs x in the high 32 bits and y in the low 32 bits; translating to the pivot,
     * rotating and translating back makes the pivot, not the origin, the fixed point.
     */
    fun rotateAbout(degrees: Float, pivot: Long) {
        val transform = (value as DrawContext).transform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.rotate(degrees)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Same pivot unpacking as rotateAbout. Example: scaling by 2 about (10, 10) leaves (10, 10) in
     * place and maps (20, 10) to (30, 10).
     */
    fun scaleAbout(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (value as DrawContext).transform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    companion object {
        /**
         * Volatile, so a holder written here by one thread is visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        fun createItem(holder: TaggedHolder, index: Int): MeasuredItem {
            // holder.value must be a ListMeasureState; the item is created from its latest measure
            // result, constraints and reverse flag.
            val state = holder.value as ListMeasureState
            val snapshot = SnapshotAccess.current()
            val observer: ReadObserver? = if (snapshot != null) snapshot.readObserver() else null
            // Makes the snapshot non-observable so reading the result below records no read; the
            // finally block restores the previous state and observer even if the read throws.
            val previous = SnapshotAccess.makeCurrentNonObservable(snapshot)
            // read without registering the read in the current snapshot
            val result = try {
                state.result.getValue() as ListMeasureResult
            } finally {
                SnapshotAccess.restoreNonObservable(snapshot, previous, observer)
            }
            val constraints = result.constraints
            val reverse = state.reverse
            val content = ItemContent(null, index, result)
            return state.itemProvider.create(index, constraints, reverse, content)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String): String {
            // Example: name "x" and a bundle holding a=1 give an object with "name" set to "x" and
            // "parameters" set to {"a":1}; an empty bundle gives an empty parameters object.
            val json = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            json.put("name", name)
            json.put("parameters", params)
            return json.toString()
        }
    }
}
