/*
 * Wraps the auth frontend RPCs that create sessions, register anonymous users, fetch OAuth URLs
 * and load the user profile, and returns each outcome as a Result. All session creation goes
 * through createSession; the token-based entry points only build different credential requests.
 * Each RPC goes through executeRpc with an operation name, the analytics sink, and either the lazy
 * credentials generator or null. A Failure is passed back unchanged, and a Success is mapped to
 * the client-facing type.
 */
package app.auth

import app.account.AccountSessionStore
import app.account.getCredential
import app.auth.client.AnonCredentials
import app.auth.client.AuthProvider
import app.auth.client.AuthUrlResult
import app.auth.client.ClientRegistry
import app.auth.client.CreateSessionResult
import app.auth.client.UserCredential
import app.result.Failure
import app.result.Result
import app.result.Success
import app.analytics.Analytics
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.IdToken
import auth.mgmt.OAuthConfig
import auth.mgmt.OAuthDataToken
import auth.mgmt.OAuthProviderType
import selbetra.CreateSessionRequest
import dagger.Lazy
import fr.acinq.secp256k1.Secp256k1
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.coroutines.CoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.withContext
import logging.Logger
import oblebex.getFullUserProfile
import oblebex.storeCredential
import okio.ByteString.Companion.toByteString
import rpc.executeRpc

/**
 * anonCredentialsGenerator is a Lazy, so the generator is resolved only when an RPC first needs
 * credentials.
 */
