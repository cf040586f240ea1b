/*
 * Supplies AccountSessionStore for injection, building a new store on each get call from the
 * current context and scope, SdkInfo and the object held by SingletonProviders.SECOND_PROVIDER.
 */
package app.account

import android.content.Context
import app.di.SdkInfo
import app.providers.SingletonProviders
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class CredentialRepositoryProvider(
    private val context: Provider<Context>,
    private val scope: Provider<CoroutineScope>,
) : Provider<AccountSessionStore> {
    override fun get(): AccountSessionStore = AccountSessionStore(
        context.get(),
        SdkInfo,
        scope.get(),
        SingletonProviders.SECOND_PROVIDER.get()
    )

    companion object
}
