/*
 * Loads feature settings from the owner's loader, then replaces only the config field in the
 * owner's state.
 */
package app.imagine.feed

import kotlinx.coroutines.flow.update

class StateUpdateLambda(
    private val owner: ImageFeedComponent,
) {
    suspend fun invokeSuspend() {
        val cfg = owner.featureSettingsLoader.loadSettings()
        // update retries the copy if the state changes concurrently, so other fields set meanwhile
        // are kept.
        owner._state.update { s ->
            s.copy(config = cfg)
        }
    }
}
