package common

import app.account.AccountSessionStore
import app.account.config
import app.auth.client.UserCredential

/** A user is signed in with an account (UserCredential); anonymous and signed-out users are not. */
fun AccountSessionStore.isLoggedIn(): Boolean = config is UserCredential
