package app.login

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.X_2
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsRouter
import app.auth.client.CreateSessionResult
import app.auth.client.ExternalProvider
import app.auth.client.MfaDeviceType
import app.auth.client.SessionStatus
import app.auth.client.UserCredential
import app.auth.methods.LoginMethod
import app.auth.repository.AuthService
import app.logging.LogLevel
import app.logging.Logger2
import ai.x.navigation.LoginArgs
import app.resources.ResourceProvider
import app.result.Failure
import app.result.Result
import app.result.Success
import app.session.SessionHandler
import app.util.time.formatRelativeTime
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import d5.n_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrokLoginComponent(
    private val componentContext: ComponentContext,
    args: LoginArgs,
    private val host: X_2,
    private val authRepository: AuthService,
    private val sessionHandler: SessionHandler,
    private val selectionHolder: LoginSelectionHolder,
    private val analytics: Analytics,
    private val router: AnalyticsRouter,
    mainContext: CoroutineContext,
    private val resourceProvider: ResourceProvider,
) : LoginComponent, ComponentContext by componentContext {

    private val scope = coroutineScope(mainContext)
    private val stateFlow = MutableStateFlow(State(LoginState(), false, false, null, null))

    /**
     * This is a rendezvous channel, so each send suspends until a collector of events receives it.
     * That is why every send runs inside a scope coroutine or a suspend function.
     */
    val eventChannel by lazy { Channel<LoginEvent>() }

    override val state: StateFlow<State>
        get() = stateFlow

    override val events: Flow<LoginEvent>
        get() = eventChannel.receiveAsFlow()

    init {
        trackEvent(event = AnalyticsEvent.AUTH_LOGIN_SHOWN, parameters = emptyMap())
        // At startup there is no account token yet. One exists only after an ExistingAccount
        // result.
        loadArgs(args = args, accountToken = null)
        val backCallback = I1_2.b(::onSkip)
        componentContext.backHandler.register(backCallback)
        // Sessions that arrive outside this screen's own calls go through the same path as
        // sessions created here, for as long as the scope lives.
        scope.launch { authRepository.pendingSessions.collect { session -> handleSession(session) } }
        scope.launch {
            stateFlow.collect { state ->
                backCallback.isEnabled = state.existingSignInMethods == null && state.mfa == null
            }
        }
        val lifecycle = componentContext.lifecycle
        // Closing ends the receiveAsFlow collectors. Any send made after destroy fails instead of
        // suspending forever.
        lifecycle.doOnDestroy { eventChannel.close() }
    }

    private val googleClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    fun loadArgs(
        args: LoginArgs,
        accountToken: String?,
    ) {
        stateFlow.update {
            val login = it.login
            it.copy(login = login.copy(selection = selectionHolder.selection, args = args))
        }
        val code = args.code
        // A code and an error in the same args are both handled independently. The exchange runs
        // in the background while the error is shown at once.
        if (code != null)
            scope.launch {
                when (
                    val result =
                        authRepository.exchangeCodeForAccessTokens(
                            code = code,
                            verifier = args.state,
                            accountToken = accountToken,
                        )
                ) {
                    is Success -> handleCreateSessionResult(result.value)
                    is Failure -> {
                        clearMessage()
                        eventChannel.send(LoginEvent.LoginFailed)
                    }
                }
            }
        val error = args.error
        if (error != null) {
            stateFlow.update { val l = it.login; it.copy(login = l.copy(error = error)) }
            scope.launch { eventChannel.send(LoginEvent.ShowError(error)) }
        }
    }

    suspend fun loadMfaDevices(session: UserCredential): Result<Unit> {
        Logger2.log(LogLevel.Debug, "GrokLoginComponent", "Handling pending session ${session.userId}")
        stateFlow.update { it.copy(isLoading = true) }
        val outcome: Result<Unit> =
            when (val result = authRepository.getMfaDevices()) {
                is Failure -> result
                is Success -> {
                    val devices = result.value
                    if (devices.isNotEmpty()) {
                        stateFlow.update { state ->
                            state.copy(
                                isLoading = false,
                                mfa =
                                    MFA(
                                        options =
                                            devices.map { device ->
                                                MfaOption(
                                                    id = device.id,
                                                    title = device.name,
                                                    lastUseRelativeDate =
                                                        device.lastUsedAt?.let { lastUsedAt ->
                                                            formatRelativeTime(
                                                                lastUsedAt,
                                                                resourceProvider.context.resources,
                                                                resourceProvider.clock,
                                                            )
                                                        },
                                                    isKey = device.type == MfaDeviceType.WebAuthn,
                                                    selected = false,
                                                    value = "",
                                                )
                                            },
                                        selectedOption = null,
                                        code = null,
                                    ),
                            )
                        }
                        // A single non-key device is selected right away
                        val options = stateFlow.value.mfa?.options
                        // Only one device that is not a key is chosen automatically, which also
                        // requests its challenge. Several devices, or a security key, wait for the
                        // user to choose.
                        if (options != null && options.size == 1 && !options.first().isKey)
                            selectMfaOption(options.first())
                    } else {
                        // An empty device list still ends the MFA load successfully. The state
                        // holds an empty option list and the NoMfaDevices event tells the UI.
                        stateFlow.update {
                            it.copy(
                                isLoading = false,
                                mfa = MFA(options = emptyList(), selectedOption = null, code = null),
                            )
                        }
                        Logger2.log(
                            LogLevel.Error,
                            "GrokLoginComponent",
                            "No MFA devices found for user ${session.userId}",
                        )
                        eventChannel.send(LoginEvent.NoMfaDevices)
                    }
                    // Reaching here means the device request itself succeeded, whether or not any
                    // devices came back.
                    Success(Unit)
                }
            }
        // Only a failed device request clears loading here, because the success paths already
        // cleared it in their own updates.
        if (outcome is Failure) {
            stateFlow.update { it.copy(isLoading = false) }
            Logger2.log(
                LogLevel.Error,
                "GrokLoginComponent",
                "Failed to load MFA devices",
                outcome.error,
            )
            eventChannel.send(LoginEvent.MfaDevicesUnavailable)
        }
        return outcome
    }

    override fun onExistingMethodsDismissed() {
        trackEvent(event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_DISMISSED, parameters = emptyMap())
        clearMessage()
        stateFlow.update { it.copy(existingSignInMethods = null) }
    }

    suspend fun onGoogleResult(response: GetCredentialResponse, accountToken: String?) {
        val credential = response.credential
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                handleGoogleIdToken(credential.data, response, accountToken)
            }
            // A custom credential of any other type returns without an event or a log entry.
            return
        }
        // Only credentials that are not CustomCredential reach this failure path.
        Logger2.log(
            LogLevel.Error,
            "GrokLoginComponent",
            "Unexpected type of credential",
        )
        clearMessage()
        eventChannel.send(LoginEvent.LoginFailed)
    }

    override fun onMfaSubmit() {
        stateFlow.update { it.copy(isLoading = true) }
        val mfa = stateFlow.value.mfa ?: return
        scope.launch {
            // A null option id or code is passed to the repository unchanged.
            when (authRepository.verifyMfa(mfa.selectedOption?.id, mfa.code)) {
                is Success -> completeLogin()
                is Failure -> {
                    stateFlow.update { it.copy(isLoading = false) }
                    eventChannel.send(LoginEvent.LoginFailed)
                }
            }
        }
    }

    override fun clearMfaSelection() {
        stateFlow.update { it.copy(mfa = it.mfa?.copy(selectedOption = null)) }
    }

    override fun onProviderLogin(provider: ExternalProvider, loginHint: String?) {
        val providerName =
            when (provider) {
                ExternalProvider.X -> "nativeX"
                ExternalProvider.SSO -> "sso"
            }
        trackEvent(event = AnalyticsEvent.AUTH_LOGIN_TAPPED, parameters = mapOf("provider" to providerName))
        scope.launch { eventChannel.send(LoginEvent.OpenProviderLogin(provider, loginHint)) }
    }

    override fun onCredentialResult(
        request: n_2,
        response: GetCredentialResponse?,
        exception: Exception?,
    ) {
        scope.launch {
            // The Google flow continues only with a response and no exception. Any other
            // combination, including both null, counts as a failed login.
            if (response != null && exception == null) {
                onGoogleResult(response, null)
            } else {
                clearMessage()
                eventChannel.send(LoginEvent.LoginFailed)
            }
        }
    }

    /** Handle [GoogleIdTokenCredential] */
    suspend fun handleGoogleIdToken(data: Bundle, response: GetCredentialResponse, accountToken: String?) {
        try {
            val idToken = GoogleIdTokenCredential.createFrom(data).idToken
            when (val result = authRepository.createSession(idToken, accountToken)) {
                is Success -> {
                    // Kept so the credential can be sent again when a new account is created
                    stateFlow.update {
                        val l = it.login
                        it.copy(login = l.copy(credentialResponse = response))
                    }
                    handleCreateSessionResult(result.value)
                }
                is Failure -> {
                    // A failure that yields a login hint sends the user to SSO login with that
                    // hint instead of showing an error.
                    val loginHint = F1_2.N(result.error)
                    if (loginHint != null) {
                        onProviderLogin(ExternalProvider.SSO, loginHint)
                    } else {
                        clearMessage()
                        eventChannel.send(LoginEvent.LoginFailed)
                    }
                }
            }
        } catch (e: GoogleIdTokenParsingException) {
            Logger2.log(
                LogLevel.Error,
                "GrokLoginComponent",
                "Received an invalid google id token response",
                e,
            )
            clearMessage()
            eventChannel.send(LoginEvent.LoginFailed)
        }
    }

    suspend fun completeLogin() {
        // A failed finalize sends no event and logs nothing. AUTH_SUCCESS is tracked only on
        // success.
        when (authRepository.finalizeLogin()) {
            is Failure -> {}
            is Success -> {
                val provider = stateFlow.value.login.provider
                // The provider parameter is present only when a login button set it, for example
                // "email" or "google".
                val parameters = if (provider != null) mapOf("provider" to provider) else emptyMap()
                trackEvent(event = AnalyticsEvent.AUTH_SUCCESS, parameters = parameters)
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent, parameters: Map<String, String>) {
        val referrer = stateFlow.value.login.args?.referrer
        // A referrer from the args is written last, so it replaces any "referrer" key the caller
        // passed. LinkedHashMap keeps the caller's keys in their given order.
        val eventParameters = LinkedHashMap<String, String>()
        eventParameters.putAll(parameters)
        if (referrer != null) {
            eventParameters["referrer"] = referrer.toString()
        }
        analytics.log(event = event, parameters = eventParameters)
    }

    fun clearMessage() {
        stateFlow.update {
            val l = it.login
            // All login progress flags and the current selection are reset together. Every failure
            // path relies on this to return the buttons to idle.
            it.copy(login = l.copy(isEmailLoading = false, selection = null, isCredentialLoading = false))
        }
    }

    override fun onCodeEntered(code: String) {
        stateFlow.update { state ->
            val mfa = state.mfa
            state.copy(
                mfa = mfa?.copy(selectedOption = mfa.selectedOption?.copy(value = code), code = code)
            )
        }
    }

    override fun onSkip() {
        trackEvent(event = AnalyticsEvent.AUTH_SKIP_TAPPED, parameters = emptyMap())
        // The shared selection is cleared before leaving, so a later login screen does not start
        // with a stale choice.
        selectionHolder.selection = null
        host.Y.invoke()
    }

    override fun onCreateNewAccount() {
        trackEvent(
            event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_CREATE_NEW_ACCOUNT_TAPPED,
            parameters = emptyMap(),
        )
        // The state before the update still holds the credential to send again
        val previousState =
            stateFlow.getAndUpdate {
                val l = it.login
                it.copy(login = l.copy(credentialResponse = null), existingSignInMethods = null)
            }
        // With no existing-methods state there is no account token to pass, so nothing is sent
        // again.
        val existingSignInMethods = previousState.existingSignInMethods ?: return
        scope.launch {
            // Sending the saved credential again with the account token from the dialog asks the
            // server to create a new account rather than return ExistingAccount again.
            previousState.login.credentialResponse?.let { response ->
                onGoogleResult(response, existingSignInMethods.accountToken)
            }
        }
    }

    suspend fun handleCreateSessionResult(result: CreateSessionResult) {
        when (result) {
            is CreateSessionResult.SessionCreated -> handleSession(result.session)
            is CreateSessionResult.ExistingAccount -> {
                stateFlow.update {
                    it.copy(existingSignInMethods = ExistingLoginMethods(result.methods, result.accountToken))
                }
                trackEvent(event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_SHOWN, parameters = emptyMap())
            }
        }
    }

    override fun resetLogin() {
        selectionHolder.selection = null
        // Reset clears the login and MFA state but keeps existingSignInMethods and isLoading as
        // they are.
        stateFlow.update { it.copy(login = LoginState(), mfa = null) }
    }

    suspend fun handleSession(session: UserCredential) {
        // The selection is cleared before the session is handled, whichever status follows.
        selectionHolder.selection = null
        sessionHandler.handle(session)
        when (session.status) {
            SessionStatus.MfaRequired -> {
                clearMessage()
                loadMfaDevices(session)
            }
            SessionStatus.Authenticated -> completeLogin()
            else -> {
                // Any status other than MfaRequired or Authenticated is treated as a failed login.
                clearMessage()
                val message = "Unexpected session status: ${session.status}"
                Logger2.log(LogLevel.Error, "GrokLoginComponent", message)
                eventChannel.send(LoginEvent.LoginFailed)
            }
        }
    }

    override fun selectMfaOption(option: MfaOption) {
        stateFlow.update {
            // The stored option is a copy marked selected. The option list itself keeps selected =
            // false.
            it.copy(mfa = it.mfa?.copy(selectedOption = option.copy(selected = true)))
        }
        // The challenge result is not checked here, and the selection stays in place either way.
        scope.launch { authRepository.requestMfaChallenge(option.id) }
    }

    override fun onEmailLogin() {
        trackEvent(
            event = AnalyticsEvent.AUTH_LOGIN_TAPPED,
            parameters = mapOf("provider" to "email"),
        )
        stateFlow.update { val l = it.login; it.copy(login = l.copy(provider = "email", isEmailLoading = true)) }
        scope.launch { eventChannel.send(LoginEvent.OpenEmailLogin) }
    }

    override fun onExistingMethodSelected(method: LoginMethod) {
        trackEvent(
            event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_TAPPED,
            parameters = mapOf("method" to method.name),
        )
        clearMessage()
        // The dialog is dismissed before the chosen method starts, so the back callback is
        // re-enabled for that flow.
        stateFlow.update { it.copy(existingSignInMethods = null) }
        when (method) {
            LoginMethod.Email -> onEmailLogin()
            LoginMethod.X -> onProviderLogin(ExternalProvider.X, null)
            LoginMethod.Google -> onGoogleLogin()
        }
    }

    override fun onGoogleLogin() {
        trackEvent(
            event = AnalyticsEvent.AUTH_LOGIN_TAPPED,
            parameters = mapOf("provider" to "google"),
        )
        stateFlow.update { val l = it.login; it.copy(login = l.copy(provider = "google")) }
        val googleIdOption =
            GetGoogleIdOption.Builder().run {
                // All Google accounts on the device are offered, not only ones that have already
                // authorized this app.
                setFilterByAuthorizedAccounts(false)
                setServerClientId(googleClientId)
                build()
            }
        requestCredential(option = googleIdOption)
    }

    fun requestCredential(option: CredentialOption) {
        // isCredentialLoading stays true until clearMessage runs on a failure path.
        stateFlow.update { val l = it.login; it.copy(login = l.copy(isCredentialLoading = true)) }
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        // The UI performs the credential request and reports back through onCredentialResult.
        scope.launch { eventChannel.send(LoginEvent.RequestCredential(request)) }
    }
}
