/*
 * Lifecycle callbacks that react only to resume. Each resume launches a coroutine in the
 * component's scope that re-reads the selector feature gate and then refreshes the login state.
 */
package app.modelselector

import app.analytics.BooleanFlag
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/** The model selector's lifecycle callbacks: every resume refreshes the feature flag and the login state. */
class ModelSelectorLifecycleCallbacks(val component: ModelSelectorComponent) : Lifecycle.Callbacks {
    /**
     * Every resume launches a new coroutine and none is cancelled here, so quick repeated resumes
     * can run several refreshes at once.
     */
    override fun onResume() {
            // The feature flag is read inside the coroutine and set before the login refresh, so
            // that refresh sees the flag value from this resume.
            component.scope.launch {
                component.isSuperGrokModelSelectorEnabled =
                    component.featureFlags.checkGate(BooleanFlag.ANDROID_SUPERGROK_MODELSELECTOR_ENABLED)
                component.updateLoginState()
            }
    }
}
