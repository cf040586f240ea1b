package userprofile

import app.auth.authServiceInterceptor
import app.result.Result
import app.result.ensureSuccess
import datetime.DateTime
import kotlinx.coroutines.CoroutineScope

class SetBirthDateAction(
    private val useCase: ConfigHolder,
    private val birthDate: DateTime,
) : suspend (CoroutineScope) -> Result<Any> {
    /**
     * Same interceptor path as the edit action, with operation "set_birth_date"; the scope
     * argument is not used by this action.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any> = ensureSuccess(
        authServiceInterceptor(
            authFrontendClient = useCase.clientRegistry.authFrontendClient,
            credentialsGenerator = useCase.credentialsGenerator,
            analytics = useCase.analytics,
            operation = "set_birth_date",
            parameter = SetBirthDateCoroutine(birthDate)
        )
    )
}
