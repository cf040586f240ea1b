/*
 * A plain wrapper holding a CollapsingHeaderState, with no behaviour of its own.
 */
package app.collapsingheader

internal class HeaderStateHolder(
    val headerState: CollapsingHeaderState,
)
