/*
 * Starts MFA verification for one device id, sending the fixed string "vendor.example" and an
 * empty ByteString in the request.
 */
package oblebex

import selbetra.AuthFrontendClient
import auth.mgmt.StartMfaVerificationRequest
import okio.ByteString

internal suspend fun AuthFrontendClient.startMfaVerification(multiFactorDeviceId: String) =
    StartMfaVerification().execute(
        StartMfaVerificationRequest(multiFactorDeviceId, "vendor.example", ByteString.EMPTY)
    )
