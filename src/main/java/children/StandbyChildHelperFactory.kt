package children

import ai.x.navigation.GrokRootNavigationArgs
import app.ui.media.standbyContent
import dagger.internal.Factory
import javax.inject.Provider
import standby.StandbyComponentFactoryImpl

/** The standby placeholder's child helper (RootComponent's StandbyChildHelperFactory): the same placeholder for any destination. */
class StandbyChildHelperFactory(
    private val standbyComponentFactory: Provider<StandbyComponentFactoryImpl>,
) : Factory<RootChildHelper<GrokRootNavigationArgs>> {
    override fun get(): RootChildHelper<GrokRootNavigationArgs> = RootChildHelper { _, componentContext, _ ->
        val component = standbyComponentFactory.get().create(componentContext)
        RootChild(component) { standbyContent(component, it) }
    }
}
