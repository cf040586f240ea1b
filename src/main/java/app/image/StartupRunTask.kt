/*
 * Jumps the grid to its first item, without animation, when run.
 */
package app.image

import androidx.compose.foundation.lazy.grid.LazyGridState

class StartupRunTask(private val store: LazyGridState) {
    suspend fun run() {
        store.scrollToItem(0)
    }
}
