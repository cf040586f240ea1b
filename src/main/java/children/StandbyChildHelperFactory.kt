/*
 * Supplies one helper for any destination: it ignores the args and navigation, creates a standby
 * component and draws a loading spinner.
 */
package children

import ai.x.navigation.GrokRootNavigationArgs
import androidx.compose.foundation.layout.fillMaxSize
import app.ui.media.LoadingSpinner
import dagger.internal.Factory
import javax.inject.Provider
import standby.StandbyComponentFactoryImpl

/** The standby placeholder's child helper (RootComponent's StandbyChildHelperFactory): the same placeholder for any destination. */
class StandbyChildHelperFactory(
    private val standbyComponentFactory: Provider<StandbyComponentFactoryImpl>,
) : Factory<RootChildHelper<GrokRootNavigationArgs>> {
    /**
     * A new component on every call.
     */
    override fun get(): RootChildHelper<GrokRootNavigationArgs> = RootChildHelper { _, componentContext, _ ->
        val component = standbyComponentFactory.get().create(componentContext)
        // The spinner extends the caller's modifier to fill all available space.
        RootChild(component) { LoadingSpinner(it.fillMaxSize()) }
    }
}
