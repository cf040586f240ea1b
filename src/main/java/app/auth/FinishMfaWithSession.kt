package app.auth

import app.grpc.executeAuthCall
import kotlinx.coroutines.CoroutineScope

/**
 * Runs FinishMfaCall through executeAuthCall with the session provider's key store and transport,
 * under the "finish_mfa_verification" label.
 */
class FinishMfaWithSession(private val sessionProvider: AuthServiceImpl, private val code: String) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return sessionProvider.clientProvider.get().executeAuthCall(
            sessionProvider.keyStore.get(),
            sessionProvider.transport,
            "finish_mfa_verification",
            FinishMfaCall(code),
        )
    }
}
