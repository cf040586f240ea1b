/*
 * Builds a WhatsNewViewModel for a component context, resolving its coroutine context, feature
 * config repository and boolean preference store from the delegate's providers.
 */
package banners

import app.config.NuxDependencies
import app.config.WhatsNewViewModel
import com.arkivanov.decompose.ComponentContext

/** The root screen's what's-new sheet factory (RootComponent's WhatsNewComponentFactoryImpl). */
class WhatsNewComponentFactoryImpl(
    private val delegate: NuxDependencies,
) {
    /**
     * The providers are resolved inside each create call, not once when the factory is built.
     */
    internal fun create(componentContext: ComponentContext): WhatsNewViewModel =
        WhatsNewViewModel(
            componentContext,
            delegate.mainContext.get(),
            delegate.featureConfigRepository.get(),
            delegate.booleanPreferenceDataStore.get(),
        )
}
