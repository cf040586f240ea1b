/*
 * Packs many small callbacks into one function object. The integer tag, fixed at construction,
 * picks a branch of invoke, and the mutable cookie supplies the value that branch captured, cast
 * to the type the branch expects. Branches open or reload conversations, cancel a listener,
 * forward layout, key and drawing events, push entries onto lists without repeating the last one,
 * and fetch or create kept state. Pairing a tag with a cookie of the wrong type fails with a
 * ClassCastException when invoked.
 */
package app.session

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import app.callbacks.CancellableListener
import app.chat.ChatComponent
import app.chat.ChatEvent
import app.chat.ChatEventProperties
import app.collections.IndexedSource
import app.destinations.Destination
import app.drawing.DrawingScope
import app.editor.TextEntry
import app.graphics.BitmapImage
import app.graphics.TransformMatrix
import grok.model.GrokHistoryItemId
import app.grok.model.ConversationSelection
import grok.model.Redactor
import app.history.HistoryComponent
import app.history.HistoryEvent
import app.history.HistoryEventProperties
import app.history.HistoryListState
import app.history.HistoryMenuState
import app.input.KeyInput
import app.internalstate.InternalState
import app.keeper.StateFlowHolder
import app.launcher.LauncherComponent
import app.layers.LayerHandle
import app.layout.Coordinates
import app.layout.findRoot
import app.media.StreamBuffer
import app.routes.PrimaryRoute
import app.routes.SecondaryRoute
import app.screens.ChildConfig
import app.screens.DialogConfig
import app.screens.RootComponent
import app.screens.ScreenConfig
import app.screens.SheetConfig
import app.selection.SelectionController
import app.store.StoreOwner
import app.text.KeyAction
import app.text.KeyMappings
import app.text.TextInputState
import app.timing.TimingState
import com.google.android.gms.internal.measurement.I1_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Tag and cookie are read on every call, so reassigning cookie changes what later calls act on,
 * while the tag cannot change.
 */
