/*
 * Renders each pager page at full width through q0_2.d with the shared transition scope; its scope
 * and index arguments go unused.
 */
package app.navigation2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.play_billing.q0_2
import horizon.SharedTransitionScopeWrapper
import pages.Page

class ChildPageContentLambda(
    val transitionScope: SharedTransitionScopeWrapper,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val currentPage = page as Page
        val flags = (changed as Number).toInt()
        val modifier = Modifier.fillMaxWidth(1.0f)
        // Moves bits 7–9 of changed to bits 4–6 and always sets 0x180; e.g. changed 256 gives 32
        // or 384 = 416.
        q0_2.d(transitionScope, currentPage, modifier, composer as Composer, ((flags shr 3) and 0x70) or 0x180)
        return Unit
    }
}
