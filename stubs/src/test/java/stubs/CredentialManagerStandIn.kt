// Stand-in for the device's Credential Manager service (android.credentials.CredentialManager, which androidx.credentials
// calls on API 34+) in its Google sign-in answers, for the tests and the start command (robolectric.properties registers
// it as a shadow). The Google accounts on the device (AccountManager, type "com.google") are what it offers: a request
// with a Google ID token option is answered with an ID token for the first of them; with none, NoCredentialException's
// type. The token is not signed: it is the account's name, which is what ServiceStandIn's CreateSessionV2 reads.
package stubs

import android.accounts.AccountManager
import android.content.Context
import android.credentials.Credential
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = android.credentials.CredentialManager::class, minSdk = 34)
class CredentialManagerStandIn {
    @Implementation
    fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val google = GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
        // No account chooser appears and cancellationSignal is not honoured: the first Google
        // account is answered on executor, where the platform's Credential Manager shows its own
        // sheet and stops once the signal is cancelled.
        executor.execute {
            if (account == null || request.credentialOptions.none { it.type == google }) {
                callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no Google account on the device"))
            } else {
                val credential = GoogleIdTokenCredential.Builder().setId(account.name).setIdToken(account.name).build()
                callback.onResult(GetCredentialResponse(Credential(google, credential.data)))
            }
        }
    }
}
