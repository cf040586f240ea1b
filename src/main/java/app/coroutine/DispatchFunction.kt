/*
 * Routes one two-argument call to a behaviour picked by id, casting both arguments and target to
 * the types that branch expects, so an argument of the wrong type fails at its cast. Branches
 * launch scroll work, pack aligned offsets into Size, build navigation children from args, and
 * open tapped links. Others check that a flow emission comes from the right coroutine, draw a
 * cached render effect, and record remembered objects. Three branches handle snapshot change sets.
 * Those branches share one scan of a packed set in which each metadata word covers eight slots of
 * one byte each.
 */
package app.coroutine

import android.os.Trace
import app.accounts.AccountRepository
import app.alignment.BoxAligner
import app.alignment.HorizontalAligner
import app.alignment.VerticalAligner
import app.analytics.EventLogger
import app.analytics.EventSink
import app.bindings.BoundCallback
import app.builders.ScreenBuilders
import app.callbacks.NavigationCallbacks
import app.channels.EventChannel
import app.child.ScreenChild
import app.collection.EmptySets
import app.collection.PackedSet
import app.navigation3.Action
import app.compose.actions.HistoryAndHomeFactory
import app.compose.actions.HistoryAndHomeKey
import app.compose.actions.LoginFactory
import app.compose.actions.LoginKey
import app.compose.actions.MediaLibraryFactory
import app.compose.actions.MediaPagerFactory
import app.navigation3.NavigationSetup
import app.compose.actions.StandardScreenFactory
import app.compose.actions.StaticScreenFactory
import app.compose.actions.StaticScreenKey
import app.compose.actions.SubscriptionFactory
import app.config.FeatureFlags
import app.drawing.LayerDrawScope
import app.feed.FeedRepository
import app.flows.ContextCheckingCollector
import app.focus.FocusHelper
import app.graphics.PackedOrigin
import app.haze.EffectParams
import app.haze.HazeEffects
import app.haze.RenderEffectCache
import app.history.HistoryAndHomeComponent
import app.jobs.ActiveJob
import app.jobs.Builders
import app.jobs.ChildLink
import app.jobs.JobKeyHolder
import app.jobs.JobStateSupport
import app.jobs.ResumableContinuation
import app.layers.DrawLayer
import app.layout.LayoutMath
import app.links.LinkHost
import app.links.LinkOpener
import app.lists.ListFactory
import app.login.ExistingSignInListener
import app.login.LoginComponent
import app.login.LoginNavigator
import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.LoginArgs
import ai.x.navigation.MediaLibraryArgs
import ai.x.navigation.MediaPagerArgs
import ai.x.navigation.NavigationArgs
import app.navigation.StandardScreenArgs
import app.navigation.StaticScreenArgs
import app.navigation.SubscriptionArgs
import app.prefs.Preferences
import app.references.NavigatorReference
import app.remember.RememberDispatcher
import app.root.RootComponent
import app.runtime.DeactivatableNode
import app.runtime.MutableValue
import app.runtime.RecompositionScheduler
import app.runtime.ReleasableNode
import app.runtime.RememberObserverHolder
import app.runtime.RuntimeErrors
import app.runtime.SchedulerState
import app.scopes.ScopedCoroutine
import app.sessions.SessionManager
import app.simple.SimpleScreenComponent
import app.snapshots.ChangeObserver
import app.snapshots.SnapshotHandle
import app.snapshots.TrackedStateObject
import app.snapshotset.SetWrapper
import app.stack.StackUtils
import app.state.ScreenState
import app.store.AppStore
import app.tasks.ObserverTask
import app.text.LinkEvent
import app.text.TextLink
import app.textutil.LinkUtils
import app.tracking.EventTracker
import app.unit.Direction
import app.unit.DpValue
import app.unit.IntBounds
import app.unit.Size
import app.util2.CollectionJoinKt
import com.google.android.gms.internal.measurement.I1_2
import kotlin.coroutines.CoroutineContext

/**
 * id picks the branch for the life of the object; any id above 12, or any negative one, falls to
 * the final else branch, which treats target as a ChangeObserver.
 */
