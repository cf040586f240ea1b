package network

import android.content.Context
import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl

/**
 * Each get() call resolves all three providers and builds a new resolver. No instance is shared
 * between calls.
 */
class ErrorMessageResolverFactory(
    private val context: ne.b_2<Context>,
    private val credentialsRepository: of.a_2<AccountSessionStore>,
    private val featureConfigRepository: of.a_2<FeatureConfigRepositoryImpl>,
) : ne.c_2<ErrorMessageResolver> {
    override fun get(): ErrorMessageResolver =
        provide(
            context = context.get(),
            session = credentialsRepository.get(),
            featureConfig = featureConfigRepository.get(),
        )

    companion object {
        // Plain constructor call, kept separate so the resolver can be built without going through
        // the providers.
        fun provide(
            context: Context,
            session: AccountSessionStore,
            featureConfig: FeatureConfigRepositoryImpl,
        ): ErrorMessageResolver = ErrorMessageResolver(context, session, featureConfig)
    }
}
