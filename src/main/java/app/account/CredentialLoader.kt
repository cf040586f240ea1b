/*
 * Rebuilds the signed-in credential from the first Android account of the store's account type and
 * publishes it into the store's session state. The stored user data picks the shape: token plus
 * userId gives a UserCredential, challenge plus userId gives AnonCredentials, and anything else
 * gives null. The result replaces the state only while it is still Loading, so a credential that
 * another writer has already published is kept.
 */
package app.account

import app.auth.client.AnonCredentials
import app.auth.client.LoadedCredential
import app.auth.client.Loading
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import melbedor.GetSubscriptionsResponse
import okio.ByteString.Companion.decodeBase64
import java.io.IOException

@OptIn(ExperimentalTime::class)
class CredentialLoader(
    private val repository: AccountSessionStore,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and invoking the instance just runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val accounts = repository.accountManager.getAccountsByType(repository.accountType)
        val credential = if (accounts.isEmpty()) {
            null
        } else {
            // Only the first account of the type is read, and any others are ignored.
            val account = accounts.first()

            Logger.d {
                "CredentialRepositoryImpl: getCredentials: ${account.type} ${account.name}"
            }
            val token = repository.accountManager.getUserData(account, "token")
            val userId = repository.accountManager.getUserData(account, "userId")
            val challenge = repository.accountManager.getUserData(account, "challenge")
            // The token is checked first, so an account that holds a token, a challenge and a
            // userId loads as a user credential.
            if (token != null && userId != null) {
                val subscriptions: GetSubscriptionsResponse = try {
                    // A missing key, or text that decodeBase64 rejects, yields null and falls back
                    // to an empty response; only an IOException from ADAPTER.decode reaches the
                    // catch.
                    repository.accountManager.getUserData(account, "subscriptions")
                        ?.decodeBase64()
                        ?.let { GetSubscriptionsResponse.ADAPTER.decode(it) }
                        ?: GetSubscriptionsResponse()
                } catch (e: IOException) {
                    Logger.e(throwable = e) { "Failed to decode subscriptions" }
                    GetSubscriptionsResponse()
                }
                // A missing sessionId becomes an empty string and does not block the user
                // credential.
                val sessionId = repository.accountManager.getUserData(account, "sessionId") ?: ""
                Logger.d {
                    "CredentialRepositoryImpl: getCredentialsSubscriptions: $subscriptions"
                }
                // valueOf needs the stored sessionStatus to match a ProfileTier constant name
                // exactly, and a missing value maps to InvalidStatus. birthDate holds epoch
                // milliseconds, so "86400000" is one day after the epoch and non-numeric text
                // gives null.
                UserCredential(
                    userId = userId,
                    sessionId = sessionId,
                    token = token,
                    sessionStatus = repository.accountManager.getUserData(
                        account,
                        "sessionStatus"
                    )?.let { ProfileTier.valueOf(it) } ?: ProfileTier.InvalidStatus,
                    xUserName = repository.accountManager.getUserData(account, "xUserName"),
                    email = repository.accountManager.getUserData(account, "email"),
                    givenName = repository.accountManager.getUserData(account, "givenName"),
                    familyName = repository.accountManager.getUserData(account, "familyName"),
                    birthDate = repository.accountManager.getUserData(account, "birthDate")
                        ?.toLongOrNull()
                        ?.let { Instant.fromEpochMilliseconds(it) },
                    profileImage = repository.accountManager.getUserData(account, "profileImage"),
                    subscriptions = subscriptions,
                )
            } else if (challenge != null && userId != null) {
                // A missing timestamp falls back to 0, which makes the expiry the epoch instant,
                // while non-numeric text makes toLong throw.
                val timestamp = repository.accountManager.getUserData(
                    account,
                    "timestamp_millis"
                )?.toLong() ?: 0
                AnonCredentials(
                    userId = userId,
                    challenge = challenge,
                    signature = repository.accountManager.getUserData(account, "signature") ?: "",
                    expiryTime = Instant.fromEpochMilliseconds(timestamp),
                )
            } else {
                null
            }
        }
        // Only the first load replaces the loading state; an already loaded state is kept.
        do {
            // compareAndSet fails and the loop retries if another writer changed the state after
            // this read, so this load never overwrites a concurrent store.
            val previous = repository.sessionState.value
            val next = when (previous) {
                is Loading -> LoadedCredential(credential)
                is LoadedCredential -> previous
            }
        } while (!repository.sessionState.compareAndSet(previous, next))
    }
}
