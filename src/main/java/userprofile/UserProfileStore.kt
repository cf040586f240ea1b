/*
 * Keeps the user's profile in step with the stored account session and edits it on the server. The
 * state flow maps each session state to profile data: a loaded user credential becomes a signed-in
 * profile, and anything else the anonymous one. The flow is shared eagerly in the given scope, so
 * it collects from construction and holds the anonymous profile until the first session value
 * arrives. Edits run on the io context through action objects, and refresh asks the auth service
 * for fresh credentials.
 */
package userprofile

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import app.result.Result
import kotlin.coroutines.CoroutineContext
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * The user's profile: read from the stored credential, edited on the server (name, birth date), and refreshed from it.
 */
@OptIn(ExperimentalTime::class)
class UserProfileStore(
    val clientRegistry: ClientRegistry,
    val credentialsGenerator: AnonCredentialsGenerator,
    val analytics: Analytics,
    val authService: AuthServiceImpl,
    val credentialsRepository: AccountSessionStore,
    val scope: CoroutineScope,
    val ioContext: CoroutineContext,
) {
    /** Loading and anonymous credentials both read as the anonymous profile. */
    val state = ProfileState(
        credentialsRepository.sessionState
            .map { credentialState ->
                when (val credential = (credentialState as? LoadedCredential)?.credential) {
                    is UserCredential -> LoggedInUserProfileData(
                        credential.givenName, credential.familyName, credential.email,
                        credential.profileImage, credential.birthDate, credential.xUserName,
                    )
                    else -> AnonUserProfile
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, AnonUserProfile)
    )

    /** Reloads the user (and subscriptions) from the server into the stored credential. */
    val remote = Remote()

    /**
     * Null names are passed on as they are. The action receives this store and runs in the io
     * context's coroutine scope.
     */
    suspend fun editUser(firstName: String?, lastName: String?): Result<Any> =
        withContext(ioContext) { EditUserAction(this@UserProfileStore, firstName, lastName).invoke(this) }

    suspend fun setBirthDate(birthDate: Instant): Result<Any> =
        withContext(ioContext) { SetBirthDateAction(this@UserProfileStore, birthDate).invoke(this) }

    class ProfileState(val flow: StateFlow<UserProfileData>)

    inner class Remote {
        /**
         * Returns the auth service's result directly, without switching to the io context.
         */
        suspend fun refresh(): Result<UserCredential> = authService.getUserCredentials()
    }
}
