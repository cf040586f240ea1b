/*
 * Builds a full user credential on ioContext from three lookups: the user record, a URL for the
 * profile image, and the subscriptions. A failed user fetch is returned unchanged, and a blank
 * user id throws. A failed image lookup or subscriptions call does not fail the profile; each
 * falls back to a default. The resolved values are then merged with the session fields of the
 * credential that was passed in.
 */
package oblebex

import app.auth.client.UserCredential
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import melbedor.GetSubscriptionsRequest
import melbedor.GetSubscriptionsResponse
import kotlinx.coroutines.withContext
import logging.Logger
import app.result.Failure
import app.result.Result
import app.result.Success
import app.auth.AuthServiceImpl
import rpc.executeRpc

@OptIn(ExperimentalTime::class)
internal suspend fun AuthServiceImpl.getFullUserProfile(
    credential: UserCredential
): Result<UserCredential> = withContext(ioContext) {
    // Each RPC gets anonCredentialsGenerator.get(), analytics and a call name.
    val userResult = clientProvider.authFrontendClient().executeRpc(
        anonCredentialsGenerator.get(),
        analytics,
        "get_user"
    ) { client -> client.GetUser().execute(Unit) }

    val user = when (userResult) {
        is Failure -> return@withContext userResult
        is Success -> userResult.value
    }

    Logger.d("ObleBexServiceImpl") { "getFullUserProfile user: $user" }

    // error() throws IllegalStateException rather than returning a Failure, so callers get an
    // exception here.
    if (user.userId.isBlank()) {
        error("User ID is null")
    }
    val profileImageAssetId = user.profileImage
    // Asset paths under "users/" are served directly, other ids are resolved through the file metadata.
    val profileImageUrl = if (profileImageAssetId.startsWith("users/")) {
        "https://assets.vendor.example/$profileImageAssetId"
    } else if (profileImageAssetId.isBlank()) {
        // A blank asset id passes through unchanged, so no metadata lookup runs for a user without
        // an image.
        profileImageAssetId
    } else {
        // Any other id goes through fetchFileUri, and if that fails the unresolved id itself
        // becomes profileImage.
        when (val fileUri = fetchFileUri(anonCredentialsGenerator.get(), profileImageAssetId)) {
            is Success -> fileUri.value
            is Failure -> user.profileImage
        }
    }

    Logger.d("ObleBexServiceImpl") { "getFullUserProfile profileImageUrl: $profileImageUrl" }

    val subscriptions = when (
        val subscriptionsResult = clientProvider.subscriptionsClient().executeRpc(
            anonCredentialsGenerator.get(),
            analytics,
            "get_subscriptions"
        ) { client -> client.GetSubscriptions().execute(GetSubscriptionsRequest()) }
    ) {
        is Success -> subscriptionsResult.value
        is Failure -> {
            Logger.e(null, subscriptionsResult.throwable) {
                "Failed to get subscriptions: ${subscriptionsResult.message}"
            }
            // A subscriptions failure is logged and replaced by a default-constructed response, so
            // the profile still succeeds.
            GetSubscriptionsResponse()
        }
    }

    Logger.d("ObleBexServiceImpl") { "getFullUserProfile Subscriptions: $subscriptions" }

    // Session id, token and status come from the passed credential, and every other field comes
    // from the fetched user.
    Success(
        UserCredential(
            userId = user.userId,
            sessionId = credential.sessionId,
            token = credential.token,
            sessionStatus = credential.sessionStatus,
            xUserName = user.xUsername,
            email = user.email,
            givenName = user.givenName,
            familyName = user.familyName,
            birthDate = user.birthDate?.toKotlinInstant(),
            profileImage = profileImageUrl,
            subscriptions = subscriptions
        )
    )
}
