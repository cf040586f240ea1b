/*
 * Builds the data controls settings component and wraps the back callback in a SettingsNavigation.
 */
package datacontrols

import app.settings.SettingsComponent
import com.arkivanov.decompose.ComponentContext
import navigation.SettingsNavigation

/** The settings' data controls page factory (RootComponent's DataControlsSettingsComponentFactoryImpl). */
class DataControlsSettingsComponentFactoryImpl(
    private val delegate: DataControlsSettingsComponentFactoryDelegate,
) {
    /**
     * All six providers are resolved on each call, so each component gets whatever they yield
     * then. Arguments are positional and follow the SettingsComponent constructor's order.
     */
    fun create(componentContext: ComponentContext, onBack: () -> Unit): SettingsComponent =
        SettingsComponent(
            componentContext,
            SettingsNavigation(onBack),
            delegate.conversationHistoryEvents.get(),
            delegate.networkApi.get(),
            delegate.credentialsRepository.get(),
            delegate.grokAnalytics.get(),
            delegate.featureConfigRepository.get(),
            delegate.mainContext.get(),
        )
}
