package oblebex

import account.MfaDevice
import app.auth.client.MfaMethod
import authproto.MfaDeviceType
import dates.toVkDate
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Result
import app.result.Success
import uf.q

/**
 * Maps each device to MfaDevice; a failed call is returned unchanged and no partial list is built.
 */
internal suspend fun ObleBexServiceImpl.listMfaDevices(): Result<List<MfaDevice>> = withContext(dispatcher) {
    when (
        val result = q(
            clients.authFrontendClient(),
            callMetadataProvider.get(),
            transport,
            "list_mfa_devices"
        ) { client -> client.listMfaDevices() }
    ) {
        is Failure -> result
        is Success -> Success(
            result.value.devices.map { device ->
                MfaDevice(
                    deviceId = device.device_id,
                    deviceName = device.name,
                    method = when (device.device_type) {
                        // The when must stay exhaustive over MfaDeviceType; a new device type will
                        // not compile until it is mapped here.
                        MfaDeviceType.MFA_DEVICE_TYPE_TOTP -> MfaMethod.Totp
                        MfaDeviceType.MFA_DEVICE_TYPE_WEBAUTHN -> MfaMethod.WebAuthn
                    },
                    lastUsed = device.last_used_time?.toVkDate()
                )
            }
        )
    }
}
