/*
 * Assembles the settings customization component from the view model's providers, taking a fresh
 * value from each provider on every create.
 */
package rootsettings

import app.settings2.Dispatcher2
import app.settings2.GrokCustomizationComponent
import app.settings2.RootViewModel
import com.arkivanov.decompose.ComponentContext

/** The settings screen's first page factory (RootComponent's RootSettingsComponentFactoryImpl): theme, haptics, feed toggles, sign out. */
class RootSettingsComponentFactoryImpl internal constructor(
    private val delegate: RootViewModel,
) {
    /**
     * Provider values are passed in GrokCustomizationComponent's constructor order, so any change
     * to its parameters must be matched here argument for argument; the dispatcher passed in
     * becomes its navigation.
     */
    internal fun create(componentContext: ComponentContext, navigation: Dispatcher2): GrokCustomizationComponent =
        GrokCustomizationComponent(
            componentContext,
            navigation,
            delegate.authService.get(),
            delegate.grokAnalytics.get(),
            delegate.credentialsRepository.get(),
            delegate.userProfileRepository.get(),
            delegate.grokSettings.get(),
            delegate.featureConfigRepository.get(),
            delegate.mainContext.get(),
            delegate.booleanPreferenceDataStore.get(),
            delegate.contextProvider.get(),
        )
}
