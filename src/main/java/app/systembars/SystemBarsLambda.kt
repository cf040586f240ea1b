/*
 * One Function1 class serves five unrelated bodies chosen by kind: kind 0 sets system bar
 * appearance, kind 1 flags two BooleanRefs and calls k_2.o, kind 2 updates position refs on a Q_2,
 * kind 3 sets values on an s0_2, and any other kind adds shared-link rows to a list scope. The
 * typed constructors fix kind at 1, 4 and 3, so kinds 0 and 2 come only from the general
 * constructor. Each branch casts first to fourth back to its own types, so a kind paired with the
 * wrong arguments fails with ClassCastException inside invoke.
 */
package app.systembars

import A2.S0_2
import A2.c0_2
import I3.H0_2
import I3.s0_2
import M2.j_2
import M2.w_2
import X6.l_2
import a7.k_2
import android.app.Activity
import app.chat.search.ListLambda
import app.chat.search.ListenerLambda
import app.chat.ui.LambdaFunction3
import app.compose.actions.ComposeContentLambda
import app.compose.util.UiHelpers
import app.image.ImageListContent
import app.response.ErrorResponseCompanion
import app.settings.list.SharedLinksData
import app.transcript.Q_2
import i3.d0_2
import java.io.Serializable
import kotlin.jvm.internal.Ref
import p3.i0_2
import qf.p
import x3.d_2

class SystemBarsLambda : Function1<Any?, Any?> {
    
    /**
     * Selects the branch in invoke; 0 to 3 have their own cases and every other value falls into
     * the shared-links branch.
     */
    public val kind: Int
    public val first: Any?
    public val second: Any?
    public val flag: Boolean
    public val third: Any?
    public val fourth: Any?
    
    constructor(first: Serializable, second: Any?, flag: Boolean, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
    }
    
    constructor(first: Ref.BooleanRef, second: Ref.BooleanRef, third: k_2, flag: Boolean, fourth: p) {
        this.kind = 1
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
    }
    
    constructor(first: SharedLinksData, flag: Boolean, second: Function1<*, *>, third: Function1<*, *>, fourth: Function0<*>) {
        this.kind = 4
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
    }
    
