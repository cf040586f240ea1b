package app.auth

import anonuser.CreateChallengeResponse
import app.account.AccountSessionStore
import app.auth.client.AnonCredentials
import app.auth.client.AuthProvider
import app.auth.client.AuthUrlResult
import app.auth.client.ClientRegistry
import app.auth.client.UserCredential
import app.result.Failure
import app.result.Result
import app.result.Success
import app.analytics.Analytics
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.CreateSessionV2Response
import auth.mgmt.IdToken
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
import okio.ByteString.Companion.toByteString

public class AuthServiceImpl(
    val clientProvider: ClientRegistry,
    val transport: Analytics,
    val keyStore: Lazy<CallMetadata>,
    val credentials: AccountSessionStore,
    val ioContext: CoroutineContext
) {
    public suspend fun createSession(request: CreateSessionRequest): Result<CreateSessionV2Response> {
        val result = clientProvider.authFrontendClient().callRpc(
            keyStore.get(), transport, "create_session", CreateSessionCall(request)
        )
        val logger = Logger2
        // Writers are filtered first so the message string is only sent to writers enabled at
        // debug level.
        val debugWriters = logger.writers.values.filter { it.minLevel() <= LogLevel.Debug }
        val message = "createSession result: $result"
        debugWriters.forEach { it.log("ObleBexServiceImpl", message, null) }
        return when (result) {
            is Failure -> result
            is Success -> SessionResponseMapper.toResult(result.value)
        }
    }

    public suspend fun createSessionFromToken(token: String): Result<CreateSessionV2Response> {
        return createSession(
            CreateSessionRequest(
                CreateSessionCredentials(
                    oAuthData = OAuthDataToken(data = token)
                )
            )
        )
    }

    public suspend fun exchangeGoogleIdToken(
        idToken: String,
        oauthDataToken: String?
    ): Result<CreateSessionV2Response> {
        val logger = Logger2
        val debugWriters = logger.writers.values.filter { it.minLevel() <= LogLevel.Debug }
        // Tokens are credentials, so only their presence is logged
        val message = "exchangeGoogleIdToken: <redacted>, oauthDataToken: ${if (oauthDataToken != null) "<redacted>" else null}"
        debugWriters.forEach { it.log("ObleBexServiceImpl", message, null) }
        // When an OAuth data token is given it takes precedence and the ID token is ignored; only
        // the ID-token path asks for the World ID state update.
        return if (oauthDataToken == null) {
            createSession(
                CreateSessionRequest(
                    CreateSessionCredentials(
                        idToken = IdToken(token = idToken)
                    ),
                    updateWorldIdState = true
                )
            )
        } else {
            createSessionFromToken(oauthDataToken)
        }
    }

    @OptIn(ExperimentalTime::class)
    public suspend fun createAnonUser(): Result<AnonCredentials> {
        // The private key is 32 random bytes from SecureRandom and is never stored or returned, so
        // it exists only for this call's signature.
        val keyGen = SecureRandom()
        val byteArray = ByteArray(32)

        keyGen.nextBytes(byteArray)
        val user2PublicKey = Secp256k1.pubkeyCreate(byteArray)

        val create = CreateAnonUserCall(publicKey = user2PublicKey.toByteString())
        // No call metadata is passed, since an anonymous user has none yet.
        val response = clientProvider.authFrontendClient()
            .callRpc(null, this.transport, "create_anon_user", create)
        return when (response) {
            is Failure -> response
            is Success -> {
                val input = response.value
                // These casts assume the response pair holds a challenge first and a user id
                // second; any other shape throws ClassCastException instead of returning Failure.
                val challengeResponse = input.first as CreateChallengeResponse
                val userId = input.second as String

                val nonce = challengeResponse.challenge
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(nonce.toByteArray())
                val messageHash = messageDigest.digest()

                // Signs the SHA-256 hash of the challenge with the same 32 random bytes that
                // produced the public key sent above, proving ownership of that key.
                val signature = Secp256k1.sign(messageHash, byteArray.toByteString().toByteArray()).toByteString()
                // If the server gives no expiry, the credentials are assumed to last 23 hours from
                // now, e.g. now at epoch 1000 gives 1000 + 82800 = 83800.
                val expiresAt = challengeResponse.expiresAt?.epochSecond
                    ?: Clock.System.now().plus(23.hours).epochSeconds

                val output = AnonCredentials(
                    userId = userId,
                    challenge = nonce.base64(),
                    signature = signature.base64(),
                    expiryTime = Instant.fromEpochSeconds(expiresAt, 0L)
                )

                Logger2.writers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { logger ->
                    logger.log(null, "New Anon Credentials: ${output.userId}", null)
                }

                Success(output)
            }
        }
    }

    public suspend fun getAuthUrl(
        provider: AuthProvider,
        domain: String
    ): Result<AuthUrlResult> {
        // Twitter maps to the X Android provider type; adding an AuthProvider value makes this
        // when non-exhaustive and will not compile until mapped.
        val providerType = when (provider) {
            AuthProvider.TWITTER -> OAuthProviderType.X_ANDROID
            AuthProvider.SSO -> OAuthProviderType.SSO
        }

        val logger = Logger2
        val debugWriters = logger.writers.values.filter { it.minLevel() <= LogLevel.Debug }
        val message = "Getting auth URL for provider: $providerType, domain: $domain"
        debugWriters.forEach { it.log("ObleBexServiceImpl", message, null) }

        val response = clientProvider.authFrontendClient()
            .callRpc(
                metadata = null,
                analytics = transport,
                methodName = "get_auth_url",
                input = GetAuthUrlCall(
                    providerType = providerType,
                    domain = domain
                )
            )

        val responseWriters = logger.writers.values.filter { it.minLevel() <= LogLevel.Debug }
        val responseMessage = "Getting auth URL result: $response"
        responseWriters.forEach { it.log("ObleBexServiceImpl", responseMessage, null) }

        return when (response) {
            is Failure -> response
            is Success -> {
                val output = response.value
                Success(AuthUrlResult(output.getAuthUrl(), output.getOauth2Cookie()))
            }
        }
    }

    public suspend fun getUserCredentials(): Result<UserCredential> {
        // Fails early when the stored credentials are missing or are not user credentials, without
        // making any call.
        val credential = credentials.currentCredentials() as? UserCredential
            ?: return Failure(IllegalStateException("No user credentials found"))
        // The session call runs on the injected IO context, and its result is chained through the
        // handler and then normalised.
        val result = withContext(ioContext, CredentialSessionCall(this, credential))
        return result.andThen(SessionResultHandler(this)).normalize()
    }
}
