package customization

import app.analytics.FeatureConfigRepositoryImpl
import app.customize.SystemPromptRepository
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/** The providers the customization screen is built from (RootComponent's GrokCustomizationComponentFactoryDelegate). */
class GrokCustomizationComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val customInstructionsComponentFactory: Provider<CustomInstructionsComponentFactoryImpl>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val systemPromptRepository: Provider<SystemPromptRepository>,
)
