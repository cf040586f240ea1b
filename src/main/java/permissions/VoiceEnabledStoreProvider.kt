/*
 * Builds a CameraConfig from an injected coroutine scope and an injected boolean preference store
 * each time the graph asks for one.
 */
package permissions

import app.preferences.BooleanPreferenceDataStore
import app.ui.screens.CameraConfig
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** The graph's factory of the voice camera's permission store ([CameraConfig]). */
class VoiceEnabledStoreProvider(
    private val scope: Provider<CoroutineScope>,
    private val booleanPreferenceStore: Provider<BooleanPreferenceDataStore>,
) : Factory<CameraConfig> {
    /**
     * Each call resolves both providers again and makes a new CameraConfig, so nothing is cached
     * here.
     */
    override fun get(): CameraConfig = CameraConfig(scope.get(), booleanPreferenceStore.get())
}
