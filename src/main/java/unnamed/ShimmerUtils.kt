/*
 * Holds a shared paint and a modifier extension that caches three values in composer slots: a
 * color function, a ShimmerMesh state rebuilt when segments change, and a kind 0 DispatchLambda.
 * The cached drawer is then attached to the receiver modifier.
 */
package unnamed

import B3.v_2
import I3.i_2
import I3.p0_2
import p3.A_2
import p3.n_2
import p3.o_2
import p3.t1_2
import p3.t_2

object ShimmerUtils {

    @JvmField
    val defaultPaint: i_2 = p0_2.h()

    @JvmStatic
    fun v_2.shimmerModifier(segments: List<*>, composer: o_2): v_2 {
        val composerImpl = composer as t_2
        // Each of the four X calls is paired with one of the four p(false) calls, which nests the
        // three cached lookups inside the outer one.
        composerImpl.X(-1642435911)
        val empty = n_2.b
        composerImpl.X(1849434622)
        var colors = composerImpl.L()
        // A cached value is compared by identity with n_2.b, so a slot is filled only while it
        // still holds that marker.
        if (colors === empty) {
            colors = A0.c_2(18)
            composerImpl.i0(colors)
        }
        val drawerColors = colors as (Any?) -> Any?
        composerImpl.p(false)
        composerImpl.X(-1746271574)
        val segmentsChanged = composerImpl.f(segments)
        var progress = composerImpl.L()
        // A changed segments list produces a new ShimmerMesh with the arguments 3 and 3.
        if (segmentsChanged || progress === empty) {
            progress = A_2.n { ShimmerMesh(segments, 3, 3) }
            composerImpl.i0(progress)
        }
        val meshState = progress as t1_2<*>
        composerImpl.p(false)
        composerImpl.X(-1746271574)
        val changed = composerImpl.f(meshState) or composerImpl.f(drawerColors) or composerImpl.g(false)
        var drawer = composerImpl.L()
        if (changed || drawer === empty) {
            // Because flag is false, this drawer skips the extra point pass in kind 0.
            drawer = DispatchLambda(0, drawerColors, meshState, false)
            composerImpl.i0(drawer)
        }
        val drawLambda = drawer as (K3.f_2) -> Unit
        composerImpl.p(false)
        val modifier = androidx.compose.ui.draw.a_2.a(this, drawLambda)
        composerImpl.p(false)
        return modifier
    }
}
