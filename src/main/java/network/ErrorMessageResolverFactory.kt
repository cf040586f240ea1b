/*
 * Dagger factory for ErrorMessageResolver. Each get() reads the context factory and both providers
 * afresh and builds a new resolver, while provide() builds one from instances already in hand.
 */
package network

import android.content.Context
import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ErrorMessageResolverFactory(
    private val context: InstanceFactory<Context>,
    private val credentialsRepository: Provider<AccountSessionStore>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) : Factory<ErrorMessageResolver> {
    /**
     * No instance is kept, so two get() calls return two separate resolvers.
     */
    override fun get(): ErrorMessageResolver =
        provide(
            context = context.get(),
            session = credentialsRepository.get(),
            featureConfig = featureConfigRepository.get(),
        )

    companion object {
        fun provide(
            context: Context,
            session: AccountSessionStore,
            featureConfig: FeatureConfigRepositoryImpl,
        ): ErrorMessageResolver = ErrorMessageResolver(context, session, featureConfig)
    }
}
