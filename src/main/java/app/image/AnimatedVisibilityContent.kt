/*
 * Emits one column layout node for the inside of an animated-visibility block. Inside it go an
 * animated input area, the main screen content and the message host. Every value is read fresh
 * from the ScreenState held in screenState on each invocation, and user actions leave through the
 * shared EventSink. The node opened by startReusableNode stays open until the final end(true), so
 * every child emitted in between belongs to the column.
 */
package app.image

import animation.AnimatedVisibilityScope
import composition.NodeHelpers
import content.SinkContent
import domain.MessageState
import editing.EditorState
import effects.BlurState
import events.EventSink
import lambdas.ComposableLambdas
import app.material.Arrangements
import layout.ColumnLayouts
import messages.MessageHost
import modifier.ComposedModifiers
import node.NodeSetters
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeFunctions
import app.state.ScreenState
import store.ScreenStatus
import ui.Alignments
import ui.Modifier
import visibility.VisibilityAnimations

class AnimatedVisibilityContent(
    val blurState: BlurState,
    val status: ScreenStatus,
    val editorState: EditorState,
    val sink: EventSink,
    val messageState: MessageState,
    val screenState: MutableState
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val companion = Modifier.Companion
        val arrangement = Arrangements.columnArrangement
        // The measure policy is computed before the node is opened, because it is one of the
        // values written into the node below.
        val measurePolicy = ColumnLayouts.measurePolicy(arrangement, Alignments.columnAlignment, p2, 0)
        val impl = p2 as ComposerImpl
        val hash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentCompositionLocalMap
        val modifier = ComposedModifiers.materialize(companion, p2)
        val factory = NodeSetters.Constructor
        impl.startReusableNode()
        // On the first composition a new node is built from the factory; on later passes the
        // existing node is reused, so the setters that follow only update it.
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        RuntimeFunctions.set(NodeSetters.SetMeasurePolicy, measurePolicy, p2)
        RuntimeFunctions.set(NodeSetters.SetCompositionLocals, locals, p2)
        val setKeyHash = NodeSetters.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, so an unchanged hash causes no write.
        if (impl.inserting || impl.rememberedValue() != hash) {
            NodeHelpers.applyCompositeKeyHash(hash, impl, hash, setKeyHash)
        }
        RuntimeFunctions.set(NodeSetters.SetModifier, modifier, p2)
        val state = screenState
        val sink = this.sink
        // The input area is visible only while there is no selection and showInput is true; its
        // content sends into the same sink as the rest of this block.
        VisibilityAnimations.animatedVisibility(
            (state.value as ScreenState).selection == null && (state.value as ScreenState).showInput,
            null, null, null, null,
            ComposableLambdas.rememberComposableLambda(1497343787, SinkContent(14, sink), p2),
            p2, 1572870, 30
        )
        val mode = (state.value as ScreenState).mode
        val items = (state.value as ScreenState).items
        val options = (state.value as ScreenState).options
        val loading = (state.value as ScreenState).loading
        val selection = (state.value as ScreenState).selection
        val item = selection?.item
        // The forwarder is cached in its own group and rebuilt only when the sink instance changes
        // or nothing is stored yet, so onInputRowEvent keeps its identity across passes; kind 1
        // hands InputRowEvent values to the sink unchanged.
        impl.startReplaceGroup(5004770)
        val sinkChanged = impl.changedInstance(sink)
        var remembered = impl.rememberedValue()
        if (sinkChanged || remembered === ComposerDefaults.Empty) {
            remembered = EventForwarder(sink, 1)
            impl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onInputRowEvent = remembered as (Any?) -> Unit
        impl.end(false)
        val query = (state.value as ScreenState).query
        // A null query is passed on as an empty string.
        val text = query ?: ""
        com.google.android.gms.internal.play_billing.i_2.o(blurState, mode, items, options, status, editorState, loading, item, onInputRowEvent, null, text, p2, 196672, 0)
        MessageHost.show(messageState.messages, p2, 0)
        // Closes the column node opened above; every child must be emitted before this call.
        impl.end(true)
    }
}
