package settings

import com.arkivanov.decompose.ComponentContext

/** The drawer's settings screen factory (RootComponent's SettingsComponentFactoryImpl). */
class SettingsComponentFactoryImpl(
    private val delegate: SettingsComponentFactoryDelegate,
) {
    /** [onClear]: the credentials were cleared to sign in; [onReset]: signed out. */
    fun create(
        componentContext: ComponentContext,
        onBack: () -> Unit,
        onClear: () -> Unit,
        onReset: () -> Unit,
    ): DefaultSettingsComponent = DefaultSettingsComponent(componentContext, delegate, onBack, onClear, onReset)
}
