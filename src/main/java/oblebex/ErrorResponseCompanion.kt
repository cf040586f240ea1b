/*
 * Asks the auth frontend to refresh the X subscription status on ioContext and reports the outcome
 * only through logs.
 */
package oblebex

import kotlinx.coroutines.withContext
import logging.Logger
import app.result.Failure
import app.result.Success
import app.auth.AuthServiceImpl
import rpc.executeRpc

internal suspend fun AuthServiceImpl.updateXSubscriptions() {
    withContext(ioContext) {
        // Failure is logged and swallowed, so the Unit return tells callers nothing about whether
        // the refresh worked.
        when (
            val result = clientProvider.authFrontendClient().executeRpc(
                anonCredentialsGenerator.get(),
                analytics,
                "update_x_subscriptions"
            ) { client -> client.refreshXSubscriptionStatus() }
        ) {
            is Success -> Logger.d("ObleBexServiceImpl") { "updateXSubscriptions success" }
            is Failure -> Logger.e("ObleBexServiceImpl", result.throwable) {
                "updateXSubscriptions failed: ${result.message}"
            }
        }
    }
}
