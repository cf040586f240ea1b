/*
 * Declares the client side of the selbetra.AuthFrontend gRPC service as a Wire Service. Each
 * method returns a GrpcCall typed by its request and response messages, and the caller then
 * executes that call. A Unit on either side marks an RPC that sends or returns an empty message.
 * The interface holds no state and puts no order on the calls.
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
import auth.mgmt.GetAuthUrlRequest
import auth.mgmt.GetAuthUrlResponse
import auth.mgmt.LinkAccountRequest
import auth.mgmt.ListMfaDevicesResponse
import auth.mgmt.ListOauthConnectorsResponse
import auth.mgmt.OtpVerification
import auth.mgmt.ResendEmailValidationEmailRequest
import auth.mgmt.SetBirthDateRequest
import auth.mgmt.SetEmailAddressRequest
import auth.mgmt.SetTosAcceptedVersionRequest
import auth.mgmt.StartMfaVerificationRequest
import auth.mgmt.StartMfaVerificationResponse
import auth.mgmt.UpdateProfileImageRequest
import auth.mgmt.UpdateProfileImageResponse
import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service selbetra.AuthFrontend (sign-in, sessions, the user's account); GrpcClient.create makes its GrpcAuthFrontendClient.
 */
public interface AuthFrontendClient : Service {
  /**
   * A Wire GrpcCall runs once, so take a new one from this method for each request.
   */
  public fun CreateAnonUser(): GrpcCall<CreateAnonUserRequest, CreateAnonUserResponse>

  public fun CreateAnonUserChallenge(): GrpcCall<CreateChallengeRequest, CreateChallengeResponse>

  public fun CreateOauthConnector(): GrpcCall<CreateOauthConnectorRequest, Unit>

  /**
   * CreateSession and CreateSessionV2 take the same CreateSessionRequest and differ only in the
   * response message they decode.
   */
  public fun CreateSession(): GrpcCall<CreateSessionRequest, CreateSessionResponse>

  public fun CreateSessionV2(): GrpcCall<CreateSessionRequest, CreateSessionV2Response>

  /**
   * Takes no request fields; only the response carries data.
   */
  public fun CreateXIntegrationUser(): GrpcCall<Unit, CreateXIntegrationUserResponse>

  public fun DeleteOauthConnector(): GrpcCall<DeleteOauthConnectorRequest, Unit>

  public fun DeleteSession(): GrpcCall<DeleteSessionRequest, Unit>

  public fun EditUser(): GrpcCall<EditUserRequest, User>

  /**
   * Sends the OtpVerification and gets an empty response, so success shows only as the call
   * completing without an error status.
   */
  public fun FinishMfaVerification(): GrpcCall<OtpVerification, Unit>

  /**
   * Empty in both directions: the outcome is the call's status alone.
   */
  public fun GetAuthStatus(): GrpcCall<Unit, Unit>

  public fun GetAuthUrl(): GrpcCall<GetAuthUrlRequest, GetAuthUrlResponse>

  public fun GetUser(): GrpcCall<Unit, User>

  public fun LinkAccount(): GrpcCall<LinkAccountRequest, Unit>

  public fun ListMfaDevices(): GrpcCall<Unit, ListMfaDevicesResponse>

  public fun ListOauthConnectors(): GrpcCall<Unit, ListOauthConnectorsResponse>

  public fun RefreshXSubscriptionStatus(): GrpcCall<Unit, Unit>

  public fun ResendEmailValidationEmail(): GrpcCall<ResendEmailValidationEmailRequest, Unit>

  public fun RestoreDeletedUser(): GrpcCall<Unit, Unit>

  public fun SetBirthDate(): GrpcCall<SetBirthDateRequest, Unit>

  public fun SetEmailAddress(): GrpcCall<SetEmailAddressRequest, Unit>

  public fun SetTosAcceptedVersion(): GrpcCall<SetTosAcceptedVersionRequest, Unit>

  public fun SoftDeleteUser(): GrpcCall<Unit, Unit>

  /**
   * StartMfaVerificationResponse is the only data the MFA pair returns; FinishMfaVerification
   * answers with nothing.
   */
  public fun StartMfaVerification(): GrpcCall<StartMfaVerificationRequest, StartMfaVerificationResponse>

  public fun UpdateProfileImage(): GrpcCall<UpdateProfileImageRequest, UpdateProfileImageResponse>
}
