/*
 * Makes sure an anonymous session exists: it reads the stored credential and, when none is stored
 * or an anonymous one has expired, asks the auth service to create an anonymous user and syncs the
 * result into the session store. Each failure is reported to analytics with the error text
 * base64-encoded and the current user id attached. After that it retries with a growing delay
 * until the attempt limit is reached.
 */
package app.auth

import android.content.Context
import app.account.AccountSessionStore
import app.account.getCredential
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.auth.client.AnonCredentials
import app.auth.client.UserCredential
import app.result.Failure
import app.result.Success
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8

class AnonCredentialsGenerator(
    val context: Context,
    val credentialsStore: AccountSessionStore,
    val analytics: Analytics,
    val authService: AuthServiceImpl,
    val mainDispatcher: CoroutineContext,
    val ioDispatcher: CoroutineContext,
) {

    /**
     * Example with attempt 0, maxRetries 3 and delayMillis 500: it waits 1000 ms, then 2000 ms,
     * and gives up after the third failed creation. Even the first wait is double the delay passed
     * in.
     */
    @OptIn(ExperimentalTime::class)
    suspend fun generateWithRetry(
        attempt: Int,
        maxRetries: Int,
        delayMillis: Long
    ) {
        // A null credential and an anonymous credential whose expiry time is already in the past
        // both trigger generation; any other credential type is kept.
        val userCredential = credentialsStore.getCredential()
        val isLimitedAnonUser = userCredential
            ?.let {
                (it as? AnonCredentials)
                    ?.expiryTime
                    ?.let { expiryTime -> expiryTime < Clock.System.now() }
            } ?: false

        if (userCredential == null) {
            analytics.track(AnalyticsEvent.CREDENTIALS_MISSING)
        }

        if (isLimitedAnonUser) {
            analytics.track(AnalyticsEvent.CREDENTIALS_EXPIRED)
        }

        // The two checks above never both fire, since an expired credential is non-null; either
        // one leads here.
        if (userCredential == null || isLimitedAnonUser) {
            when (val result = authService.createAnonUser()) {
                is Success -> {
                    credentialsStore.syncSession(result.value)
                    Logger.d { "$this - Anonymous credentials generated and stored." }
                }

                is Failure -> {
                    // The error is reported before the retry decision, so every failed attempt,
                    // including the last, emits its own AUTH_ERROR event.
                    handleAuthError(result)
                    // With attempt 0 and maxRetries 0 or 1, the first failure already ends the
                    // loop.
                    if (attempt >= maxRetries - 1) {
                        Logger.e { "Max retries ($maxRetries) reached. Failed to generate anonymous credentials." }
                        withContext(mainDispatcher) {
                        }
                        return
                    }

                    // The delay doubles before every retry.
                    Logger.d { "Retrying in ${delayMillis * 2} ms..." }
                    delay(delayMillis * 2)
                    // Each retry is a nested suspend call that carries the count and the doubled
                    // delay, so the depth grows with maxRetries.
                    return generateWithRetry(
                        attempt + 1,
                        maxRetries,
                        delayMillis * 2
                    )
                }
            }
            // Both outcomes return here, so the skip log below runs only when a valid credential
            // was found.
            return
        }

        Logger.d { "Credentials already exist, skipping generation." }
    }

    suspend fun handleAuthError(exception: Failure) {
        // The throwable's message is preferred, then the Failure's own message, then an empty
        // string, so the event always has an error value.
        val errorMessage = exception.throwable.message ?: exception.message ?: ""
        val base64ErrorMessage = withContext(ioDispatcher) {
            errorMessageAsBase64(errorMessage)
        }
        val props = mutableMapOf("error" to base64ErrorMessage)
        // The credential is read again at failure time; a regular user adds userId, an anonymous
        // one adds anonUserId, and null adds neither.
        when (val user = credentialsStore.getCredential()) {
            null -> {
            }

            is UserCredential -> props["userId"] =
                user.userId
            is AnonCredentials -> props["anonUserId"] =
                user.userId
        }
        analytics.track(AnalyticsEvent.AUTH_ERROR, props)
    }
}

/** The message as base64 of its UTF-8 bytes, as the auth error event carries it. */
private fun errorMessageAsBase64(message: String): String = message.encodeUtf8().base64()
