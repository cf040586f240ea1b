/*
 * Holds one of six composable bodies, chosen by kind, with two captured values; Compose calls it
 * with a scope, the Composer and an integer of changed flags. Kind 0 and the else branch render
 * item lists read from a MutableState, and kind 1 picks a menu view that matches a MenuState. Kind
 * 2 emits a layout node around an animated stack child, and kind 3 hosts an animated stack inside
 * a shared-transition scope. Kind 4 chooses and provides a system bar mode before rendering screen
 * content. Callbacks built here are kept in the composer's remembered slots, so they keep their
 * identity across recompositions until their input changes.
 */
package app.chat.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import callbacks.BoundCallback
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2
import content.ScreenContent
import listscreen.ListScreenModel
import listscreen.ListScreenState
import listscreenview.ListScreenViews
import menu.FailedMenuState
import menu.LoadedMenuState
import menu.LoadingMenuState
import menu.MenuPrimaryCallback
import menu.MenuRetryAction
import menu.MenuSecondaryCallback
import menu.MenuState
import menuview.MenuViews
import screen.ImmersiveScreenMode
import screen.ScreenHost
import screen.ScreenMode
import shared.SharedContent
import stack.AnimatedChild
import stack.StackAnimation
import stack.StackAnimationScope
import stackcontent.ChildContent
import stackdefaults.StackDefaults
import stackhost.StackHost
import stacksource.StackSource
import systembar.SystemBarLocals
import systembar.SystemBarMode
import theme.SystemBarProviders
import viewer.ViewerController

