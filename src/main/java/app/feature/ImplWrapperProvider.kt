package app.feature

import app.analytics.StatsigManager
import app.profile.ProfileAnalyticsBridge
import binding.BoundCall

class ImplWrapperProvider(
    profileBridge: ProfileAnalyticsBridge,
    val impl: of.a_2<StatsigManager>
) : ne.c_2<BoundCall> {
    override fun get(): BoundCall {
        // Resolves the StatsigManager on each get(), so every call yields a new BoundCall.
        return newInstance(impl.get())
    }

    companion object {
        /**
         * The 3 is passed to BoundCall together with the manager; profileBridge is not used here.
         */
        fun newInstance(manager: StatsigManager): BoundCall = BoundCall(3, manager)
    }
}
