/*
 * Runs loadSettings in the owner's scope and returns its Job, so callers can join it.
 */
package app.settings

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RefreshMemorySettingsAction(private val owner: SettingsComponent) {
    fun push(): Job {
        val scope = owner.scope
        return scope.launch {
            owner.loadSettings()
        }
    }
}
