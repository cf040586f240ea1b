/*
 * Factory that takes a StatsigManager from the injected provider and wraps it in a BoundCall with
 * the fixed first argument 3; each get() builds a separate BoundCall.
 */
package app.feature

import app.analytics.StatsigManager
import binding.BoundCall
import dagger.internal.Factory
import javax.inject.Provider

class ImplWrapperProvider(
    val impl: Provider<StatsigManager>
) : Factory<BoundCall> {
    override fun get(): BoundCall {
        return newInstance(impl.get())
    }

    companion object {
        /**
         * The 3 is passed to BoundCall together with the manager.
         */
        fun newInstance(manager: StatsigManager): BoundCall = BoundCall(3, manager)
    }
}
