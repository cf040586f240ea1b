package oblebex

import kotlinx.coroutines.withContext
import logging.Logger
import app.result.Failure
import app.result.Success
import uf.q

/**
 * Errors never reach the caller: failures are only logged, so this returns normally either way.
 */
internal suspend fun ObleBexServiceImpl.updateXSubscriptions() {
    withContext(dispatcher) {
        when (
            val result = q(
                clients.authFrontendClient(),
                callMetadataProvider.get(),
                transport,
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
