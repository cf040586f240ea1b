/*
 * Supplies two composable bodies, chosen by the constructor used. Variant 0 reads the current
 * ScreenState from a MutableState and shows or hides an animated input area. That area's content
 * is an AnimatedVisibilityContent built from the same state, sink, editor and message objects.
 * Variant 1 draws an input row with a cached callback adapter and a blur-source modifier. The
 * untyped source, state, model, callback and extra fields hold different objects per variant and
 * are cast back in invoke.
 */
package app.image

import access.AccessRules
import adapters.CallbackAdapter
import animationspec.AnimationSpecs
import blur.BlurEffects
import design.AppContext
import domain.ItemSelection
import domain.MessageState
import editing.EditorState
import effects.BlurState
import events.EventSink
import focus.FocusController
import inputs.InputRows
import lambdas.ComposableLambdas
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableState
import app.state.ScreenState
import store.Statuses
import ui.Modifier
import visibility.VisibilityAnimations

class ScreenContentLambda private constructor(
    val variant: Int,
    val source: Any?,
    val blurState: BlurState,
    val state: Any?,
    val model: Any?,
    val callback: Any?,
    val extra: Any?
) : (Composer, Int) -> Unit {

    constructor(
        onEvent: (Any?) -> Unit,
        blurState: BlurState,
        selection: ItemSelection?,
        screenState: ScreenState,
        onChange: (Any?) -> Unit,
        focus: FocusController
    ) : this(1, onEvent, blurState, selection, screenState, onChange, focus)

    constructor(
        appContext: AppContext,
        screenState: MutableState,
        blurState: BlurState,
        editorState: EditorState,
        sink: EventSink,
        messageState: MessageState
    ) : this(0, appContext, blurState, screenState, editorState, sink, messageState)

    override fun invoke(p1: Composer, p2: Int) {
        // Variant 0 shows the animated input area, any other variant shows the input row
        when (variant) {
            0 -> {
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the whole group is skipped without reading any state.
                if ((p2 and 3) == 2) {
                    val impl = p1 as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val mutableState = state as MutableState
                val status = (mutableState.value as ScreenState).status
                val visible: Boolean
                // Visibility is false whenever status equals Statuses.none. Otherwise it is true
                // when there is no current user, or when AccessRules.isRestricted is true for that
                // user. For example, a non-none status with an unrestricted user gives false.
                if (status != Statuses.none) {
                    val user = (source as AppContext).session.currentUser()
                    visible = user == null || AccessRules.isRestricted(user)
                } else {
                    visible = false
                }
                val enter = androidx.compose.animation.c_2.f(null, 0.0f, 3)
                val exit = androidx.compose.animation.c_2.g(AnimationSpecs.tween(100, 0, null, 6), 2)
                val blurState = this.blurState
                val messageState = extra as MessageState
                val editorState = model as EditorState
                val sink = callback as EventSink
                // The content lambda is remembered under a fixed key. It receives status as read
                // on this pass, but it also gets mutableState itself, so it reads later values
                // directly.
                VisibilityAnimations.animatedVisibilityWithTransitions(
                    visible, null, enter, exit, null,
                    ComposableLambdas.rememberComposableLambda(-245300423, AnimatedVisibilityContent(blurState, status, editorState, sink, messageState, mutableState), p1),
                    p1, 200064, 18
                )
            }
            else -> {
                // This is the same skip check as variant 0, with the operands of the and swapped.
                if ((3 and p2) == 2) {
                    val impl = p1 as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = p1 as ComposerImpl
                impl.startReplaceGroup(5004770)
                @Suppress("UNCHECKED_CAST")
                val onEvent = source as (Any?) -> Unit
                val eventChanged = impl.changed(onEvent)
                var remembered = impl.rememberedValue()
                // The adapter is rebuilt only when onEvent changes, so onInput keeps its identity
                // across passes.
                if (eventChanged || remembered === ComposerDefaults.Empty) {
                    remembered = CallbackAdapter(onEvent, 17)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onInput = remembered as (Any?) -> Unit
                impl.end(false)
                val modifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.d_2.c(BlurEffects.blurSource(Modifier.Companion, blurState), 1.0f),
                    12f, 0.0f, 2
                )
                @Suppress("UNCHECKED_CAST")
                val onChange = callback as (Any?) -> Unit
                val focus = extra as FocusController
                // In this variant, state holds the nullable selection and model holds the
                // ScreenState, matching the order of the first constructor.
                InputRows.inputRow(state as ItemSelection?, model as ScreenState, onChange, onInput, modifier, focus, impl, 72)
            }
        }
    }
}
