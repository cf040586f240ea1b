/*
 * Lists the user's MFA devices through the auth frontend client on ioContext and maps each wire
 * device to the app's MfaDevice model.
 */
package oblebex

import app.auth.client.MfaDevice
import app.auth.client.MfaMethod
import auth.mgmt.MfaDeviceType
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Result
import app.result.Success
import app.auth.AuthServiceImpl
import rpc.executeRpc

@OptIn(ExperimentalTime::class)
internal suspend fun AuthServiceImpl.listMfaDevices(): Result<List<MfaDevice>> = withContext(ioContext) {
    // A Failure is returned unchanged. On success each device keeps its id and name, and lastUsed
    // stays null when the server sent no time.
    when (
        val result = clientProvider.authFrontendClient().executeRpc(
            anonCredentialsGenerator.get(),
            analytics,
            "list_mfa_devices"
        ) { client -> client.listMfaDevices() }
    ) {
        is Failure -> result
        is Success -> Success(
            result.value.devices.map { device ->
                MfaDevice(
                    id = device.deviceId,
                    name = device.name,
                    type = when (device.deviceType) {
                        // The when has no else branch, so a new MfaDeviceType constant won't
                        // compile until it is mapped here.
                        MfaDeviceType.MFA_DEVICE_TYPE_TOTP -> MfaMethod.Totp
                        MfaDeviceType.MFA_DEVICE_TYPE_WEBAUTHN -> MfaMethod.WebAuthn
                    },
                    lastUsed = device.lastUsedTime?.toKotlinInstant()
                )
            }
        )
    }
}