public class AuthServiceImpl(
    val clientProvider: ClientRegistry,
    val analytics: Analytics,
    val anonCredentialsGenerator: Lazy<AnonCredentialsGenerator>,
    val credentials: AccountSessionStore,
    val ioContext: CoroutineContext
) {
    /**
     * Calls create_session with the credentials generator attached. Only a Success goes through
     * SessionResponseMapper, while a Failure skips mapping entirely.
     */
    public suspend fun createSession(request: CreateSessionRequest): Result<CreateSessionResult> {
        val result = clientProvider.authFrontendClient().executeRpc(
            anonCredentialsGenerator.get(), analytics, "create_session"
        ) { CreateSessionCall(request).invoke(it) }
        // The message string is only built when a sink is enabled at debug level.
        Logger.d("ObleBexServiceImpl") { "createSession result: $result" }
        return when (result) {
            is Failure -> result
            is Success -> SessionResponseMapper.toResult(result.value)
        }
    }

    /**
     * Sets only the oauthDataToken field of the credentials and leaves ID-token exchange to
     * exchangeGoogleIdToken.
     */
    public suspend fun createSessionFromToken(token: String): Result<CreateSessionResult> {
        return createSession(
            CreateSessionRequest(
                CreateSessionCredentials(
                    oauthDataToken = OAuthDataToken(oauthDataToken = token)
                )
            )
        )
    }

    public suspend fun exchangeGoogleIdToken(
        idToken: String,
        oauthDataToken: String?
    ): Result<CreateSessionResult> {
        // Tokens are credentials, so only their presence is logged
        Logger.d("ObleBexServiceImpl") { "exchangeGoogleIdToken: <redacted>, oauthDataToken: ${if (oauthDataToken != null) "<redacted>" else null}" }
        // When an OAuth data token is given it takes precedence and the ID token is ignored.
        return if (oauthDataToken == null) {
            createSession(
                CreateSessionRequest(
                    CreateSessionCredentials(
                        idToken = IdToken(token = idToken)
                    )
                )
            )
        } else {
            createSessionFromToken(oauthDataToken)
        }
    }

    /**
     * Registers an anonymous user by proving ownership of a fresh key pair. A random 32-byte
     * secret is generated and its public key is sent with create_anon_user. The returned challenge
     * is then hashed and signed with that secret to form the credentials.
     */
    @OptIn(ExperimentalTime::class)
    public suspend fun createAnonUser(): Result<AnonCredentials> {
        val keyGen = SecureRandom()
        val byteArray = ByteArray(32)

        // The secret exists only in byteArray for the later signature. It is not returned or
        // stored by this method.
        keyGen.nextBytes(byteArray)
        val user2PublicKey = Secp256k1.pubkeyCreate(byteArray)

        val create = CreateAnonUserCall(publicKey = user2PublicKey.toByteString())
        // No credentials generator is passed, since an anonymous user has no credentials yet.
        val response = clientProvider.authFrontendClient()
            .executeRpc(null, this.analytics, "create_anon_user") { create.invoke(it) }
        return when (response) {
            is Failure -> response
            is Success -> {
                // The response is a pair that holds the challenge response first and the new user
                // ID second.
                val input = response.value
                val challengeResponse = input.first
                val userId = input.second

                val nonce = challengeResponse.challenge
                // The signed message is the SHA-256 of the raw challenge bytes, which gives the
                // 32-byte hash that Secp256k1.sign takes.
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(nonce.toByteArray())
                val messageHash = messageDigest.digest()

                // The signature uses the same secret whose public key was just registered, so it
                // can be checked against that key.
                val signature = Secp256k1.sign(messageHash, byteArray.toByteString().toByteArray()).toByteString()
                // If the server sends no expiration, the expiry falls back to 23 hours from now.
                // For example, a current epoch second of 1,000,000 gives 1,082,800. Only whole
                // epoch seconds are kept, so sub-second precision is dropped.
                val expiresAt = challengeResponse.challenge_expiration_time?.epochSecond
                    ?: Clock.System.now().plus(23.hours).epochSeconds

                // The challenge and signature are returned base64-encoded, and the user ID is
                // passed through unchanged.
                val output = AnonCredentials(
                    userId = userId,
                    challenge = nonce.base64(),
                    signature = signature.base64(),
                    expiryTime = Instant.fromEpochSeconds(expiresAt, 0L)
                )

                // Only the user ID is logged, never the challenge or the signature.
                Logger.d { "New Anon Credentials: ${output.userId}" }

                Success(output)
            }
        }
    }

    public suspend fun getAuthUrl(
        provider: AuthProvider,
        domain: String
    ): Result<AuthUrlResult> {
        // This when has no else branch, so every AuthProvider value must be mapped here. TWITTER
        // is sent as X_ANDROID.
        val providerType = when (provider) {
            AuthProvider.TWITTER -> OAuthProviderType.X_ANDROID
            AuthProvider.SSO -> OAuthProviderType.SSO
        }

        Logger.d("ObleBexServiceImpl") { "Getting auth URL for provider: $providerType, domain: $domain" }

        val response = clientProvider.authFrontendClient()
            .executeRpc(null, analytics, "get_auth_url") {
                // No credentials generator is passed. Only the provider type and domain vary
                // between calls.
                GetAuthUrlCall(OAuthConfig(provider_type = providerType, domain = domain), state = "").invoke(it)
            }

        Logger.d("ObleBexServiceImpl") { "Getting auth URL result: $response" }

        return when (response) {
            is Failure -> response
            is Success -> {
                val output = response.value
                // Only the auth URL and the OAuth2 cookie are kept from the response.
                Success(AuthUrlResult(output.authUrl, output.oauth2Cookie))
            }
        }
    }

    /**
     * Needs a stored UserCredential. If the credential is missing or of another type, a Failure is
     * returned before any network call.
     */
    public suspend fun getUserCredentials(): Result<UserCredential> {
        val credential = credentials.getCredential() as? UserCredential
            ?: return Failure(IllegalStateException("No user credentials found"))
        // The profile call runs on the injected IO context, and a fetched profile is stored.
        val result = withContext(ioContext) { getFullUserProfile(credential) }
        // A failed fetch leaves the stored credential untouched and is returned as is.
        if (result is Success) storeCredential(result.value)
        return result
    }
}
