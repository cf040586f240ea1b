/*
 * Renders the login screen from the component's state and sends every tap back to the component.
 * The effect starts once per component instance, and the state is collected so that each change
 * recomposes the screen. Exactly one of three bodies shows, in this priority order: the existing
 * account's sign-in methods, then the MFA option picker with code entry, otherwise the provider
 * buttons. The skip button is added under whichever body shows, while the state allows it.
 */
package app.login

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.client.AuthProvider
import app.auth.client.LoginMethod

/**
 * The login screen, plainest form (the tree keeps only its compiled lambdas, MfaScreenContent, OptionItemLambda and
 * ScreenLambdas, whose design-system calls exist nowhere): the sign-in options (SSO, Google, e-mail), the existing
 * account's methods, the MFA code step and skip while it is offered. It runs the screen's effects ([LaunchOAuthEffect]).
 */
@Composable
fun LoginScreen(component: LoginComponent, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on the component, so a new component restarts the effect, while recomposition alone
    // never restarts it.
    LaunchedEffect(component) { LaunchOAuthEffect(context, component).invoke(this) }
    val state by component.state.collectAsState()
    // Read once per recomposition into local values, so the when below can smart-cast them to
    // non-null.
    val existing = state.existingSignInMethods
    val mfa = state.mfa
    val wide = Modifier.fillMaxWidth()
    Column(modifier.fillMaxSize().systemBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.common_grok), style = MaterialTheme.typography.headlineMedium)
        when {
            // Existing methods take precedence, so an MFA step present in the same state is not
            // shown until they are cleared.
            existing != null -> {
                // Each method name is parsed with LoginMethod.valueOf, so a name that matches no
                // enum constant throws IllegalArgumentException.
                existing.methods.map(LoginMethod::valueOf).forEach { method ->
                    val label = when (method) {
                        LoginMethod.Email -> R.string.login_option_email
                        LoginMethod.Google -> R.string.login_option_google
                        LoginMethod.X -> R.string.login_option_x
                    }
                    Button(onClick = { component.onExistingMethodSelected(method) }, modifier = wide) { Text(stringResource(label)) }
                }
                OutlinedButton(onClick = component::onCreateNewAccount, modifier = wide) { Text(stringResource(R.string.login_create_new_account)) }
            }
            mfa != null -> {
                mfa.options.forEach { option ->
                    OutlinedButton(onClick = { component.selectMfaOption(option) }, modifier = wide) { Text(option.title) }
                }
                // The code field and the verify button appear only after an option has been
                // picked; verify is disabled while MFA verification is loading.
                if (mfa.selectedOption != null) {
                    // A null code shows as empty text; each keystroke goes to onCodeEntered, so
                    // the field shows only the code that the state echoes back.
                    OutlinedTextField(mfa.code.orEmpty(), component::onCodeEntered, wide, label = { Text(stringResource(R.string.login_mfa_code)) })
                    Button(onClick = component::onMfaSubmit, modifier = wide, enabled = !state.isMfaLoading) { Text(stringResource(R.string.login_mfa_verify)) }
                }
            }
            else -> {
                // The SSO button passes no login hint.
                Button(onClick = { component.onProviderLogin(AuthProvider.SSO, null) }, modifier = wide) { Text(stringResource(R.string.login_option_sso)) }
                // Each provider button disables itself only while its own login is loading; the
                // other buttons stay enabled.
                Button(onClick = component::onGoogleLogin, modifier = wide, enabled = !state.login.isGoogleLoading) { Text(stringResource(R.string.login_option_google)) }
                Button(onClick = component::onEmailLogin, modifier = wide, enabled = !state.login.isEmailLoading) { Text(stringResource(R.string.login_option_email)) }
            }
        }
        if (state.skipAvailable) TextButton(onClick = component::onSkip) { Text(stringResource(R.string.login_skip)) }
    }
}
