package app.settings

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.launch

/**
 * Watches user settings for the component's lifetime and uploads each change.
 */
class SyncSettingsAction(private val owner: SettingsComponent) {
    fun push(after: Job) {
        val scope = owner.scope
        scope.launch {
            // Collection starts once [after] (loading) has ended: the settings present then, loaded or restored, are the
            // first value, which reduce keeps as the last accepted one without an upload. Had collection started before
            // loading ended, whether the loaded value or the user's first change was the one kept unsent would depend on
            // which coroutine ran first.
            after.join()
            owner.state
                .map { it.userSettings }
                // Each new value is passed to updateSettings together with the last accepted one.
                .reduce(owner::updateSettings)
        }
    }
}