internal class DispatchingFunction(
    val tag: Int,
    var cookie: Any?
) : (Any?) -> Any? {
    /**
     * The no-argument form uses tag 4 with a null cookie, so invoking it only casts the Boolean
     * argument and changes nothing.
     */
    constructor() : this(4, null)

    override fun invoke(arg: Any?): Any? {
        when (tag) {
            0 -> {
                val res = arg as Redactor
                val nextId = res.conversationId
                val holder = cookie as DefaultGrokConversationComponent
                val currentId = holder.conversationStore.session.conversationState.value.conversationId
                // Opens the conversation only when none is current or the ids differ. Current
                // null, or current "a" with next "b", opens it; current "a" with next "a" does
                // nothing.
                if (currentId == null || !nextId.equals(currentId)) {
                    holder.openConversation(nextId, false)
                }
                return Unit
            }
            1 -> {
                val v = arg as Throwable
                val ref = cookie as Ref.ObjectRef<*>
                // The cookie is a Ref that is filled in later. An empty Ref throws the same
                // exception an unset lateinit property would, and the incoming throwable is not
                // used.
                val resolvedListener = ref.element
                    ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
                (resolvedListener as CancellableListener).cancelled.set(true)
                return Unit
            }
            2 -> {
                val res = arg as Coordinates
                val flag = (cookie as TextInputState).layoutProxy
                // When the layout proxy is null, the coordinates are dropped.
                if (flag != null) flag.coordinates = res
                return Unit
            }
            3 -> {
                val matrix = arg as TransformMatrix
                val destination = cookie as Coordinates
                val isPrimary = destination.isAttached
                // Detached coordinates are skipped, so the transform is applied through the root
                // only while attached.
                if (isPrimary) destination.findRoot().transformFrom(destination, matrix)
                return Unit
            }
            4 -> {
                val shouldHide = arg as Boolean
                val streamBuffer = cookie as StreamBuffer?
                streamBuffer?.ignoreInitialTime = shouldHide
                return Unit
            }
            5 -> {
                val res = arg as Redactor
                val nextId = res.conversationId
                val slotStack = cookie as HistoryComponent
                val singleItem = HistoryEvent.CONVERSATION_OPENED
                val focusPolicy = HistoryEventProperties(1)
                // The open event is tracked before the load action runs, and the load receives a
                // new Redactor built from the same id.
                slotStack.analytics.track(singleItem, focusPolicy)
                val t = slotStack.factory
                val loadAction = t.loadAction as (Redactor) -> Any?
                loadAction.invoke(Redactor(nextId))
                return Unit
            }
            // Tags 6 and 7 ignore the argument and hand back the cookie itself.
            6 -> return cookie as HistoryListState
            7 -> return cookie as HistoryMenuState
            8 -> {
                val e = arg as Throwable
                val unitValue = Unit
                (cookie as CancellableContinuation<Unit>).resumeWith(Result.success(unitValue))
                return unitValue
            }
            9 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie
                // Appends the cookie unless it already equals the last element: [A, B] with B
                // stays [A, B], while [A, B] with A becomes [A, B, A]. Only the tail is compared,
                // and on an empty list a null cookie is not added.
                if (currentTail != cand) return target + cand
                return target
            }
            10 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                // Same rule as tag 9, except the cast makes a cookie that is not a PrimaryRoute
                // fail. Tags 11, 13 and 18 to 21 repeat the rule for their own types.
                val cand = cookie as PrimaryRoute
                if (currentTail != cand) return target + cand
                return target
            }
            11 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie as SecondaryRoute
                if (currentTail != cand) return target + cand
                return target
            }
            12 -> {
                val res = arg as KeyInput
                val native = res.keyEvent
                val action = KeyMappings.platformDefault.map(native)
                // Only a key that maps to COPY triggers the copy and returns true; every other key
                // returns false.
                val handled = action == KeyAction.COPY
                if (handled) (cookie as SelectionController).copy()
                return handled
            }
            13 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie as Destination
                if (currentTail != cand) return target + cand
                return target
            }
            14 -> {
                val key = ((arg as Number)).toInt()
                val sparse = cookie as IndexedSource
                val _res = sparse.get(key)
                return null
            }
            15 -> {
                val res = arg as Redactor
                val nextId = res.conversationId
                // The same id fills both of the first two fields of the wrapped history item.
                val wrapped = GrokHistoryItemId(nextId, nextId, null)
                (cookie as LauncherComponent).settings.invoke(wrapped)
                return Unit
            }
            16 -> {
                val cand = cookie as String
                // Ignores the argument and wraps the cookie string in a new TextEntry on every
                // call.
                return TextEntry(cand)
            }
            17 -> {
                val receiver = cookie as TimingState
                // Each call takes a fresh mark from the time source and ignores the argument.
                return receiver.timeSource.markNow()
            }
            18 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie as ScreenConfig
                if (currentTail != cand) return target + cand
                return target
            }
            19 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie as ChildConfig
                if (currentTail != cand) return target + cand
                return target
            }
            20 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie as DialogConfig
                if (currentTail != cand) return target + cand
                return target
            }
            21 -> {
                val target = arg as List<*>
                val currentTail = target.lastOrNull()
                val cand = cookie as SheetConfig
                if (currentTail != cand) return target + cand
                return target
            }
            22 -> {
                val id = (arg as Redactor).conversationId
                val vm = cookie as RootComponent
                // Assumes the active child is a ConversationChild holding a ChatComponent; any
                // other child fails the cast.
                val chat = (vm.activeChild.instance as ConversationChild).component as ChatComponent
                // Selection runs later in the chat's own scope, so this branch returns before it
                // finishes.
                chat.scope.launch { chat.selectConversation(id) }
                return Unit
            }
            23 -> {
                val ss = (cookie as StoreOwner).componentContext.instanceKeeper
                val exist = ss.get("internalState")
                // Get-or-create keyed by "internalState". The first call stores a flow seeded with
                // the argument, or with InternalState(null, null) when the argument is null. Later
                // calls return that stored flow and ignore their argument.
                if (exist == null) {
                    val sr = if (arg == null) InternalState(null, null) else arg
                    val scav = MutableStateFlow(sr)
                    val sev = StateFlowHolder(scav)
                    ss.put("internalState", sev)
                    return sev.flow
                }
                return (exist as StateFlowHolder).flow
            }
            24 -> {
                val mock = arg as DrawingScope
                mock.drawImage(BitmapImage(cookie as Bitmap))
                return Unit
            }
            25 -> {
                val canvas = arg as DrawingScope
                I1_2.k(canvas, cookie as LayerHandle)
                return Unit
            }
            26 -> {
                val result = arg as ConversationSelection
                (cookie as MutableState<ConversationSelection>).value = result
                return Unit
            }
            27 -> {
                val str = (arg as Redactor).conversationId
                val engine = cookie as ChatComponent
                engine.openConversation(str, false)
                val evtType = ChatEvent.CONVERSATION_OPENED
                val data = ChatEventProperties(1)
                engine.analytics.track(evtType, data)
                return Unit
            }
            else -> {
                // Every tag not matched above, including negative tags and tags over 27, lands
                // here and requires a SnapshotMutableState argument.
                val header = arg as MutableState<*>
                if (header !is SnapshotMutableState<*>) throw IllegalArgumentException("Failed requirement.")
                val dmz = header as SnapshotMutableState<*>
                // A non-null value is restored through the Saver held in the cookie, a null value
                // stays null, and the new state keeps the original state's mutation policy.
                val f = if (dmz.value != null) {
                    val res: Any = dmz.value!!
                    (cookie as Saver<Any?, Any>).restore(res)
                } else null
                val etag = dmz.policy

                return mutableStateOf(f, etag as SnapshotMutationPolicy<Any?>)
            }
        }
    }
}
