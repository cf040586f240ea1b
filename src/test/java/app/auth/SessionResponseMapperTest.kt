/*
 * Checks how SessionResponseMapper.toResult turns a CreateSessionV2Response into a Result. The
 * existing-email branch becomes ExistingAccount, and the created-session branch becomes
 * SessionCreated. A created session that lacks a usable cookie, an id or the session itself
 * becomes Failure. The helpers fill every other field of the messages with empty values, so each
 * assertion varies only the session id, status and cookie.
 */
package app.auth

import app.auth.client.CreateSessionResult
import app.auth.client.LoginMethod
import app.auth.proto.Session
import app.auth.proto.SessionStatus
import app.auth.proto.SignInMethod
import app.result.Failure
import app.result.Success
import auth.mgmt.CreateSessionResponse
import auth.mgmt.CreateSessionV2Response
import auth.mgmt.ExistingEmailSignInMethods
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionResponseMapperTest {
    /**
     * Only the id and status vary between calls. Every other positional field is fixed, so a
     * changed outcome can only come from id, status or cookie.
     */
    private fun session(id: String, status: SessionStatus) = Session(
        id, "u1", null, null, status, "", null, null, null, "", null, null, null, false,
        SignInMethod.SIGN_IN_METHOD_UNSPECIFIED, ByteString.EMPTY,
    )

    private fun created(session: Session?, cookie: String) =
        CreateSessionV2Response(CreateSessionResponse(session, cookie, emptyList(), ByteString.EMPTY), null, ByteString.EMPTY)

    @Test
    fun existingAccountKeepsOnlyTheMethodsTheAppOffersAndASessionNeedsCookieAndId() {
        // The unspecified method is expected to be dropped, while Google and X map to LoginMethod
        // values in the same order, next to the unchanged token.
        val existing = ExistingEmailSignInMethods(
            listOf(SignInMethod.SIGN_IN_METHOD_UNSPECIFIED, SignInMethod.SIGN_IN_METHOD_GOOGLE, SignInMethod.SIGN_IN_METHOD_X),
            "token-1", emptyList(), ByteString.EMPTY,
        )
        val account = SessionResponseMapper.toResult(CreateSessionV2Response(null, existing, ByteString.EMPTY))
        assertEquals(Success(CreateSessionResult.ExistingAccount(listOf(LoginMethod.Google, LoginMethod.X), "token-1")), account)

        val pending = SessionResponseMapper.toResult(created(session("s1", SessionStatus.SESSION_STATUS_PENDING), "cookie"))
        assertEquals("s1", ((pending as Success).value as CreateSessionResult.SessionCreated).session.sessionId)
        // A whitespace-only cookie, an empty session id and a missing session each give Failure,
        // even with a confirmed status. A pending session with both present still succeeds.
        assertTrue(SessionResponseMapper.toResult(created(session("s1", SessionStatus.SESSION_STATUS_CONFIRMED), " ")) is Failure)
        assertTrue(SessionResponseMapper.toResult(created(session("", SessionStatus.SESSION_STATUS_CONFIRMED), "cookie")) is Failure)
        assertTrue(SessionResponseMapper.toResult(created(null, "cookie")) is Failure)
    }
}
