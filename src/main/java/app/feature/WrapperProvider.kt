package app.feature

import app.analytics.SatisfactionSurveyManager
import app.platform.PlatformHelper
import binding.BoundCall

class WrapperProvider(
    platformHelper: PlatformHelper,
    val provider: ne.c_2<SatisfactionSurveyManager>
) : ne.c_2<BoundCall> {
    override fun get(): BoundCall {
        return newInstance(provider.get())
    }

    companion object {
        /**
         * The 4 is passed to BoundCall together with the manager; platformHelper is not used here.
         */
        fun newInstance(manager: SatisfactionSurveyManager): BoundCall = BoundCall(4, manager)
    }
}
