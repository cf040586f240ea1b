/*
 * Factory that takes a SatisfactionSurveyManager from the injected provider and wraps it in a
 * BoundCall with the fixed first argument 4; each get() builds a separate BoundCall.
 */
package app.feature

import app.analytics.SatisfactionSurveyManager
import binding.BoundCall
import dagger.internal.Factory
import javax.inject.Provider

class WrapperProvider(
    val provider: Provider<SatisfactionSurveyManager>
) : Factory<BoundCall> {
    override fun get(): BoundCall {
        return newInstance(provider.get())
    }

    companion object {
        /**
         * The 4 is passed to BoundCall together with the manager.
         */
        fun newInstance(manager: SatisfactionSurveyManager): BoundCall = BoundCall(4, manager)
    }
}
