/*
 * Builds a model selector component from the dependencies' providers, which are resolved anew on
 * every create call.
 */
package homebanner

import app.modelselector.ModelSelectorComponent
import app.modelselector.ModelSelectorDependencies
import com.arkivanov.decompose.ComponentContext

/** The home banner's (model selector's) factory (RootComponent's homeBannerComponentFactory, handed to the conversation's). */
class HomeBannerComponentFactoryImpl(
    val delegate: ModelSelectorDependencies,
) {
    fun create(componentContext: ComponentContext): ModelSelectorComponent =
        with(delegate) {
            // The repository, credentials and feature config providers are each resolved once
            // here. They are handed to the component together with the main context.
            ModelSelectorComponent(componentContext, grokRepo.get(), credentialsRepository.get(), featureConfigRepository.get(), mainContext.get())
        }
}
