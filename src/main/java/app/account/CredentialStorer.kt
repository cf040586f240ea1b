/*
 * Saves a credential as the single Android account of the store's account type and publishes it to
 * the session state. store sets the in-memory state first, then removes every existing account of
 * that type, then adds one account carrying the credential. A null credential therefore only
 * clears the stored accounts. Anonymous fields are written under the keys CredentialLoader reads
 * back, and user credentials are written through saveSession.
 */
package app.account

import android.accounts.Account
import app.auth.client.AnonCredentials
import app.auth.client.ClientConfig
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import logging.Logger

@OptIn(ExperimentalTime::class)
class CredentialStorer(
    private val repository: AccountSessionStore,
    private val credential: ClientConfig?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store()

    suspend fun store() {
        // The state is set before any AccountManager call, so readers see the new credential even
        // when saving it fails.
        repository.sessionState.value = LoadedCredential(credential)
        // Removing all accounts first leaves only the account added below, which matters because
        // the loader reads just the first one.
        repository.accountManager.getAccountsByType(repository.accountType).forEach {
            repository.accountManager.removeAccountExplicitly(it)
        }
        when (val current = credential) {
            is AnonCredentials -> {
                val account =
                    Account(repository.appName.value, repository.accountType)
                try {
                    if (repository.accountManager.addAccountExplicitly(account, null, null)) {
                        repository.accountManager.setUserData(account, "userId", current.userId)
                        repository.accountManager.setUserData(
                            account,
                            "challenge",
                            current.challenge
                        )
                        repository.accountManager.setUserData(
                            account,
                            "signature",
                            current.signature
                        )
                        // The expiry is stored as decimal epoch milliseconds, the form the loader
                        // parses from timestamp_millis.
                        repository.accountManager.setUserData(
                            account,
                            "timestamp_millis",
                            current.expiryTime.toEpochMilliseconds().toString()
                        )
                        Logger.d {
                            "CredentialRepositoryImpl: storeCredential: ${account.type} ${account.name}"
                        }
                    } else {
                        Logger.e { "Failed to add anon account" }
                    }
                } catch (e: SecurityException) {
                    // When the account can't be added for lack of permission, the published state
                    // falls back to no credential.
                    Logger.i(throwable = e) { "Failed to add anon account due to security exception" }
                    repository.sessionState.value = LoadedCredential(null)
                }
            }

            is UserCredential -> {
                // The name is the email, else "@" plus xUserName, else displayName, then trimmed,
                // with a fixed fallback when the result is blank. An email of "" with xUserName
                // "alice" gives "@alice", while an email of only spaces passes the first check,
                // trims to blank and takes the fallback.
                val account = Account(
                    (current.email?.takeIf(String::isNotEmpty)
                        ?: current.xUserName?.takeIf(String::isNotEmpty)?.let { "@$it" }
                    ?: current.displayName)
                .trim()
                .takeIf { it.isNotEmpty() }
                ?: "Grok",
                    repository.accountType,
                )
                try {
                    if (repository.accountManager.addAccountExplicitly(account, null, null)) {
                        repository.saveSession(account, current)
                        Logger.d {
                            "CredentialRepositoryImpl: storeCredential: ${account.type} ${account.name}"
                        }
                    } else {
                        Logger.e { "Failed to add user account" }
                    }
                } catch (e: SecurityException) {
                    Logger.i(throwable = e) { "Failed to add user account due to security exception" }
                    // Unlike the anonymous case, the user credential stays published even though
                    // no account was saved.
                    repository.sessionState.value = LoadedCredential(current)
                }
            }

            null -> Unit
        }
    }
}
