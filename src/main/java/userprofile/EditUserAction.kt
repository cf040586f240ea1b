package userprofile

import app.auth.authServiceInterceptor
import app.result.Result
import app.result.ensureSuccess
import kotlinx.coroutines.CoroutineScope

class EditUserAction(
    private val useCase: ConfigHolder,
    val firstName: String?,
    val lastName: String?,
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * The edit runs through authServiceInterceptor under the "edit_user" operation name, and
     * ensureSuccess turns its outcome into the returned Result.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = ensureSuccess(
        authServiceInterceptor(
            authFrontendClient = useCase.clientRegistry.authFrontendClient,
            credentialsGenerator = useCase.credentialsGenerator,
            analytics = useCase.analytics,
            operation = "edit_user",
            parameter = EditUserCoroutine(firstName, lastName)
        )
    )
}
