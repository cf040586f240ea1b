/*
 * Builds the subscription destination's child from the args, drawn by PaywallScreen, with a close
 * callback that pops one root-stack entry.
 */
package children

import ai.x.navigation.SuperGrokArgs
import app.billing.PaywallScreen
import com.arkivanov.decompose.router.stack.pop
import dagger.internal.Factory
import javax.inject.Provider
import supergrok.SuperGrokComponentFactoryImpl

/** The subscription destination's child helper (RootComponent's SuperGrokChildHelperFactory): closing pops it. */
class SuperGrokChildHelperFactory(
    private val superGrokComponentFactory: Provider<SuperGrokComponentFactoryImpl>,
) : Factory<RootChildHelper<SuperGrokArgs>> {
    /**
     * The component factory is fetched from its provider on every creation.
     */
    override fun get(): RootChildHelper<SuperGrokArgs> = RootChildHelper { args, componentContext, navigation ->
        val superGrok = superGrokComponentFactory.get().create(componentContext, args) { navigation.pop() }
        RootChild(superGrok) { PaywallScreen(superGrok, it) }
    }
}
