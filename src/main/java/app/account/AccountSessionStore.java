package app.account;

import lazy.LazyKt;

import app.auth.client.ClientConfig;
import auth.SessionDefaults;
import app.auth.client.UserCredential;

import app.di.SdkInfo;

import async.BuildersKt;
import async.CoroutineDispatcher;
import async.CoroutineScope;
import async.Key;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.squareup.wire.Message;

import flow.MutableStateFlow;
import flow.StateFlowKt;

import okio.ByteString;

import core.Lazy;

import time.DateTime;

import internal.ContinuationImpl;

public final class AccountSessionStore {
    private static final AccountSessionStoreCompanion Companion = new AccountSessionStoreCompanion();
    public final Lazy appName;
    public final Lazy accountManagerLazy;
    public final String accountType;
    public final Context context;
    public final CoroutineDispatcher scope;
    public final MutableStateFlow sessionState;

    /**
     * The dispatcher is narrowed to one thread before the loader launches, so stored credentials
     * load and later syncs never run at once.
     */
    public AccountSessionStore(Context context, SdkInfo sdkInfo, CoroutineScope appScope, CoroutineDispatcher ioDispatcher) {
        this.context = context;
        Key dispatcherKey = CoroutineDispatcher.Key;
        // Single-threaded view of the dispatcher so account updates run one at a time.
        scope = ioDispatcher.limitedParallelism(1, null);
        // Account type under which this store's accounts are looked up and written in
        // AccountManager.
        accountType = "ai.x.grok";
        accountManagerLazy = LazyKt.lazy(new LazyAccountProvider(this, 0));
        appName = LazyKt.lazy(new LazyAccountProvider(this, 1));
        sessionState = StateFlowKt.MutableStateFlow(SessionDefaults.INITIAL);
        // Starts loading the saved credential at construction; it runs on the single-threaded
        // scope, so it finishes before any queued sync.
        BuildersKt.launch$default(appScope, scope, null, new CredentialLoader(this, null), 2);
    }

    public final AccountManager accountManager() {
        return (AccountManager) accountManagerLazy.getValue();
    }

    /**
     * Writes every credential field as user data on the account; fields with a null value are
     * written as null.
     */
    public final void saveSession(Account account, UserCredential appCredential) {
        accountManager().setUserData(account, "token", appCredential.token);
        accountManager().setUserData(account, "userId", appCredential.userId);
        accountManager().setUserData(account, "email", appCredential.email);
        accountManager().setUserData(account, "sessionId", appCredential.sessionId);
        accountManager().setUserData(account, "xUserName", appCredential.xUserName);
        accountManager().setUserData(account, "givenName", appCredential.givenName);
        accountManager().setUserData(account, "familyName", appCredential.familyName);
        accountManager().setUserData(account, "profileImage", appCredential.profileImage);
        accountManager().setUserData(account, "sessionStatus", appCredential.sessionStatus.name());
        AccountManager accountManager = accountManager();
        String encoded = null;
        DateTime dateTime = appCredential.birthDate;
        // A null birthDate becomes the text "null" through String.valueOf, not a missing entry, so
        // readers must treat that string as absent.
        accountManager.setUserData(account, "birthDate", String.valueOf(dateTime != null ? Long.valueOf(dateTime.toLong()) : null));
        AccountManager accountManager2 = accountManager();
        Message message = appCredential.subscriptions;
        // Subscriptions are stored as base64 of the encoded message; with no message the entry is
        // set to null.
        if (message != null) {
            ByteString byteString = message.encodeByteString();
            if (byteString != null) {
                encoded = byteString.base64();
            }
        }
        accountManager2.setUserData(account, "subscriptions", encoded);
    }

    /**
     * Runs the sync on the same single-threaded scope, so it is serialized with the initial load
     * and with other syncs.
     */
    public final Object syncSession(ClientConfig config, ContinuationImpl continuation) {
        SessionSyncTask task = new SessionSyncTask(this, config, null);
        return BuildersKt.withContext(scope, task, continuation);
    }
}
