package app.settings

import kotlinx.coroutines.launch

/**
 * Reloads the memory flag and user settings in the component scope.
 */
class RefreshMemorySettingsAction(private val owner: SettingsComponent) {
    fun push() {
        val scope = owner.scope
        scope.launch {
            owner.loadSettings()
        }
    }
}
