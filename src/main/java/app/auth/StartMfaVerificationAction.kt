/*
 * Sends start_mfa_verification for one input string through the service's auth frontend client,
 * reusing the service's credentials generator and analytics. The reply is reduced to Success(Unit)
 * or a Failure.
 */
package app.auth

import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import oblebex.startMfaVerification
import rpc.executeRpc

public class StartMfaVerificationAction(
    private val service: AuthServiceImpl,
    private val input: String
) {
    public suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val client = service.clientProvider.authFrontendClient()
        // Calling get() on the service's Lazy generator creates the generator on first use and
        // returns the same instance afterwards.
        val metadata = service.anonCredentialsGenerator.get()
        val analytics = service.analytics
        val r = client.executeRpc(
            metadata, analytics, "start_mfa_verification"
        ) { it.startMfaVerification(input) }
        return when (r) {
            is Failure -> r
            is Success -> {
                val mapped = r.value
                // A null reply is treated as failure and wrapped in an IllegalStateException. Any
                // non-null value is discarded, leaving only Unit.
                if (mapped != null) {
                    Success(Unit)
                } else {
                    val exception = java.lang.IllegalStateException(
                        "mapper on ${r.value} did not return a value"
                    )
                    Failure(exception)
                }
            }
        }
    }
}
