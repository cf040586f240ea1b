/*
 * Passes a credential to the service's credentials store through syncSession.
 */
package oblebex

import app.auth.AuthServiceImpl
import app.auth.client.UserCredential

internal suspend fun AuthServiceImpl.storeCredential(credential: UserCredential) {
    credentials.syncSession(credential)
}
