package userprofile

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import rpc.executeRpc

class EditUserAction(
    private val useCase: UserProfileStore,
    val firstName: String?,
    val lastName: String?,
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * The edit runs through executeRpc under the "edit_user" operation name.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> =
        useCase.clientRegistry.authFrontendClient().executeRpc(
            useCase.credentialsGenerator,
            useCase.analytics,
            "edit_user",
        ) { EditUserCoroutine(firstName, lastName).invoke(it) }
}
