/*
 * Runs the login screen by keeping one State flow that the UI reads, plus a channel of one-off
 * LoginAction events such as errors, credential requests and MFA notices. Each user action records
 * an analytics event, updates the Login part of the state and launches work in a scope tied to the
 * component's lifecycle. A Google ID token goes through handleGoogleIdToken and then
 * handleCreateSessionResult, which either stores the session or opens the existing-methods dialog,
 * and that dialog's choice leads back into a provider flow. A stored session then either loads MFA
 * devices when pending or completes the login when confirmed, and the back handler follows the
 * state so back only skips login outside the dialog and MFA steps.
 */
package app.login

import android.os.Bundle
import android.text.format.DateUtils
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.AnalyticsEvent
import app.auth.AuthServiceImpl
import app.auth.StartMfaVerificationAction
import app.auth.client.AuthProvider
import app.auth.client.CreateSessionResult
import app.auth.client.LoginMethod
import app.auth.client.MfaMethod
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import logging.LogLevel
import logging.Logger
import ai.x.navigation.LoginArgs
import app.result.Failure
import app.result.Result
import app.result.Success
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnStart
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlin.coroutines.CoroutineContext
import kotlin.time.ExperimentalTime
import oblebex.listMfaDevices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalTime::class)
class GrokLoginComponent(
    private val componentContext: ComponentContext,
    args: LoginArgs,
    internal val host: () -> Unit,
    internal val authRepository: AuthServiceImpl,
    internal val sessionHandler: AccountSessionStore,
    internal val sessionCookieStorage: SessionCookieStorage,
    internal val analytics: Analytics,
    internal val featureConfigRepository: FeatureConfigRepositoryImpl,
    mainContext: CoroutineContext,
) : LoginComponent, ComponentContext by componentContext {

    /**
     * The essenty coroutineScope is cancelled when the lifecycle is destroyed, so every launch
     * below stops then, except the work handleSession wraps in NonCancellable.
     */
    internal val scope = coroutineScope(mainContext)
    /**
     * All state changes go through update, which retries on contention, so coroutines changing
     * different fields at the same time don't overwrite each other's writes.
     */
    internal val stateFlow = MutableStateFlow(State(Login(), false, false, null, null))

    /**
     * A rendezvous channel: send suspends until the UI collects, and receiveAsFlow hands each
     * event to exactly one collector rather than replaying it.
     */
    val eventChannel by lazy { Channel<LoginAction>() }

    override val state: StateFlow<State>
        get() = stateFlow

    override val events: Flow<LoginAction>
        get() = eventChannel.receiveAsFlow()

    init {
        trackEvent(event = AnalyticsEvent.AUTH_LOGIN_SHOWN, parameters = emptyMap())
        loadArgs(args = args, accountToken = null)
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = LoginRequiredSuspend(this, null) as suspend CoroutineScope.() -> Unit)
        // Back is routed to onSkip, so pressing it leaves the login screen the same way the skip
        // button does.
        val backCallback = BackCallback { onSkip() }
        componentContext.backHandler.register(backCallback)
        // Back is disabled while the existing-methods dialog or the MFA step is showing, so it
        // can't skip login from those steps; clearing either field turns it back on.
        scope.launch {
            stateFlow.collect { state ->
                backCallback.isEnabled = state.existingSignInMethods == null && state.mfa == null
            }
        }
        val lifecycle = componentContext.lifecycle
        // Each start (also back from the browser) hands on a stored session and clears a stale sign-in cookie.
        @Suppress("UNCHECKED_CAST")
        lifecycle.doOnStart { scope.launch(block = SessionRestoreSuspend(this, null) as suspend CoroutineScope.() -> Unit) }
        // Closing the channel ends the UI's receiveAsFlow collection when the component is
        // destroyed.
        lifecycle.doOnDestroy { eventChannel.close() }
    }

    internal val googleClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Stores the args and the current cookie selection in Login, then reacts to what the args
     * carry: a code starts the OAuth exchange with the given account token, and an error is shown.
     * If both are present, both happen.
     */
    fun loadArgs(
        args: LoginArgs,
        accountToken: String?,
    ) {
        stateFlow.update {
            val login = it.login
            it.copy(login = login.copy(sessionCookie = sessionCookieStorage.selection, args = args))
        }
        val code = args.code
        if (code != null)
            scope.launch { OAuthCodeExchange(this@GrokLoginComponent, args, code, args.state, accountToken) }
        val error = args.error
        if (error != null) {
            scope.launch { eventChannel.send(ShowError(error)) }
        }
    }

    /**
     * Clears isMfaLoading on every path. One device that isn't a key is selected at once, so its
     * verification starts without a tap. One WebAuthn key, or several devices, waits for the user.
     * An empty list still returns Success but sends NoMfaDevices. A failed fetch leaves mfa
     * unchanged, sends MfaDevicesUnavailable and returns the Failure.
     */
    suspend fun loadMfaDevices(session: UserCredential): Result<Unit> {
        Logger.log(LogLevel.Debug, "GrokLoginComponent", "Handling pending session ${session.userId}")
        stateFlow.update { it.copy(isMfaLoading = true) }
        val outcome: Result<Unit> =
            when (val result = authRepository.listMfaDevices()) {
                is Failure -> result
                is Success -> {
                    val devices = result.value
                    if (devices.isNotEmpty()) {
                        // lastUsed becomes text relative to now, for example a device used three
                        // days earlier shows as "3 days ago"; a missing lastUsed gives null. The
                        // value starts empty and is filled by onCodeEntered once the option is
                        // selected.
                        stateFlow.update { state ->
                            state.copy(
                                isMfaLoading = false,
                                mfa =
                                    Mfa(
                                        options =
                                            devices.map { device ->
                                                GrokMfaItem(
                                                    id = device.id,
                                                    title = device.name,
                                                    lastUseRelativeDate =
                                                        device.lastUsed?.let { lastUsedAt ->
                                                            DateUtils.getRelativeTimeSpanString(lastUsedAt.toEpochMilliseconds()).toString()
                                                        },
                                                    isKey = device.type == MfaMethod.WebAuthn,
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
                        // Reads the state just written rather than devices, so the check sees the
                        // mapped isKey flag.
                        if (options != null && options.size == 1 && !options.first().isKey)
                            selectMfaOption(options.first())
                    } else {
                        stateFlow.update {
                            it.copy(
                                isMfaLoading = false,
                                mfa = Mfa(options = emptyList(), selectedOption = null, code = null),
                            )
                        }
                        Logger.log(
                            LogLevel.Error,
                            "GrokLoginComponent",
                            "No MFA devices found for user ${session.userId}",
                        )
                        eventChannel.send(NoMfaDevices)
                    }
                    Success(Unit)
                }
            }
        if (outcome is Failure) {
            stateFlow.update { it.copy(isMfaLoading = false) }
            Logger.log(
                LogLevel.Error,
                "GrokLoginComponent",
                "Failed to load MFA devices",
                outcome.throwable,
            )
            eventChannel.send(MfaDevicesUnavailable)
        }
        return outcome
    }

    /**
     * Clearing existingSignInMethods also turns the back callback on again.
     */
    override fun onExistingMethodsDismissed() {
        trackEvent(event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_DISMISSED, parameters = emptyMap())
        clearMessage()
        stateFlow.update { it.copy(existingSignInMethods = null) }
    }

    suspend fun onGoogleResult(response: GetCredentialResponse, accountToken: String?) {
        val credential = response.credential
        // A custom credential of any type other than a Google ID token returns without an event or
        // a state change; only a non-custom credential is logged and reported as LoginFailed.
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                handleGoogleIdToken(credential.data, response, accountToken)
            }
            return
        }
        Logger.log(
            LogLevel.Error,
            "GrokLoginComponent",
            "Unexpected type of credential",
        )
        clearMessage()
        eventChannel.send(LoginFailed)
    }

    override fun onMfaSubmit() {
        stateFlow.update { it.copy(isMfaLoading = true) }
        val mfa = stateFlow.value.mfa ?: return
        // The code is checked, the session marked confirmed and the login completed; a failure clears loading.
        scope.launch { MfaVerifyAction(this@GrokLoginComponent, mfa).invoke() }
    }

    override fun clearMfaSelection() {
        stateFlow.update { it.copy(mfa = it.mfa?.copy(selectedOption = null)) }
    }

    /**
     * Maps the provider to the name used in analytics. Unlike onEmailLogin and onGoogleLogin, this
     * doesn't store login.provider, so AUTH_SUCCESS for X or SSO carries whatever provider was
     * stored earlier.
     */
    override fun onProviderLogin(provider: AuthProvider, loginHint: String?) {
        val providerName =
            when (provider) {
                AuthProvider.TWITTER -> "nativeX"
                AuthProvider.SSO -> "sso"
            }
        trackEvent(event = AnalyticsEvent.AUTH_LOGIN_TAPPED, parameters = mapOf("provider" to providerName))
        scope.launch { FetchAuthUrl(this@GrokLoginComponent, provider, loginHint) }
    }

    override fun onCredentialResult(
        request: CredentialOption,
        response: GetCredentialResponse?,
        exception: Exception?,
    ) {
        // A credential goes on to the Google flow; an exception resets, retries once with the
        // Sign in with Google button flow, or fails (SignInErrorSuspend).
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SignInErrorSuspend(response, exception, this, request, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Handle [GoogleIdTokenCredential] */
    suspend fun handleGoogleIdToken(data: Bundle, response: GetCredentialResponse, accountToken: String?) {
        try {
            // createFrom throws GoogleIdTokenParsingException on a malformed bundle, which the
            // catch below turns into LoginFailed.
            val idToken = GoogleIdTokenCredential.createFrom(data).idToken
            when (val result = authRepository.exchangeGoogleIdToken(idToken, accountToken)) {
                is Success -> {
                    // Kept so the credential can be sent again when a new account is created
                    stateFlow.update {
                        val l = it.login
                        it.copy(login = l.copy(getCredentialResponse = response))
                    }
                    handleCreateSessionResult(result.value)
                }
                is Failure -> {
                    // When the failure yields an SSO login hint, the Google attempt turns into an
                    // SSO login with that hint instead of an error.
                    val loginHint = ssoLoginHintOf(result.throwable)
                    if (loginHint != null) {
                        onProviderLogin(AuthProvider.SSO, loginHint)
                    } else {
                        clearMessage()
                        eventChannel.send(LoginFailed)
                    }
                }
            }
        } catch (e: GoogleIdTokenParsingException) {
            Logger.log(
                LogLevel.Error,
                "GrokLoginComponent",
                "Received an invalid google id token response",
                e,
            )
            clearMessage()
            eventChannel.send(LoginFailed)
        }
    }

    /**
     * A failed credential lookup ends silently; only success is tracked. For example, provider
     * "google" gives the parameters {provider=google} plus referrer when present.
     */
    suspend fun completeLogin() {
        when (authRepository.getUserCredentials()) {
            is Failure -> {}
            is Success -> {
                val provider = stateFlow.value.login.provider
                val parameters = if (provider != null) mapOf("provider" to provider) else emptyMap()
                trackEvent(event = AnalyticsEvent.AUTH_SUCCESS, parameters = parameters)
            }
        }
    }

    /**
     * A LinkedHashMap keeps the caller's order and puts referrer last; a caller-supplied
     * "referrer" key is overwritten. For example, {provider=email} with a redirect source gives
     * {provider=email, referrer=<source>}.
     */
    fun trackEvent(event: AnalyticsEvent, parameters: Map<String, String>) {
        val referrer = stateFlow.value.login.args?.redirectSource
        val eventParameters = LinkedHashMap<String, String>()
        eventParameters.putAll(parameters)
        if (referrer != null) {
            eventParameters["referrer"] = referrer.toString()
        }
        analytics.track(event, eventParameters)
    }

    /**
     * Despite the name, this resets both loading flags and drops the cookie held in Login;
     * sessionCookieStorage itself is left alone.
     */
    fun clearMessage() {
        stateFlow.update {
            val l = it.login
            it.copy(login = l.copy(isEmailLoading = false, sessionCookie = null, isGoogleLoading = false))
        }
    }

    /**
     * The code goes both to mfa.code and to the selected option's value. With no selection only
     * mfa.code changes, and with no mfa nothing changes.
     */
    override fun onCodeEntered(code: String) {
        stateFlow.update { state ->
            val mfa = state.mfa
            state.copy(
                mfa = mfa?.copy(selectedOption = mfa.selectedOption?.copy(value = code), code = code)
            )
        }
    }

    /**
     * Clears the stored cookie selection before handing control to host.
     */
    override fun onSkip() {
        trackEvent(event = AnalyticsEvent.AUTH_SKIP_TAPPED, parameters = emptyMap())
        sessionCookieStorage.selection = null
        host()
    }

    /**
     * getAndUpdate clears the saved credential and the dialog in one atomic step and returns the
     * earlier state. If no dialog was open, the method stops after clearing.
     */
    override fun onCreateNewAccount() {
        trackEvent(
            event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_CREATE_NEW_ACCOUNT_TAPPED,
            parameters = emptyMap(),
        )
        // The state before the update still holds the credential to send again
        val previousState =
            stateFlow.getAndUpdate {
                val l = it.login
                it.copy(login = l.copy(getCredentialResponse = null), existingSignInMethods = null)
            }
        val existingSignInMethods = previousState.existingSignInMethods ?: return
        scope.launch {
            // Sending the saved credential (or the login link's code) again with the account token from the dialog asks the
            // server to create a new account rather than return ExistingAccount again.
            AccountCreationFlow(previousState, this@GrokLoginComponent, existingSignInMethods)
        }
    }

    /**
     * An ExistingAccount result keeps the server's account token with the method names for the
     * dialog, and showing the dialog disables back.
     */
    suspend fun handleCreateSessionResult(result: CreateSessionResult) {
        when (result) {
            is CreateSessionResult.SessionCreated -> handleSession(result.session)
            is CreateSessionResult.ExistingAccount -> {
                stateFlow.update {
                    it.copy(existingSignInMethods = ExistingSignInMethods(result.accountToken, result.methods.map { method -> method.name }))
                }
                trackEvent(event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_SHOWN, parameters = emptyMap())
            }
        }
    }

    /**
     * Replaces the Login part with a fresh Login() and drops MFA, but leaves existingSignInMethods
     * as it is.
     */
    override fun resetLogin() {
        sessionCookieStorage.selection = null
        stateFlow.update { it.copy(login = Login(), mfa = null) }
    }

    /** Storing a confirmed session moves the root to its user, which destroys this component: its handling still ends. */
    suspend fun handleSession(session: UserCredential): Unit = withContext(NonCancellable) {
        // The pending cookie selection is no longer needed once a real session exists, so it is
        // cleared before the session is synced.
        sessionCookieStorage.selection = null
        sessionHandler.syncSession(session)
        // Pending means a second factor is still required, so MFA devices are loaded. Confirmed
        // finishes the login. Any other status clears the loading flags and reports LoginFailed.
        when (session.sessionStatus) {
            ProfileTier.Pending -> {
                clearMessage()
                loadMfaDevices(session)
            }
            ProfileTier.Confirmed -> completeLogin()
            else -> {
                clearMessage()
                val message = "Unexpected session status: ${session.sessionStatus}"
                Logger.log(LogLevel.Error, "GrokLoginComponent", message)
                eventChannel.send(LoginFailed)
            }
        }
    }

    /**
     * Only selectedOption is marked selected; the entry in options keeps selected = false.
     * Verification for the chosen device id starts in the component scope.
     */
    override fun selectMfaOption(option: GrokMfaItem) {
        stateFlow.update {
            it.copy(mfa = it.mfa?.copy(selectedOption = option.copy(selected = true)))
        }
        scope.launch { StartMfaVerificationAction(authRepository, option.id).invoke(this) }
    }

    override fun onEmailLogin() {
        trackEvent(
            event = AnalyticsEvent.AUTH_LOGIN_TAPPED,
            parameters = mapOf("provider" to "email"),
        )
        // isEmailLoading stays on until clearMessage or resetLogin resets it.
        stateFlow.update { val l = it.login; it.copy(login = l.copy(provider = "email", isEmailLoading = true)) }
        scope.launch { OpenSignInRedirect(this@GrokLoginComponent) }
    }

    override fun onExistingMethodSelected(method: LoginMethod) {
        trackEvent(
            event = AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_TAPPED,
            parameters = mapOf("method" to method.name),
        )
        // Loading flags and the dialog are cleared before re-entering a flow, so the chosen flow
        // starts from a clean Login and back works again.
        clearMessage()
        stateFlow.update { it.copy(existingSignInMethods = null) }
        when (method) {
            LoginMethod.Email -> onEmailLogin()
            // Choosing X from the dialog starts the X login with no login hint.
            LoginMethod.X -> onProviderLogin(AuthProvider.TWITTER, null)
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
                // With this set to false, every Google account on the device is offered, not only
                // accounts already used with the app.
                setFilterByAuthorizedAccounts(false)
                // The ID token's audience is the server client id, so the token can be exchanged
                // by authRepository.
                setServerClientId(googleClientId)
                build()
            }
        requestCredential(option = googleIdOption)
    }

    /**
     * The credential manager runs in the UI, which receives the request through an event; the
     * option travels with it so onCredentialResult gets the same option back. isGoogleLoading is
     * set on before the request is sent.
     */
    fun requestCredential(option: CredentialOption) {
        stateFlow.update { val l = it.login; it.copy(login = l.copy(isGoogleLoading = true)) }
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        scope.launch { eventChannel.send(RequestCredential(request, option)) }
    }
}
