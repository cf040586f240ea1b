/*
 * Handles each value of the model list load. When the value is a Success holding the loaded
 * selector state, it rebuilds the component's SelectorUiState from that state together with the
 * account's subscription and login status.
 */
package app.modelselector

import app.core.GrokModelSelectorState
import app.result.Success
import app.subscription.isSuperGrokSubscriber
import common.isLoggedIn

/** Writes a loaded model list's selection into the component's state (ModelListCollector); a failed load keeps the state shown. */
class ModelListUpdater(val component: ModelSelectorComponent) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Both casts use as?, so a failure, a null, or a Success of another type returns before
        // any state is written.
        val loaded = (value as? Success<*>)?.value as? GrokModelSelectorState ?: return
        // The subscription check is read once here and used twice: for the access flag and to hold
        // back the upsell.
        val hasSuperGrokAccess = component.accountSessionStore.isSuperGrokSubscriber()
        // The name falls back to the selected model's own name when the loaded state carries none.
        val selected = SelectedModelState(
            selectedModelName = loaded.selectedModelName ?: loaded.selectedModel.name,
            selectedModelMode = loaded.selectedModel.mode,
            shouldDisplayDropDown = loaded.shouldDisplayDropDown,
            hasSuperGrokAccess = hasSuperGrokAccess,
            // The upsell shows only while ANDROID_SUPERGROK_MODELSELECTOR_ENABLED is on, to those without access.
            shouldShowUpsell = component.isSuperGrokModelSelectorEnabled && !hasSuperGrokAccess,
        )
        // Login status is read again on every update, so it matches the account at the time this
        // load arrived.
        component.state.value = SelectorUiState(component.accountSessionStore.isLoggedIn(), selected)
    }
}
