/*
 * Runs anonymous-credential generation against a fake gRPC client whose first CreateAnonUser call
 * fails. It then checks the stored credential, its signature, the analytics trail, and that a
 * second run reuses the credential without calling again.
 */
package app.auth

import anonuser.CreateChallengeResponse
import anonuser.CreateAnonUserResponse
import app.account.getCredential
import app.auth.client.AnonCredentials
import fr.acinq.secp256k1.Secp256k1
import java.io.IOException
import java.security.MessageDigest
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selbetra.CreateAnonUserRequest
import testing.AuthFixture
import testing.FakeGrpcClient

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class AnonCredentialsGeneratorTest {
    @Test
    fun newUserGetsSignedAnonymousCredentialsStoredAfterARetry() = runBlocking {
        var attempts = 0
        var publicKey = ByteString.EMPTY
        val challenge = "challenge-1".encodeUtf8()
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            when (path) {
                "/selbetra.AuthFrontend/CreateAnonUser" -> {
                    // Only the first attempt throws; later attempts record the public key that was
                    // sent and answer with a user ID.
                    if (++attempts == 1) throw IOException("offline")
                    publicKey = (request as CreateAnonUserRequest).user_public_key
                    CreateAnonUserResponse("anon-1")
                }
                "/selbetra.AuthFrontend/CreateAnonUserChallenge" -> CreateChallengeResponse(challenge, null)
                else -> error(path)
            }
        })

        fixture.generator.generateWithRetry(0, 3, 1L)

        val stored = fixture.store.getCredential() as AnonCredentials
        assertEquals("anon-1", stored.userId)
        // Exactly one retry followed the failed attempt.
        assertEquals(2, attempts)
        // The stored challenge is the Base64 of the challenge bytes the server returned.
        assertEquals(challenge.base64(), stored.challenge)
        // The challenge's SHA-256 is signed with the key whose (compressed) public half was sent.
        val hash = MessageDigest.getInstance("SHA-256").digest(challenge.toByteArray())
        // decodeBase64 gives null for text that is not Base64, which would fail here through the
        // !!.
        assertTrue(Secp256k1.verify(stored.signature.decodeBase64()!!.toByteArray(), hash, publicKey.toByteArray()))
        // The failed attempt logs start, error and AUTH_ERROR, and the retry logs
        // CREDENTIALS_MISSING and start again; the order is part of the check.
        assertEquals(listOf("CREDENTIALS_MISSING", "grpc_create_anon_user_start", "grpc_create_anon_user_error", "AUTH_ERROR",
            "CREDENTIALS_MISSING", "grpc_create_anon_user_start"), fixture.analytics.events)

        // Stored credentials that have not expired are kept: no further call.
        fixture.generator.generateWithRetry(0, 3, 1L)
        // The count is still two, so the stored credential was reused.
        assertEquals(2, attempts)
    }
}
