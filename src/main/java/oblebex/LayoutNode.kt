package oblebex

import app.auth.client.UserCredential

/**
 * Stores the credential through the session sync rather than writing it locally.
 */
internal suspend fun ObleBexServiceImpl.storeCredential(credential: UserCredential) {
    credentials.syncSession(credential)
}