    constructor(flag: Boolean, first: c0_2, second: i0_2<*>, third: S0_2, fourth: S0_2) {
        this.kind = 3
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
    
    public override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            // SystemBarsEffect builds this kind with mode, registry, isDark, the owner id string
            // and the Activity. Each call pushes one state and returns a SystemBarsDisposable for
            // the same owner.
            0 -> {
                val effectScope = p0 as D5.k_2
                val ownerRegistry = this.second as SystemBarsOwnerRegistry
                val ownerId = OwnerId(this.third as String)
                val defaultDark = this.flag
                val systemBarsState: SystemBarsState
                when (this.first as SystemBarsMode) {
                    SystemBarsMode.StatusBarOnly -> {
                        ownerRegistry.requireOwnerId(ownerId)
                        val ownerStack = ownerRegistry.states
                        // The navigation bar keeps the appearance of the previous owner
                        val previous = ownerStack.lastOrNull() ?: SystemBarsState(defaultDark)
                        // Example: with an empty stack and defaultDark false, previous is
                        // SystemBarsState(false), so the pushed state is (ownerId, true, false).
                        systemBarsState = SystemBarsState(ownerId, true, previous.isNavigationBarDarkMode)
                        ownerStack.add(systemBarsState)
                    }
                    SystemBarsMode.StatusBarAndNavigationBar -> {
                        ownerRegistry.requireOwnerId(ownerId)
                        // Both bars are set to dark mode true here, whatever defaultDark is.
                        systemBarsState = SystemBarsState(ownerId, true, true)
                        ownerRegistry.states.add(systemBarsState)
                    }
                }
                // debugTag records the latest owner to apply its state; SystemBarsDisposable
                // reapplies only while debugTag still holds its own id.
                UiHelpers.debugTag = ownerId.value
                val activity = this.fourth as Activity
                applySystemBarsState(systemBarsState, activity)
                return SystemBarsDisposable(effectScope, ownerRegistry, ownerId, defaultDark, activity)
            }
            1 -> {
                // Both refs are set to true before k_2.o runs with the entry, flag and the p held
                // in fourth.
                val entry = p0 as l_2
                (this.first as Ref.BooleanRef).element = true
                (this.second as Ref.BooleanRef).element = true
                (this.third as k_2).o(entry, this.flag, this.fourth as p)
                return Unit
            }
            2 -> {
                // The argument is only cast. The computed position is stored in the first LongRef
                // and passed to y, after which the fourth LongRef is set to 0 and manager.x to -1.
                p0 as H3.e_2
                val manager = this.second as Q_2
                val position = d0_2.a(manager.n(this.flag))
                (this.first as Ref.LongRef).element = position
                manager.y(this.third as U2.d0_2, position)
                (this.fourth as Ref.LongRef).element = 0L
                manager.x = -1
                return Unit
            }
            3 -> {
                val layerScope = p0 as s0_2
                val transitionState = this.first as c0_2
                val inspecting = this.flag
                val targetState = transitionState.z0
                val scaleAnimation = this.third as S0_2
                // h gets third's animated value when inspecting is false; when inspecting it gets
                // 1.0 if targetState holds true and 0.8 otherwise.
                layerScope.h(
                    if (!inspecting) (scaleAnimation.F0.value as Number).toFloat()
                    else if (targetState.value as Boolean) 1.0f else 0.8f
                )
                // value_2 repeats the same choice for i, so h and i get matching selections.
                var value_2 = 0.8f
                if (!inspecting) {
                    value_2 = (scaleAnimation.F0.value as Number).toFloat()
                } else if (targetState.value as Boolean) {
                    value_2 = 1.0f
                }
                layerScope.i(value_2)
                // b gets fourth's animated value when inspecting is false; when inspecting it gets
                // 1.0 for a true targetState and 0.0 for false.
                var value_3 = 1.0f
                if (!inspecting) {
                    value_3 = ((this.fourth as S0_2).F0.value as Number).toFloat()
                } else if (!(targetState.value as Boolean)) {
                    value_3 = 0.0f
                }
                layerScope.b(value_3)
                // m takes field a of the H0_2 value held by second.
                layerScope.m(((this.second as i0_2<*>).value as H0_2).a)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 3 lands here, including the 4 set by the SharedLinksData
                // constructor.
                val lazyListScope = p0 as w_2
                val sharedLinks = this.first as SharedLinksData
                val descriptionContent = LambdaFunction3(16, sharedLinks)
                w_2.b(lazyListScope, "description", d_2(-558397331, descriptionContent, true), 2)
                val items = sharedLinks.items
                val keyBuilder = ErrorResponseCompanion(12)
                val size = items.size
                // The row count is items.size. Keys and content types come from lambdas over the
                // same items list, and the row content also receives second and third as
                // callbacks.
                val keyFactory = ListenerLambda(14, keyBuilder, items)
                val contentTypeFactory = ListLambda(11, items)
                val itemContent = ImageListContent(items, this.second as Function1<*, *>, this.third as Function1<*, *>, 1)
                val itemComposable = d_2(802480018, itemContent, true)
                (lazyListScope as j_2).r(size, keyFactory, contentTypeFactory, itemComposable)
                // flag appends a trailing "loading-spinner" item whose content receives fourth and
                // the shared links.
                if (this.flag) {
                    val spinnerContent = ComposeContentLambda(28, this.fourth as Function0<*>, sharedLinks)
                    w_2.b(lazyListScope, "loading-spinner", d_2(-1882995448, spinnerContent, true), 2)
                }
                return Unit
            }
        }
    }
}