public final class DispatchFunction(val id: Int, val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.id) {
            0 -> {
                val value = first as Float
                val quickDx = second as Float

                val receiverEvent = this.target as PayloadSerializerB
                // The scroll-delta work is launched in receiverEvent's scope and this call returns
                // true at once, without waiting for that work to finish.
                Builders.launch(receiverEvent.coroutineScope(), null, null, ApplyScrollDelta(receiverEvent, value, quickDx, null), 3)
                return true
            }
            1 -> {
                val unpacked = first as DpValue
                val t = second as Direction
                // The high 32 bits of packedValue hold the width passed to the horizontal aligner.
                val width = (unpacked.packedValue shr 32).toInt()
                // The aligned x goes into the high 32 bits and the low half stays zero; if align
                // returns 50, packed is 50 shl 32 = 214748364800.
                val packed = (((this.target as HorizontalAligner).align(0, width, t).toLong()) shl 32) or (0L and 0xFFFFFFFFL)
                return Size(packed)
            }
            2 -> {
                val j = first as DpValue
                val t = second as Direction
                // Only the low 32 bits are read, as the height.
                val height = (j.packedValue and 0xFFFFFFFFL).toInt()
                // Masking keeps a negative result inside the low half: -3 becomes
                // 0x00000000FFFFFFFD rather than setting every high bit, so the high half stays 0.
                val packed = (0L shl 32) or (0xFFFFFFFFL and (this.target as VerticalAligner).align(0, height).toLong())
                return Size(packed)
            }
            3 -> {
                val j = first as DpValue
                val t = second as Direction
                val sizeId = j.packedValue
                // The whole packed size goes to the box aligner together with the direction, and
                // its Long result is wrapped unchanged.
                val writeResult = (this.target as BoxAligner).align(0L, sizeId, t)
                return Size(writeResult)
            }
            4 -> {
                val args = first as NavigationArgs
                val state = second as ScreenState
                val kVar = this.target as RootComponent
                val childFactory = kVar.factories
                val stackNavigator = kVar.stackNavigator
                val switchingTabs = kVar.tabSwitcher

                // Each args subtype uses its own provider from factories, and that factory is
                // fetched through get() only when its branch runs; any other subtype throws
                // NoWhenBranchMatchedException.
                val resolved: ScreenChild = when (args) {
                    is MediaPagerArgs ->
                        (childFactory.mediaPager.get() as MediaPagerFactory).create(state, args, stackNavigator)
                    is StandardScreenArgs ->
                        (childFactory.standard.get() as StandardScreenFactory).create(state, args, stackNavigator)
                    is SubscriptionArgs ->
                        (childFactory.subscription.get() as SubscriptionFactory).create(state, args, stackNavigator)
                    is StaticScreenArgs -> {
                        childFactory.staticScreen.get() as StaticScreenFactory
                        // Builds SimpleScreenComponent from state alone; neither args nor
                        // stackNavigator is passed to it.
                        ScreenBuilders.child(SimpleScreenComponent(state), StaticScreenKey.INSTANCE)
                    }
                    is MediaLibraryArgs ->
                        (childFactory.mediaLibrary.get() as MediaLibraryFactory).create(state, args, stackNavigator)
                    is HistoryAndHomeArgs -> {
                        val factory = childFactory.historyAndHome.get() as HistoryAndHomeFactory
                        // All seven callbacks are built on the same stackNavigator.
                        val callbacks = NavigationCallbacks(
                            NavigationSetup(stackNavigator, 0),
                            NavigatorReference(1, stackNavigator, StackUtils::class.java, "pushNew", "pushNew(Lcom/arkivanov/decompose/router/stack/StackNavigator;Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)V", 1, 2),
                            NavigationSetup(stackNavigator, 1),
                            Action(stackNavigator, 0),
                            Action(stackNavigator, 1),
                            NavigationSetup(stackNavigator, 2),
                            Action(stackNavigator, 2)
                        )
                        // Dependencies are read from the factory's delegate and each is cast to
                        // the type the component constructor expects, so a provider of another
                        // type fails here.
                        val dependencies = factory.delegate.dependencies
                        val store = dependencies.storeFactory.instance as AppStore
                        val feed = dependencies.feedFactory.instance as FeedRepository
                        val preferences = dependencies.preferencesFactory.instance as Preferences
                        val tracker = dependencies.trackerFactory.instance as EventTracker
                        val context = dependencies.contextProvider.get() as CoroutineContext?
                        ScreenBuilders.child(
                            HistoryAndHomeComponent(state, args, callbacks, store, feed, preferences, tracker, context),
                            HistoryAndHomeKey.INSTANCE
                        )
                    }
                    is LoginArgs -> {
                        val factory = childFactory.login.get() as LoginFactory
                        // The lifecycle observer gets a callback bound to both the tab switcher
                        // and the stack navigator; this is the only branch that uses
                        // switchingTabs.
                        val lifecycleObserver = androidx.lifecycle.X_2(12, BoundCallback(17, switchingTabs, stackNavigator))
                        val dependencies = factory.delegate.dependencies
                        val accounts = dependencies.accountsProvider.get() as AccountRepository
                        val sessions = dependencies.sessionsProvider.get() as SessionManager
                        val navigator = dependencies.navigatorProvider.get() as LoginNavigator
                        val logger = dependencies.loggerProvider.get() as EventLogger
                        val sink = dependencies.sinkProvider.get() as EventSink
                        val context = dependencies.contextProvider.get() as CoroutineContext?
                        val flags = dependencies.flagsProvider.get() as FeatureFlags
                        ScreenBuilders.child(
                            LoginComponent(state, args, lifecycleObserver, accounts, sessions, navigator, logger, sink, context, flags),
                            LoginKey.INSTANCE
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return resolved
            }
            5 -> {
                val w0 = first as TextLink
                val x0 = second as LinkEvent

                val z0 = this.target as LinkHost
                // Selection and focus are cleared even when the link yields no URL; only the open
                // step depends on url.
                z0.prepare()
                z0.selection.clear()
                val url = LinkUtils.urlOf(w0)
                FocusHelper.clearFocus(z0)
                if (url != null) {
                    LinkOpener.open(z0.opener, url, false, null, false, 14)
                }
                // Returns true even when url was null.
                return true
            }
            6 -> {
                // Works as one step of a count: the result is count plus one for a matching
                // element, or Int.MIN_VALUE for a mismatch.
                val count = first as Int
                val receiverEvent = second as CoroutineContext.Element
                val key = receiverEvent.key
                val collectElement = (this.target as ContextCheckingCollector).collectContext[key]
                val result: Int
                // For the job element, the emitting job must trace back to the collector's job;
                // any other element must be the very same instance that the collector's context
                // holds.
                if (key === JobKeyHolder.KEY) {
                    val collectJob = collectElement as ActiveJob?
                    var emissionParent: Any? = null
                    var job = receiverEvent as ActiveJob?
                    // walk up through scoped coroutines to the first real parent job
                    while (job != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // ScopedCoroutine; a scoped coroutine with no parent handle ends the walk
                        // with emissionParent still null.
                        if (job === collectJob || job !is ScopedCoroutine) {
                            emissionParent = job
                            break
                        }
                        val scoped = job as ScopedCoroutine
                        val handle = JobStateSupport.PARENT_HANDLE.get(scoped) as ChildLink?
                        if (handle != null) {
                            job = handle.parent
                            continue
                        }
                        job = null
                    }
                    // Example: if the emitter is a ScopedCoroutine whose parent link points to
                    // collectJob, the walk stops at collectJob and the check passes; a job
                    // launched elsewhere stops at itself and throws. When both are null the check
                    // passes.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    // The job element counts only when the collector had a job, so a null
                    // collectJob leaves count unchanged.
                    result = if (collectJob != null) count + 1 else count
                } else {
                    // If Int.MIN_VALUE is fed back as the next count, later +1 steps keep it
                    // negative, far from any real count.
                    result = if (receiverEvent !== collectElement) Int.MIN_VALUE else 1 + count
                }
                return result
            }
            7 -> {
                // Stores the origin between the two bounds, wrapped in PackedOrigin, into the
                // shared MutableValue.
                val origin = LayoutMath.originBetween(first as IntBounds, second as IntBounds)
                val packedOrigin = PackedOrigin(origin)
                (this.target as MutableValue).value = packedOrigin
                return Unit
            }
            8 -> {
                val receiver = first as String
                // The Boolean is only cast, never read, so onSignInCode runs whatever its value; a
                // non-Boolean still fails at the cast.
                second as Boolean
                (this.target as ExistingSignInListener).onSignInCode(receiver)
                return Unit
            }
            9 -> {
                val k = first as LayerDrawScope
                val d = second as DrawLayer

                val cache = this.target as RenderEffectCache
                val state = cache.renderEffect
                val h = cache.node
                // The cached effect is rebuilt only when none exists yet or when the node's
                // dirtyFlags share a bit with this fixed mask; otherwise the earlier effect is
                // reused.
                if (state == null || (h.dirtyFlags and 0x5d6f3) != 0) {
                    val blurRadius = HazeEffects.resolveBlurRadius(h)
                    val rawNoise = HazeEffects.resolveNoiseFactor(h)
                    // NaN noise is replaced by 0f before it reaches EffectParams.
                    val noiseFactor = if (!rawNoise.isNaN()) rawNoise else 0f
                    val scale = HazeEffects.resolveScale(h)
                    val list = HazeEffects.resolveTints(h)
                    val layerSize = h.layerSize
                    val layerOffset = h.layerOffset
                    val mask = h.mask
                    val progressive = h.progressive
                    // tileMode is 3 when there is no progressive setting and 0 when there is one.
                    val tileMode = if (progressive == null) 3 else 0

                    StackUtils.beginSection("HazeEffectNode-getOrCreateRenderEffect")
                    // Trace.endSection runs in finally, so the section opened just above closes
                    // even when createRenderEffect throws.
                    val effect = try {
                        HazeEffects.createRenderEffect(
                            h,
                            EffectParams(noiseFactor, scale, blurRadius, layerSize, layerOffset, list, 1.0f, mask, tileMode)
                        )
                    } finally {
                        Trace.endSection()
                    }
                    cache.renderEffect = effect
                }

                // Reads cache.renderEffect again, so a freshly built effect and a reused one both
                // reach the layer; the node's alpha is applied next.
                d.setRenderEffect(cache.renderEffect)
                d.setAlpha(h.alpha)
                I1_2.k(k, d)
                return Unit
            }
            10 -> {
                first as Int
                // first is cast but not read. The three type checks on second are independent, so
                // an object matching several types goes through each matching step.
                val isObserver = second is RememberObserverHolder
                val x3 = this.target as RememberDispatcher

                if (isObserver) {
                    val state = second as RememberObserverHolder
                    var set = x3.rememberSet
                    // rememberSet is created on first use and kept on the dispatcher for later
                    // calls.
                    if (set == null) {
                        EmptySets.EMPTY
                        set = PackedSet()
                        x3.rememberSet = set
                    }
                    // The holder is recorded in two places: inserted into rememberSet and appended
                    // to rememberList.
                    set.insert(state)
                    x3.rememberList.append(state)
                }
                if (second is ReleasableNode) {
                    x3.release(second as ReleasableNode)
                }
                if (second is DeactivatableNode) {
                    (second as DeactivatableNode).deactivate()
                }
                return Unit
            }
            11 -> {
                val p_2 = this.target as RecompositionScheduler
                val set = first as Set<*>
                val h = second as SnapshotHandle
                var zipCopy: Any? = null

                // Invalidations are gathered and the next state is derived under stateLock;
                // nothing is recorded while the scheduler's state orders before Idle.
                synchronized(p_2.stateLock) {
                    if ((p_2.state.value as SchedulerState).compareTo(SchedulerState.Idle) >= 0) {
                        val invalidations = p_2.snapshotInvalidations
                        if (set is SetWrapper) {
                            val packedSet = set.set
                            val elements = packedSet.elements
                            val metadata = packedSet.metadata
                            // Each metadata Long covers eight slots of one byte each; lastIndex is
                            // metadata.size - 2, so a three-word array scans words 0 and 1.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // a group with at least one full slot
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // This gives 8 for every word before lastIndex and 7 for
                                        // the last one: at i == lastIndex, (0).inv() is -1, and
                                        // ushr 31 turns that into 1.
                                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slotCount) {
                                            // A byte below 128, with its top bit clear, marks a
                                            // filled slot; slot shr 8 then brings the next slot's
                                            // byte down.
                                            if ((slot and 0xffL) < 128L) {
                                                // Slot j of word i maps to elements[i * 8 + j]; for
                                                // example, word 2, slot 3 reads index 19.
                                                val element = elements[(i shl 3) + j]
                                                // A TrackedStateObject is added only if isReadIn(1)
                                                // is true; any other element is always added.
                                                if (element !is TrackedStateObject || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A word with fewer than eight slots is the last one, so
                                        // the scan ends after it.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Applies the same filter as the packed path to a plain Set.
                            for (element in set) {
                                if (element is TrackedStateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked runs only when the state check passed; a non-null
                        // result is the continuation to resume.
                        zipCopy = p_2.deriveStateLocked()
                    }
                }

                // The resume happens after leaving the synchronized block, so the continuation
                // does not start while stateLock is held.
                if (zipCopy != null) {
                    (zipCopy as ResumableContinuation).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            12 -> {
                val set = first as Set<*>
                val h = second as SnapshotHandle

                // Uses the same scan as id 11, but with isReadIn(4) and no lock; the first
                // qualifying element sends the whole set to the channel and returns, so each call
                // sends at most once.
                if (set is SetWrapper) {
                    val packedSet = set.set
                    val elements = packedSet.elements
                    val metadata = packedSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is TrackedStateObject || element.isReadIn(4)) {
                                            (this.target as EventChannel).trySend(set)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                val iterable = set as Iterable<*>
                // An empty collection returns before any iterator is made, and nothing is sent.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        // Tracked objects not read in 4 are skipped; the first other element
                        // breaks out to the send below, while running out of elements returns
                        // without sending.
                        if (element is TrackedStateObject && !element.isReadIn(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                (this.target as EventChannel).trySend(set)
                return Unit
            }
            else -> {
                val set = first as Set<*>
                val h = second as SnapshotHandle

                // pendingChanges holds null, one Set, or a List of sets, and each pass builds the
                // replacement from the value it has just read.
                while (true) {
                    val z_2 = this.target as ChangeObserver
                    val bookkeeper = z_2.pendingChanges
                    val existing = bookkeeper.get()
                    val oldFlatList: Collection<*>
                    if (existing == null) {
                        // For the first pending change, the incoming set is stored as it is.
                        oldFlatList = set as Collection<*>
                    } else if (existing is Set<*>) {
                        // A single earlier set becomes a list of both, with the earlier set first.
                        oldFlatList = ListFactory.ofAll(arrayOf<Set<*>>(existing, set))
                    } else {
                        if (existing !is List<*>) {
                            // Any other stored type is reported through composeError and then
                            // fails with NoWhenBranchMatchedException.
                            RuntimeErrors.composeError("Unexpected notification")
                            throw NoWhenBranchMatchedException()
                        }
                        val existingList = existing as Collection<*>
                        // Joins a one-element list holding the new set with the stored list
                        // through concat.
                        oldFlatList = CollectionJoinKt.concat(ListFactory.ofOne(set), existingList)
                    }
                    // While the stored value is still existing, the compare-and-set is retried
                    // with the same list; once another thread has changed it, the outer loop
                    // rereads and rebuilds.
                    do {
                        // After a successful swap, drainChanges decides whether an ObserverTask is
                        // handed to onChangedExecutor; the call returns either way.
                        if (bookkeeper.compareAndSet(existing, oldFlatList)) {
                            if (z_2.drainChanges()) {
                                z_2.onChangedExecutor.invoke(ObserverTask(5, z_2))
                            }
                            return Unit
                        }
                    } while (bookkeeper.get() === existing)
                }
            }
        }
    }
}
