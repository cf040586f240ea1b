/*
 * Submits a one-time code to FinishMfaVerification, with the other OtpVerification fields fixed to
 * an empty string, a constant domain string and empty bytes; the response is dropped.
 */
package app.auth

import auth.mgmt.OtpVerification
import selbetra.AuthFrontendClient
import okio.ByteString

class FinishMfaCall(private val code: String) : suspend (AuthFrontendClient) -> Unit {
    override suspend fun invoke(client: AuthFrontendClient) {
        client.FinishMfaVerification().execute(
            OtpVerification(
                code,
                "",
                "company.example",
                ByteString.EMPTY,
            )
        )
    }
}
