/*
 * Client for the AuthFrontend gRPC service, built on Wire. Each method returns a new GrpcCall
 * bound to one service path and a pair of proto adapters. Nothing touches the network here: the
 * caller runs the returned call, and Wire encodes the request with the request adapter and decodes
 * the reply with the response adapter. A side whose message is empty uses ProtoAdapter.EMPTY,
 * which maps that side to Kotlin Unit. All methods share the one GrpcClient passed in, so its base
 * URL and HTTP client apply to every call.
 */
package selbetra

import anonuser.CreateAnonUserResponse
import anonuser.CreateChallengeRequest
import anonuser.CreateChallengeResponse
import app.auth.proto.User
import auth.mgmt.CreateOauthConnectorRequest
import auth.mgmt.CreateSessionResponse
import auth.mgmt.CreateSessionV2Response
import auth.mgmt.CreateXIntegrationUserResponse
import auth.mgmt.DeleteOauthConnectorRequest
import auth.mgmt.DeleteSessionRequest
import auth.mgmt.EditUserRequest
import auth.mgmt.OtpVerification
import auth.mgmt.GetAuthUrlRequest
import auth.mgmt.GetAuthUrlResponse
import auth.mgmt.LinkAccountRequest
import auth.mgmt.ListMfaDevicesResponse
import auth.mgmt.ListOauthConnectorsResponse
import auth.mgmt.ResendEmailValidationEmailRequest
import auth.mgmt.SetBirthDateRequest
import auth.mgmt.SetEmailAddressRequest
import auth.mgmt.SetTosAcceptedVersionRequest
import auth.mgmt.StartMfaVerificationRequest
import auth.mgmt.StartMfaVerificationResponse
import auth.mgmt.UpdateProfileImageRequest
import auth.mgmt.UpdateProfileImageResponse
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * The client is the only state. Each getter builds a fresh call because a Wire GrpcCall runs only
 * once, so every request needs its own call object.
 */
