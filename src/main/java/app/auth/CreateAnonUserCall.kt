/*
 * Registers an anonymous user in two requests. The public key is compressed with secp256k1 and
 * sent to CreateAnonUser, and the anon user id that comes back is then used to request a
 * challenge.
 */
package app.auth

import anonuser.CreateChallengeRequest
import anonuser.CreateChallengeResponse
import selbetra.AuthFrontendClient
import selbetra.CreateAnonUserRequest
import fr.acinq.secp256k1.Secp256k1
import okio.ByteString
import okio.ByteString.Companion.toByteString

class CreateAnonUserCall(private val publicKey: ByteString) : suspend (AuthFrontendClient) -> Pair<CreateChallengeResponse, String> {
    override suspend fun invoke(client: AuthFrontendClient): Pair<CreateChallengeResponse, String> {
        val pub =
            Secp256k1.pubKeyCompress(publicKey.toByteArray()).toByteString()
        val anonUserId =
            client.CreateAnonUser().execute(request = CreateAnonUserRequest(pub))

        // The id is paired with the challenge response, and the challenge request sends empty
        // bytes as its second field.
        return client.CreateAnonUserChallenge()
            .execute(request = CreateChallengeRequest(anonUserId.anon_user_id, ByteString.EMPTY)) to anonUserId.anon_user_id
    }
}
