/*
 * Wraps a name edit as a suspendable action taking a CoroutineScope: invoke gets the auth frontend
 * client from the store's registry and hands EditUserCoroutine to executeRpc with the store's
 * credentials generator and analytics.
 */
package userprofile

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import rpc.executeRpc

class EditUserAction(
    private val userProfileStore: UserProfileStore,
    val firstName: String?,
    val lastName: String?,
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * The edit runs through executeRpc under the "edit_user" operation name.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> =
        userProfileStore.clientRegistry.authFrontendClient().executeRpc(
            userProfileStore.credentialsGenerator,
            userProfileStore.analytics,
            "edit_user",
        ) { EditUserCoroutine(firstName, lastName).invoke(it) }
}