class GrpcAuthFrontendClient(
  private val client: GrpcClient,
) : AuthFrontendClient {
  /**
   * Every path has the form "/selbetra.AuthFrontend/<Method>" and must match the server's
   * service and method names exactly, or the call fails at the server.
   */
  override fun CreateAnonUser(): GrpcCall<CreateAnonUserRequest, CreateAnonUserResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/CreateAnonUser",
              requestAdapter = CreateAnonUserRequest.ADAPTER,
              responseAdapter = CreateAnonUserResponse.ADAPTER,
          )
      )

  /**
   * The generic types must be the adapters' message types or this does not compile, so a change to
   * the challenge messages means changing both together.
   */
  override fun CreateAnonUserChallenge(): GrpcCall<CreateChallengeRequest, CreateChallengeResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/CreateAnonUserChallenge",
              requestAdapter = CreateChallengeRequest.ADAPTER,
              responseAdapter = CreateChallengeResponse.ADAPTER,
          )
      )

  /**
   * The reply is an empty message decoded to Unit, so success shows only as the call finishing
   * without a gRPC error.
   */
  override fun CreateOauthConnector(): GrpcCall<CreateOauthConnectorRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/CreateOauthConnector",
              requestAdapter = CreateOauthConnectorRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * This method and CreateSessionV2 take the same request message and differ only in path and
   * reply type, so one request object can go to either.
   */
  override fun CreateSession(): GrpcCall<CreateSessionRequest, CreateSessionResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/CreateSession",
              requestAdapter = CreateSessionRequest.ADAPTER,
              responseAdapter = CreateSessionResponse.ADAPTER,
          )
      )

  /**
   * The reply is decoded with the V2 response adapter, so callers must handle
   * CreateSessionV2Response rather than the older type.
   */
  override fun CreateSessionV2(): GrpcCall<CreateSessionRequest, CreateSessionV2Response> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/CreateSessionV2",
              requestAdapter = CreateSessionRequest.ADAPTER,
              responseAdapter = CreateSessionV2Response.ADAPTER,
          )
      )

  /**
   * The request side is empty, so the caller passes Unit and sends no fields.
   */
  override fun CreateXIntegrationUser(): GrpcCall<Unit, CreateXIntegrationUserResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/CreateXIntegrationUser",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = CreateXIntegrationUserResponse.ADAPTER,
          )
      )

  /**
   * The request carries the data and the reply is empty, the same shape as DeleteSession below.
   */
  override fun DeleteOauthConnector(): GrpcCall<DeleteOauthConnectorRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/DeleteOauthConnector",
              requestAdapter = DeleteOauthConnectorRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  override fun DeleteSession(): GrpcCall<DeleteSessionRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/DeleteSession",
              requestAdapter = DeleteSessionRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * The reply is a full User message, the same type GetUser returns, so one handler can serve both
   * results.
   */
  override fun EditUser(): GrpcCall<EditUserRequest, User> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/EditUser",
              requestAdapter = EditUserRequest.ADAPTER,
              responseAdapter = User.ADAPTER,
          )
      )

  /**
   * The request type is OtpVerification rather than a type named after the method, and the reply
   * is empty.
   */
  override fun FinishMfaVerification(): GrpcCall<OtpVerification, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/FinishMfaVerification",
              requestAdapter = OtpVerification.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * Both sides are empty, so the outcome alone carries the result: normal completion or a gRPC
   * error status.
   */
  override fun GetAuthStatus(): GrpcCall<Unit, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/GetAuthStatus",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * Both sides have typed messages: GetAuthUrlRequest goes out and GetAuthUrlResponse comes back.
   */
  override fun GetAuthUrl(): GrpcCall<GetAuthUrlRequest, GetAuthUrlResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/GetAuthUrl",
              requestAdapter = GetAuthUrlRequest.ADAPTER,
              responseAdapter = GetAuthUrlResponse.ADAPTER,
          )
      )

  /**
   * An empty request returns a User, decoded with the same adapter as EditUser.
   */
  override fun GetUser(): GrpcCall<Unit, User> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/GetUser",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = User.ADAPTER,
          )
      )

  override fun LinkAccount(): GrpcCall<LinkAccountRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/LinkAccount",
              requestAdapter = LinkAccountRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * A GrpcCall is unary, so the whole list arrives in one response message and not as a stream.
   */
  override fun ListMfaDevices(): GrpcCall<Unit, ListMfaDevicesResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/ListMfaDevices",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = ListMfaDevicesResponse.ADAPTER,
          )
      )

  /**
   * Like ListMfaDevices, this takes no request fields and returns the whole list in one message.
   */
  override fun ListOauthConnectors(): GrpcCall<Unit, ListOauthConnectorsResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/ListOauthConnectors",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = ListOauthConnectorsResponse.ADAPTER,
          )
      )

  /**
   * Both sides are empty, so success or a gRPC error status is the only result.
   */
  override fun RefreshXSubscriptionStatus(): GrpcCall<Unit, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/RefreshXSubscriptionStatus",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * Only the request carries fields, and the reply is empty.
   */
  override fun ResendEmailValidationEmail(): GrpcCall<ResendEmailValidationEmailRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/ResendEmailValidationEmail",
              requestAdapter = ResendEmailValidationEmailRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * Both sides are empty; the outcome shows only in whether the call fails.
   */
  override fun RestoreDeletedUser(): GrpcCall<Unit, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/RestoreDeletedUser",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * The request carries the data and the reply is decoded to Unit.
   */
  override fun SetBirthDate(): GrpcCall<SetBirthDateRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/SetBirthDate",
              requestAdapter = SetBirthDateRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * The request carries the new address and the reply is empty.
   */
  override fun SetEmailAddress(): GrpcCall<SetEmailAddressRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/SetEmailAddress",
              requestAdapter = SetEmailAddressRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * The reply is empty, so a caller learns only whether the server accepted the request.
   */
  override fun SetTosAcceptedVersion(): GrpcCall<SetTosAcceptedVersionRequest, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/SetTosAcceptedVersion",
              requestAdapter = SetTosAcceptedVersionRequest.ADAPTER,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * Both sides are empty; completion or a gRPC error status is the only result.
   */
  override fun SoftDeleteUser(): GrpcCall<Unit, Unit> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/SoftDeleteUser",
              requestAdapter = ProtoAdapter.EMPTY,
              responseAdapter = ProtoAdapter.EMPTY,
          )
      )

  /**
   * Unlike FinishMfaVerification, this call returns a typed reply message.
   */
  override fun StartMfaVerification(): GrpcCall<StartMfaVerificationRequest, StartMfaVerificationResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/StartMfaVerification",
              requestAdapter = StartMfaVerificationRequest.ADAPTER,
              responseAdapter = StartMfaVerificationResponse.ADAPTER,
          )
      )

  /**
   * Both adapters come from the two profile-image message classes, matching the generic pair in
   * the signature.
   */
  override fun UpdateProfileImage(): GrpcCall<UpdateProfileImageRequest,
      UpdateProfileImageResponse> =
      client.newCall(
          GrpcMethod(
              path = "/selbetra.AuthFrontend/UpdateProfileImage",
              requestAdapter = UpdateProfileImageRequest.ADAPTER,
              responseAdapter = UpdateProfileImageResponse.ADAPTER,
          )
      )
}
