package app.settings

import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.launch

/**
 * Watches user settings for the component's lifetime and uploads each change.
 */
class SyncSettingsAction(private val owner: SettingsComponent) {
    fun push() {
        val scope = owner.scope
        scope.launch {
            // Drops only the first emitted settings, the value already present when collection
            // starts, so restoring or loading it never triggers an upload.
            var isFirstValue = true
            owner.state
                .map { it.userSettings }
                .dropWhile {
                    val skip = isFirstValue
                    isFirstValue = false
                    skip
                }
                // Each new value is passed to updateSettings together with the last accepted one.
                .reduce(owner::updateSettings)
        }
    }
}
