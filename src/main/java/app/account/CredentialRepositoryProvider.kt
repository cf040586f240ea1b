package app.account

import Wc.DispatcherModule
import android.content.Context
import ag.CoroutineScope
import app.di.SdkInfo
import ne.ContextProvider
import ne.Provider

/**
 * Each get call builds a new AccountSessionStore, resolving the context and scope at that moment.
 */
class CredentialRepositoryProvider(
    private val context: ContextProvider<Context>,
    private val scope: ContextProvider<CoroutineScope>,
) : Provider<AccountSessionStore> {
    override fun get(): AccountSessionStore = AccountSessionStore(
        context = context.get(),
        sdkInfo = SdkInfo,
        scope = scope.get(),
        dispatcher = DispatcherModule.provider.get()
    )

    companion object
}
