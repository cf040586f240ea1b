package app.image

import N2.L_2

class StartupRunTask(private val store: L_2) {
    suspend fun run() {
        // Always passes 0, regardless of the store's current state.
        store.f(0)
    }
}
