/*
 * Keeps the signed-in user's credential in Android AccountManager user data and exposes its state
 * as a state flow. The constructor sets up a one-task-at-a-time view of the IO dispatcher, lazy
 * providers for the AccountManager and a string resource, and a flow that starts at Loading. It
 * then launches CredentialLoader on the app scope using that view. saveSession writes each
 * credential field as its own string entry on an Account, and syncSession runs CredentialStorer on
 * the same dispatcher view.
 */
package app.account;

import kotlin.LazyKt;

import app.auth.client.ClientConfig;
import app.auth.client.CredentialState;
import app.auth.client.Loading;
import app.auth.client.UserCredential;

import app.di.SdkInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.squareup.wire.Message;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okio.ByteString;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.time.Instant;

import kotlin.coroutines.Continuation;

public final class AccountSessionStore {
    public final Lazy<String> appName;
    public final Lazy<AccountManager> accountManagerLazy;
    public final String accountType;
    public final Context context;
    /**
     * Despite its name this holds the limited dispatcher view; both the loader launch and
     * syncSession dispatch onto it.
     */
    public final CoroutineDispatcher scope;
    /**
     * Starts as Loading; nothing in this class emits to it after construction.
     */
    public final MutableStateFlow<CredentialState> sessionState;

    public AccountSessionStore(Context context, SdkInfo sdkInfo, CoroutineScope appScope, CoroutineDispatcher ioDispatcher) {
        this.context = context;
        // Single-threaded view of the dispatcher so account updates run one at a time.
        scope = ioDispatcher.limitedParallelism(1, null);
        accountType = "ai.x.grok";
        // Both lazies defer the Context work until the first getValue; kind 0 yields the
        // AccountManager and kind 1 a string resource.
        accountManagerLazy = LazyKt.lazy(new LazyAccountProvider(this, 0));
        appName = LazyKt.lazy(new LazyAccountProvider(this, 1));
        sessionState = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        // Launched last, after every field is assigned, because CredentialLoader receives this
        // and, with CoroutineStart.DEFAULT, may begin running on another thread at once.
        BuildersKt.launch(appScope, scope, CoroutineStart.DEFAULT, new CredentialLoader(this));
    }

    public final AccountManager getAccountManager() {
        // The first call fetches the AccountManager for the context, and later calls reuse that
        // same instance through the lazy.
        return accountManagerLazy.getValue();
    }

    /**
     * Writes each field under a fixed key; it does not switch dispatcher itself, so the caller's
     * thread performs the writes.
     */
    public final void saveSession(Account account, UserCredential appCredential) {
        getAccountManager().setUserData(account, "token", appCredential.getToken());
        getAccountManager().setUserData(account, "userId", appCredential.getUserId());
        getAccountManager().setUserData(account, "email", appCredential.getEmail());
        getAccountManager().setUserData(account, "sessionId", appCredential.getSessionId());
        getAccountManager().setUserData(account, "xUserName", appCredential.getXUserName());
        getAccountManager().setUserData(account, "givenName", appCredential.getGivenName());
        getAccountManager().setUserData(account, "familyName", appCredential.getFamilyName());
        getAccountManager().setUserData(account, "profileImage", appCredential.getProfileImage());
        // The session status enum is stored as its name() text.
        getAccountManager().setUserData(account, "sessionStatus", appCredential.getSessionStatus().name());
        AccountManager accountManager = getAccountManager();
        String encoded = null;
        Instant dateTime = appCredential.getBirthDate();
        // The birth date is stored as epoch milliseconds in decimal text; for example, an Instant
        // 1000 ms after the epoch becomes "1000".
        accountManager.setUserData(account, "birthDate", String.valueOf(dateTime != null ? Long.valueOf(dateTime.toEpochMilliseconds()) : null));
        AccountManager accountManager2 = getAccountManager();
        // Subscriptions are encoded to protobuf bytes and then to base64 text; when there are
        // none, encoded stays null and null is passed as the value.
        Message message = appCredential.getSubscriptions();
        if (message != null) {
            ByteString byteString = message.encodeByteString();
            if (byteString != null) {
                encoded = byteString.base64();
            }
        }
        accountManager2.setUserData(account, "subscriptions", encoded);
    }

    public final Object syncSession(ClientConfig config, Continuation<? super Unit> continuation) {
        CredentialStorer task = new CredentialStorer(this, config);
        // Suspends the caller until CredentialStorer completes on the limited dispatcher; the
        // returned Object is either the result or the suspended marker.
        return BuildersKt.withContext(scope, task, continuation);
    }
}
