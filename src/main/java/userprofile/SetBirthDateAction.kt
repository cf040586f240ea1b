/*
 * Sets the user's birth date as a suspendable action, like the name edit: invoke runs
 * SetBirthDateCoroutine through executeRpc on the auth frontend client under "set_birth_date".
 */
package userprofile

import app.result.Result
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import rpc.executeRpc

@OptIn(ExperimentalTime::class)
class SetBirthDateAction(
    private val userProfileStore: UserProfileStore,
    private val birthDate: Instant,
) : suspend (CoroutineScope) -> Result<Any> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any> =
        userProfileStore.clientRegistry.authFrontendClient().executeRpc(
            userProfileStore.credentialsGenerator,
            userProfileStore.analytics,
            "set_birth_date",
        ) { SetBirthDateCoroutine(birthDate).invoke(it) }
}
