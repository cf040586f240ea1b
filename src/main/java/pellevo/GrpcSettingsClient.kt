/*
 * Gives unary calls for user settings and notification tokens over the shared GrpcClient, creating
 * a new GrpcCall on each method call.
 */
package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Wire client of pellevo.Settings: each method builds a fresh call for "/pellevo.Settings/<Method>";
 * nothing is sent until it is executed.
 */
public class GrpcSettingsClient(
  private val client: GrpcClient,
) : SettingsClient {
  /**
   * The reply is decoded by ProtoAdapter.EMPTY, so success carries no data.
   */
  override fun AddMobileDeviceNotificationToken(): GrpcCall<AddMobileDeviceNotificationTokenRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Settings/AddMobileDeviceNotificationToken",
      requestAdapter = AddMobileDeviceNotificationTokenRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  /**
   * Takes Unit as its request, so ProtoAdapter.EMPTY sends an empty body. Both this and
   * SetUserSettings reply with a full UserSettings.
   */
  override fun GetUserSettings(): GrpcCall<Unit, UserSettings> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Settings/GetUserSettings",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = UserSettings.ADAPTER,
    )
  )

  override fun SetUserSettings(): GrpcCall<SetUserSettingsRequest, UserSettings> = client.newCall(
    GrpcMethod(
      path = "/pellevo.Settings/SetUserSettings",
      requestAdapter = SetUserSettingsRequest.ADAPTER,
      responseAdapter = UserSettings.ADAPTER,
    )
  )
}
