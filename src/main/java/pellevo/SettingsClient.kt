/*
 * Declares three calls of the settings service, each a GrpcCall typed by its request and response.
 * GetUserSettings sends Unit, and the token call gets Unit back.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service pellevo.Settings; GrpcClient.create makes its GrpcSettingsClient.
 * The user's settings and this device's notification token.
 */
public interface SettingsClient : Service {
  public fun AddMobileDeviceNotificationToken(): GrpcCall<AddMobileDeviceNotificationTokenRequest, Unit>

  public fun GetUserSettings(): GrpcCall<Unit, UserSettings>

  public fun SetUserSettings(): GrpcCall<SetUserSettingsRequest, UserSettings>
}
