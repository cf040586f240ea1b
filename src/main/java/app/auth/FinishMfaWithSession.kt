package app.auth

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import rpc.executeRpc

/**
 * Runs FinishMfaCall through executeRpc with the session provider's key store and transport,
 * under the "finish_mfa_verification" label.
 */
class FinishMfaWithSession(private val sessionProvider: AuthServiceImpl, private val code: String) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return sessionProvider.clientProvider.authFrontendClient().executeRpc(
            sessionProvider.keyStore.get(),
            sessionProvider.transport,
            "finish_mfa_verification",
        ) { FinishMfaCall(code).invoke(it) }
    }
}