@OptIn(ExperimentalSharedTransitionApi::class)
class ComposeLambda(val kind: Int, val captured1: Any?, val captured2: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind-3 body directly from a stack source and its animation.
     */
    constructor(captured1: StackSource, captured2: StackAnimation) : this(kind = 3, captured1 = captured1, captured2 = captured2) {
        StackDefaults.content
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as AnimatedVisibilityScope
                val currentComposer = composer as Composer
                (changed as Number).toInt()
                // Reading state.value during composition subscribes this body to the state, so a
                // new SearchListState triggers recomposition with the new items.
                val items = ((captured2 as MutableState<*>).value as SearchListState).items
                currentComposer.startReplaceGroup(5004770)
                val model = captured1 as SearchListModel
                // The callback is rebuilt only when a different model instance arrives or the slot
                // is still empty on first composition. Otherwise the remembered one is reused, so
                // the list receives the same lambda each time.
                val modelChanged = currentComposer.changedInstance(model)
                var callback = currentComposer.rememberedValue()
                if (modelChanged || callback === Composer.Empty) {
                    callback = BoundCallback(1, model)
                    currentComposer.updateRememberedValue(callback)
                }
                currentComposer.endReplaceGroup()
                O1_2.i(
                    items,
                    callback as (Any?) -> Unit,
                    androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                    currentComposer,
                    384
                )
                return Unit
            }
            1 -> {
                scope as ColumnScope
                val currentComposer = composer as Composer
                val flags = (changed as Number).toInt()
                // When the flags masked with 0x11 equal 16 and the composer allows skipping, the
                // whole body is skipped and the previous output is kept. For example, flags 0x10
                // give 16 here.
                if ((flags and 0x11) == 16) {
                    if (currentComposer.skipping) {
                        currentComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val state = captured1 as MenuState
                val onEvent = captured2 as (Any?) -> Unit
                // Each MenuState type uses its own replace group key, so remembered slots from one
                // branch are never read by another when the state switches type.
                if (state is LoadedMenuState) {
                    currentComposer.startReplaceGroup(1558509538)
                    currentComposer.startReplaceGroup(5004770)
                    // Both callbacks wrap the same onEvent and are recreated only when onEvent
                    // compares unequal to the value seen last time.
                    val firstChanged = currentComposer.changed(onEvent)
                    var primary = currentComposer.rememberedValue()
                    if (firstChanged || primary === Composer.Empty) {
                        primary = MenuPrimaryCallback(onEvent, 0)
                        currentComposer.updateRememberedValue(primary)
                    }
                    currentComposer.endReplaceGroup()
                    currentComposer.startReplaceGroup(5004770)
                    val secondChanged = currentComposer.changed(onEvent)
                    var secondary = currentComposer.rememberedValue()
                    if (secondChanged || secondary === Composer.Empty) {
                        secondary = MenuSecondaryCallback(onEvent, 0)
                        currentComposer.updateRememberedValue(secondary)
                    }
                    currentComposer.endReplaceGroup()
                    MenuViews.LoadedMenu(
                        state,
                        primary as (Any?) -> Unit,
                        secondary as (Any?) -> Unit,
                        null,
                        currentComposer,
                        0
                    )
                    currentComposer.endReplaceGroup()
                } else if (state is FailedMenuState) {
                    currentComposer.startReplaceGroup(-1196638847)
                    currentComposer.startReplaceGroup(5004770)
                    val eventChanged = currentComposer.changed(onEvent)
                    var retry = currentComposer.rememberedValue()
                    if (eventChanged || retry === Composer.Empty) {
                        retry = MenuRetryAction(onEvent, 1)
                        currentComposer.updateRememberedValue(retry)
                    }
                    currentComposer.endReplaceGroup()
                    // The retry action is passed as a no-argument function; a new one is created
                    // only when onEvent changes.
                    MenuViews.FailedMenu(0, null, retry as () -> Unit, currentComposer)
                    currentComposer.endReplaceGroup()
                } else {
                    // A MenuState that is none of the three handled types ends composition with a
                    // thrown exception instead of rendering nothing.
                    if (state !is LoadingMenuState) {
                        throw s.n_2.l(-1196653146, currentComposer, false)
                    }
                    currentComposer.startReplaceGroup(-1196634130)
                    MenuViews.LoadingMenu(0, null, null, currentComposer)
                    currentComposer.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val stackScope = scope as StackAnimationScope
                val currentComposer = composer as Composer
                var flags = (changed as Number).toInt()
                // When the low bits don't yet say whether the scope changed, the composer is
                // asked, and 4 (changed) or 2 (unchanged) is merged in. For example, flags 0 with
                // an unchanged scope become 2, and 2 and 0x13 give 2, not 18, so there is no skip.
                // Flags 16 with an unchanged scope become 18, which may skip.
                if ((flags and 6) == 0) {
                    flags = flags or (if (currentComposer.changed(stackScope)) 4 else 2)
                }
                if ((flags and 0x13) == 18) {
                    if (currentComposer.skipping) {
                        currentComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val child = captured1 as AnimatedChild
                val animator = child.animator
                currentComposer.startReplaceGroup(-1963454196)
                var animated: Modifier? = null
                // A child without an animator gets the plain Modifier and is laid out without an
                // animation modifier.
                if (animator != null) {
                    animated = animator.animate(stackScope, child.direction, currentComposer, flags and 0xe)
                }
                currentComposer.endReplaceGroup()
                val modifier = animated ?: Modifier
                // Box layout node emitted inline
                val measurePolicy = K2.u.d(Alignment.TopStart, false)
                val keyHash = currentComposer.compositeKeyHashCode.hashCode()
                val localMap = currentComposer.currentCompositionLocalMap
                val materialized = Ja.b_2.H(modifier, currentComposer)
                val factory = ComposeUiNode.Constructor
                // On first insertion a new UI node is created from the factory. On recomposition
                // the existing node is reused, and the setters below update its measure policy,
                // locals and modifier.
                currentComposer.startReusableNode()
                if (currentComposer.inserting) {
                    currentComposer.createNode(factory)
                } else {
                    currentComposer.useNode()
                }
                p3.A_2.z(ComposeUiNode.SetMeasurePolicy, measurePolicy, currentComposer)
                p3.A_2.z(ComposeUiNode.SetResolvedCompositionLocals, localMap, currentComposer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, which avoids an update on every recomposition.
                if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                    C2.z_2.y(keyHash, currentComposer, keyHash, setKeyHash)
                }
                p3.A_2.z(ComposeUiNode.SetModifier, materialized, currentComposer)
                // Only the bits masked by 0xe, which describe the scope argument, are passed to
                // the child content, not this body's other flag bits.
                currentComposer.startReplaceGroup(-904204395)
                (captured2 as ChildContent).render(stackScope, child.child, currentComposer, flags and 0xe)
                currentComposer.endReplaceGroup()
                currentComposer.endNode()
                return Unit
            }
            3 -> {
                val sharedScope = scope as SharedTransitionScope
                val currentComposer = composer as Composer
                val flags = (changed as Number).toInt()
                // This is the same changed-flag merge as in kind 2, applied here to the
                // shared-transition scope.
                val dirty = if ((flags and 6) == 0) {
                    flags or (if (currentComposer.changed(sharedScope)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x13) == 18) {
                    if (currentComposer.skipping) {
                        currentComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                StackDefaults.content
                // The shared-transition scope reaches the stack only through this SharedContent
                // wrapper, which is built anew on each run of this body.
                val content = SharedContent(sharedScope)
                val animation = captured2 as StackAnimation
                StackHost.AnimatedStack(captured1 as StackSource, modifier, animation, content, currentComposer, 48)
                return Unit
            }
            4 -> {
                val pair = scope as Pair<*, *>
                val currentComposer = composer as Composer
                val flags = (changed as Number).toInt()
                val dirty = if ((flags and 6) == 0) {
                    // Bit 8 selects how the pair is compared. Without it, changed() compares by
                    // equality; with it, changedInstance() compares by identity.
                    val pairChanged = if ((flags and 8) == 0) {
                        currentComposer.changed(pair)
                    } else {
                        currentComposer.changedInstance(pair)
                    }
                    flags or (if (pairChanged) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x13) == 18) {
                    if (currentComposer.skipping) {
                        currentComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val mode = pair.first as ScreenMode
                val immersive = pair.second as Boolean
                currentComposer.startReplaceGroup(-1147529368)
                val barMode: SystemBarMode
                // Either an immersive mode or a true second value forces LIGHTS_OUT. For example,
                // a non-immersive mode with true gives LIGHTS_OUT. A non-immersive mode with false
                // uses LocalSystemBarMode, or the composer-derived fallback when that local is
                // null.
                if (mode !is ImmersiveScreenMode && !immersive) {
                    barMode = currentComposer.consume(SystemBarLocals.LocalSystemBarMode) as SystemBarMode?
                        ?: q0_2.K(currentComposer)
                } else {
                    barMode = SystemBarMode.LIGHTS_OUT
                }
                currentComposer.endReplaceGroup()
                val host = captured1 as ScreenHost
                val controller = captured2 as ViewerController
                // The screen content receives the same immersive flag that chose the bar mode,
                // together with the captured host and controller.
                SystemBarProviders.ProvideSystemBarMode(
                    barMode,
                    x3.e_2.e(2135910420, ScreenContent(host, controller, immersive), currentComposer),
                    currentComposer,
                    48
                )
                return Unit
            }
            else -> {
                scope as AnimatedVisibilityScope
                val currentComposer = composer as Composer
                (changed as Number).toInt()
                val state = captured2 as MutableState<*>
                // Both items and enabled are read from state.value during composition, so a change
                // to either one recomposes this list.
                val items = (state.value as ListScreenState).content.items
                val enabled = (state.value as ListScreenState).enabled
                currentComposer.startReplaceGroup(5004770)
                val model = captured1 as ListScreenModel
                val modelChanged = currentComposer.changedInstance(model)
                var callback = currentComposer.rememberedValue()
                // The callback is rebuilt only when the model instance changes, as in kind 0, but
                // with BoundCallback kind 21.
                if (modelChanged || callback === Composer.Empty) {
                    callback = BoundCallback(21, model)
                    currentComposer.updateRememberedValue(callback)
                }
                currentComposer.endReplaceGroup()
                ListScreenViews.ItemList(items, enabled, null, callback as (Any?) -> Unit, currentComposer, 0)
                return Unit
            }
        }
    }
}
