package app.image

import androidx.compose.foundation.lazy.grid.LazyGridState as L_2

class StartupRunTask(private val store: L_2) {
    suspend fun run() {
        // Always passes 0, regardless of the store's current state.
        store.scrollToItem(0)
    }
}
