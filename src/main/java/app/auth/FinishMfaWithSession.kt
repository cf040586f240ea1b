package app.auth

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import rpc.executeRpc

/**
 * Runs FinishMfaCall through executeRpc with the auth service's credentials generator and analytics,
 * under the "finish_mfa_verification" label.
 */
class FinishMfaWithSession(private val authService: AuthServiceImpl, private val code: String) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return authService.clientProvider.authFrontendClient().executeRpc(
            authService.anonCredentialsGenerator.get(),
            authService.analytics,
            "finish_mfa_verification",
        ) { FinishMfaCall(code).invoke(it) }
    }
}
