/*
 * Collapses the header and moves the list state to its last index when the requested page is
 * beyond what collapsingPages reports.
 */
package app.collapsing

import M2.E_2
import p3.g0_2
import p3.q0_2
import app.collapsingheader.CollapsingHeaderState

suspend fun prefetchPages(
    pageIndex: Int,
    headerState: CollapsingHeaderState,
    state: E_2,
    collapsingPages: g0_2,
) {
    if (pageIndex == 0) return
    // Indexes up to f() are skipped. For example, with f() equal to 2, a page index of 3 proceeds
    // and 2 returns.
    if (pageIndex <= (collapsingPages as q0_2).f()) return
    headerState.collapse()
    val lastIndex = state.h().n - 1
    state.f(lastIndex, 0)
    (collapsingPages as q0_2).g(pageIndex)
}
