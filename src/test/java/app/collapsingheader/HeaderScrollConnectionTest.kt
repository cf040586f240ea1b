/*
 * Checks HeaderScrollConnection over a CollapsingHeaderState built at 256 with bounds 56 to 256.
 * Scroll deltas are split between the header and the list. Flings use a behaviour that spends the
 * whole velocity in one scrollBy and returns the rest. Returned offsets and velocities are what
 * the connection consumed.
 */
package app.collapsingheader

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderScrollConnectionTest {
    // Scrolls the whole velocity at once and hands back what the header did not take.
    private val fling = object : FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float): Float =
            initialVelocity - scrollBy(initialVelocity)
    }

    private fun header(scrollable: Boolean = true) =
        CollapsingHeaderState(256, scrollable).apply { setConstraints(56, 256) }

    @Test
    fun headerCollapsesBeforeTheListAndExpandsWithWhatTheListLeaves() {
        val state = header()
        val connection = HeaderScrollConnection(state, fling)
        val input = NestedScrollSource.UserInput

        // -150 fits in the 200 px range, so all of it is consumed. The next -100 can take only the
        // remaining 50, which leaves the height at 56.
        assertEquals(-150f, connection.onPreScroll(Offset(0f, -150f), input).y)
        assertEquals(-50f, connection.onPreScroll(Offset(0f, -100f), input).y)
        assertEquals(56, state.heightState.intValue)
        // Downward: the list scrolls first; only what it leaves over grows the header.
        assertEquals(0f, connection.onPreScroll(Offset(0f, 30f), input).y)
        assertEquals(30f, connection.onPostScroll(Offset.Zero, Offset(0f, 30f), input).y)
        assertEquals(86, state.heightState.intValue)
    }

    @Test
    fun upwardFlingIsSpentOnTheHeaderFirst() = runBlocking {
        val state = header()
        val connection = HeaderScrollConnection(state, fling)
        // The fling tries -500, but the header can shrink only 200. So -200 comes back as
        // consumed, and -300 is left for the list.
        assertEquals(Velocity(0f, -200f), connection.onPreFling(Velocity(0f, -500f)))
        assertEquals(56, state.heightState.intValue)
    }

    @Test
    fun fixedHeaderTakesNoScroll() {
        val state = header(scrollable = false)
        val connection = HeaderScrollConnection(state, fling)
        assertEquals(0f, connection.onPreScroll(Offset(0f, -150f), NestedScrollSource.UserInput).y)
        assertEquals(256, state.heightState.intValue)
    }

    @Test
    fun collapsedHeaderStaysCollapsedWhenBoundsChange() {
        val state = header()
        // Collapses fully to 56. After new bounds of 80 to 300, the height moves up to the new
        // minimum rather than keeping 56.
        state.dispatchRawDelta(-500f)
        state.setConstraints(80, 300)
        assertEquals(80, state.heightState.intValue)
        state.setConstraints(300, 100) // invalid: ignored
        assertEquals(80, state.heightState.intValue)
    }
}
