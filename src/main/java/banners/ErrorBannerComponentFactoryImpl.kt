/*
 * Builds an ErrorBannerComponent for a component context, resolving its main coroutine context and
 * feature config repository from the providers in delegate.
 */
package banners

import app.config.WhatsNewDeps
import app.state.ErrorBannerComponent
import com.arkivanov.decompose.ComponentContext

/** The root screen's traffic banner factory (RootComponent's ErrorBannerComponentFactoryImpl). */
class ErrorBannerComponentFactoryImpl(
    private val delegate: WhatsNewDeps,
) {
    /**
     * get() runs on every create, so each component receives whatever the providers return at that
     * moment.
     */
    internal fun create(componentContext: ComponentContext): ErrorBannerComponent =
        ErrorBannerComponent(componentContext, delegate.mainContext.get(), delegate.featureConfigRepository.get())
}
