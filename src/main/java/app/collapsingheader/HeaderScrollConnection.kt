/*
 * Lets the header collapse before nested content scrolls, and expand only after the content has
 * used what it can. Upward drags and flings (negative y) reach the header in the pre phase.
 * Downward ones reach it in the post phase, from whatever the child left. Horizontal movement is
 * never consumed.
 */
package app.collapsingheader

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Port to nested scroll mechanism
 */
internal class HeaderScrollConnection(
    private val state: CollapsingHeaderState,
    private val flingBehavior: FlingBehavior,
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        val delta = available.y
        val consumed = when {
            // dispatchRawDelta returns 0 when the state is not scrollable, so the child then
            // receives the whole drag.
            delta < 0f -> state.dispatchRawDelta(delta)
            else -> 0f
        }

        return Offset(x = 0f, y = consumed)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        val consumed = when {
            velocity < 0f -> state.animateFling(flingBehavior, velocity)
            else -> velocity
        }
        // animateFling returns the velocity left over, so velocity minus that leftover is what the
        // header used. A non-scrollable state hands it all back, which consumes zero.
        return Velocity(x = 0f, y = velocity.minus(consumed))
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        val delta = available.y
        val overConsumed = when {
            delta > 0f -> state.dispatchRawDelta(delta)
            else -> 0f
        }
        return Offset(x = 0f, y = overConsumed)
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        val velocity = available.y
        val overConsumed = when {
            velocity > 0f -> state.animateFling(flingBehavior, velocity)
            else -> velocity
        }
        return Velocity(x = 0f, y = velocity.minus(overConsumed))
    }
}
