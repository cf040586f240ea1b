package app.tasks2;

import billing.ApiManager;
import billing.BillingOutcome;
import billing.BillingResult;
import billing.EventLogger;

import client.ServiceClient;

import common.AccountAccessor;
import common.AccountResponse;
import common.ConnectionConstants;
import common.ImageStatusCompanion;
import common.StateOwner;

import connection.ConnectionStatus;

import executors.SerialExecutor;

import futures.TrustedResult;

import ipc.IpcException;
import ipc.IpcRequest;
import ipc.MessengerConnection;

import api.SignInHandler;

import notifications.NotificationDispatcher;
import notifications.NotificationKind;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.X_2;

import com.android.billingclient.api.BillingClientKotlinKt$$ExternalSyntheticLambda7;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import measurement.ConditionalProperty;
import measurement.Destination;
import measurement.EnterAccountIdentifierData;
import measurement.EventData;
import measurement.FlowCollectorLambda;
import measurement.GroupStateSerializer;
import measurement.JobCallback;
import measurement.ListHelper;
import measurement.NotificationStateSerializer;
import measurement.OpenHomeTimelineData;
import measurement.PropertyValue;
import measurement.ServiceConnectionHandler;
import measurement.StoredState;
import app.flags.TaggedHolder;
import measurement.VideoGenerations;
import measurement.VideoGenerationsSerializer;

/**
 * Runnable whose work is selected by {@code kind}; {@code primary} and {@code secondary} carry the arguments.
 */
public final class SwitchTask implements Runnable {
    /**
     * Selects the branch that run executes. Values 0 to 15 have their own cases; any other value,
     * including the 16 set by the Ticker constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * What primary and secondary hold depends on kind. The casts in run only happen when the task
     * runs, so a mismatched pair fails there with a ClassCastException rather than here.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Keeps argument order: objA becomes primary and objB becomes secondary, unlike the
     * four-argument constructor, which swaps them.
     */
    public SwitchTask(int i, Object objA, Object objB) {
        this.kind = i;
        this.primary = objA;
        this.secondary = objB;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case ends with its own return. In case 3 the finally block still runs after the
        // return inside try.
        switch(this.kind) {
            case 0:
                // Case 0 finishes an asynchronous result and reports success or failure to the
                // holder. Only one of the two outcomes is ever reported, because every failure
                // path returns before the success steps.
                AsyncResult result = (AsyncResult) this.primary;
                TaggedHolder holder = (TaggedHolder) this.secondary;
                // For a TrustedResult, a stored failure is read directly. When one is present, the
                // holder is notified and the i_2.P call below is skipped.
                if (result instanceof TrustedResult) {
                    PodcastSocialProofSerializer completable = (PodcastSocialProofSerializer) ((TrustedResult) result);
                    Throwable th = null;
                    if (completable instanceof ButtonActionSerializer) {
                        // Only a cause of type ContentContext supplies an error. Any other cause
                        // leaves th null and falls through to the try block.
                        Object obj = completable.cause;
                        if (obj instanceof ContentContext) {
                            th = ((ContentContext) obj).error;
                        }
                    }
                    if (th != null) {
                        holder.onFailure(th);
                        return;
                    }
                }
                try {
                    com.google.android.gms.internal.play_billing.i_2.P(result);
                } catch (ExecutionException e) {
                    holder.onFailure(e.getCause());
                    return;
                } catch (Throwable th2) {
                    holder.onFailure(th2);
                    return;
                }
                // Success path. checkInit is called before the URIs are persisted, then inProgress
                // is cleared and backoffStep is set back to 1, and flush runs only after the event
                // has been logged.
                NotificationStateSerializer serializer = (NotificationStateSerializer) holder.second;
                serializer.checkInit();
                holder.persistUris();
                serializer.inProgress = false;
                serializer.backoffStep = 1;
                FlowCollectorLambda logger = ((EnterAccountIdentifierData) serializer.service).logger;
                // The logger component is checked before it is used; the URI logged is the one
                // taken from the holder's first element.
                EnterAccountIdentifierData.checkComponent(logger);
                String uri = ((ListHelper) holder.first).uri;
                logger.verbose.logEvent(uri, "Successfully registered trigger URI");
                serializer.flush();
                return;
            case 1:
                // Case 1 acts as a timeout guard. If the future has already completed or been
                // cancelled, nothing happens; otherwise it is cancelled and the optional secondary
                // runnable is run.
                Future future = (Future) this.primary;
                if (!future.isDone() && !future.isCancelled()) {
                    // Passing true allows the thread running the future to be interrupted, not
                    // just the pending work to be dropped.
                    future.cancel(true);
                    v_2.h("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.secondary;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // The same error outcome object is logged and then passed to the purchases
                // callback, so both see identical result data.
                BillingOutcome errorResult = BillingResult.error;
                ((EventLogger) this.primary).logResult(24, 9, errorResult);
                com.google.android.gms.internal.play_billing.q_2 sharedValue = s_2.Y;
                ((BillingClientKotlinKt$$ExternalSyntheticLambda7) this.secondary).onQueryPurchasesResponse(errorResult, w_2.A0);
                return;
            case 3:
                // Case 3 runs the task, and the finally block schedules the executor's next task
                // under its lock even if the task throws. That exception still propagates after
                // scheduling.
                try {
                    ((Runnable) this.secondary).run();
                    return;
                } finally {
                    synchronized (((SerialExecutor) this.primary).lock) {
                        ((SerialExecutor) this.primary).scheduleNext();
                    }
                }
            case 4:
                // Case 4 times out one pending request, identified by the id of the request stored
                // in secondary.
                MessengerConnection connection = (MessengerConnection) this.primary;
                int requestId = ((IpcRequest) this.secondary).id;
                // Holding the connection's monitor makes the lookup, removal, failure and idle
                // check one step for other code that locks the same connection.
                synchronized (connection) {
                    IpcRequest request = (IpcRequest) connection.pendingRequests.get(requestId);
                    // If the entry is already gone, nothing is logged or failed, so a request is
                    // failed at most once here.
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        connection.pendingRequests.remove(requestId);
                        request.fail(new IpcException("Timed out waiting for response", null));
                        connection.checkIdle();
                    }
                }
                return;
            case 5:
                // Case 5 handles a sign-in response. There are three failure routes: a non-zero
                // outer status, a non-zero account status, or a missing accessor or scope set,
                // which reports ConnectionStatus(4).
                signin.SignInResponse signInResponse = (signin.SignInResponse) this.primary;
                ConnectionStatus status = signInResponse.status;
                SignInHandler handler = (SignInHandler) this.secondary;
                if (status.code == 0) {
                    AccountResponse accountResponse = signInResponse.accountResponse;
                    ImageStatusCompanion.checkNotNull(accountResponse);
                    ConnectionStatus accountStatus = accountResponse.status;
                    if (accountStatus.code == 0) {
                        ApiManager apiManager = handler.manager;
                        IBinder iBinder = accountResponse.accessorBinder;
                        AccountAccessor accessor = null;
                        if (iBinder != null) {
                            int stubCode = ConnectionConstants.stubCode;
                            // When the binder lives in this process, queryLocalInterface returns
                            // the local object and it is used directly. Otherwise the binder is
                            // wrapped in a StateOwner with the same descriptor.
                            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new StateOwner(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                        }
                        Set set = handler.scopes;
                        // The accessor and scopes are stored on the manager even when it is not
                        // connected. The service request is only sent once connected is true.
                        if (accessor != null && set != null) {
                            apiManager.accountAccessor = accessor;
                            apiManager.scopes = set;
                            if (apiManager.connected) {
                                ((ServiceClient) apiManager.client).requestService(accessor, set);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            apiManager.handleFailure(new ConnectionStatus(4));
                        }
                    } else {
                        String strValueOf = String.valueOf(accountStatus);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(strValueOf), exc);
                        handler.manager.handleFailure(accountStatus);
                    }
                } else {
                    handler.manager.handleFailure(status);
                }
                // Runs after every branch above, so the sign-in client is disconnected whether
                // sign-in succeeded or failed.
                handler.client.disconnect();
                return;
            case 6:
                // Case 6 replays lifecycle steps up to the recorded state, and the thresholds add
                // up. For example, state 3 restores, sets started, and refreshes twice; state 4
                // also stops; state 0 does nothing.
                support.LifecycleState lifecycleState = (support.LifecycleState) this.secondary;
                int currentState = lifecycleState.state;
                api.LifecycleHelper helper = (api.LifecycleHelper) this.primary;
                if (currentState > 0) {
                    Bundle bundle = (Bundle) lifecycleState.savedState;
                    // A missing saved Bundle is passed on as null rather than skipped.
                    helper.restore(bundle != null ? bundle.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (lifecycleState.state >= 2) {
                    helper.started = true;
                    helper.refresh();
                }
                if (lifecycleState.state >= 3) {
                    helper.refresh();
                }
                if (lifecycleState.state >= 4) {
                    helper.stop();
                    return;
                }
                return;
            case 7:
                // Case 7 delivers the loaded Typeface. With no callback registered, the font is
                // dropped silently.
                fonts.FontCallback fontCallback = (fonts.FontCallback) ((text.FontHolder) this.primary).callback;
                if (fontCallback != null) {
                    fontCallback.onFontLoaded((Typeface) this.secondary);
                    return;
                }
                return;
            case 8:
                ((NotificationDispatcher) this.secondary).dispatch((NotificationKind) this.primary);
                return;
            case 9:
                // Case 9 calls prepare first. It then clears the conditional property when its
                // user value is null, and sets it otherwise.
                final Destination destination = (Destination) this.secondary;
                final ConditionalProperty conditionalProperty = (ConditionalProperty) this.primary;
                destination.data.prepare();
                if (conditionalProperty.userProperty.getValue() == null) {
                    OpenHomeTimelineData openHomeTimelineData = destination.data;
                    // appId must be non-null before the lookup. When no app info is found for it,
                    // neither clear nor set happens.
                    ImageStatusCompanion.checkNotNull(conditionalProperty.appId);
                    final VideoGenerations appInfo = openHomeTimelineData.findAppInfo(conditionalProperty.appId);
                    if (appInfo != null) {
                        openHomeTimelineData.clearConditionalProperty(conditionalProperty, appInfo);
                    }
                    return;
                }
                OpenHomeTimelineData openHomeTimelineData2 = destination.data;
                ImageStatusCompanion.checkNotNull(conditionalProperty.appId);
                final VideoGenerations appInfo2 = openHomeTimelineData2.findAppInfo(conditionalProperty.appId);
                if (appInfo2 != null) {
                    openHomeTimelineData2.setConditionalProperty(conditionalProperty, appInfo2);
                    return;
                }
                return;
            case 10:
                // Case 10 builds a clear request from a Bundle. The name must be non-empty, and
                // when measurement is disabled it only logs a warning and stops.
                NotificationStateSerializer notificationStateSerializer = (NotificationStateSerializer) this.secondary;
                notificationStateSerializer.checkInit();
                notificationStateSerializer.checkOwner();
                Bundle bundle2 = (Bundle) this.primary;
                String str = bundle2.getString("name");
                ImageStatusCompanion.checkNotEmpty(str);
                EnterAccountIdentifierData enterAccountIdentifierData = (EnterAccountIdentifierData) notificationStateSerializer.service;
                if (!enterAccountIdentifierData.isEnabled()) {
                    FlowCollectorLambda disabledLogger = enterAccountIdentifierData.logger;
                    EnterAccountIdentifierData.checkComponent(disabledLogger);
                    disabledLogger.warn.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // Carries only the property name; the value argument is null.
                PropertyValue propertyValue = new PropertyValue(0L, null, str, "");
                EventData eventData;
                // If building the expired event throws IllegalArgumentException, the clear request
                // is dropped without logging.
                try {
                    VideoGenerationsSerializer videoGenerationsSerializer = enterAccountIdentifierData.serializer;
                    EnterAccountIdentifierData.checkInitialized(videoGenerationsSerializer);
                    bundle2.getString("app_id");
                    eventData = videoGenerationsSerializer.buildEvent(bundle2.getString("expired_event_name"), bundle2.getBundle("expired_event_params"), "", bundle2.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // Missing long keys read as 0 and a missing "active" key reads as false, following
                // Bundle getter defaults.
                ConditionalProperty expiredProperty = new ConditionalProperty(bundle2.getString("app_id"), "", propertyValue, bundle2.getLong("creation_timestamp"), bundle2.getBoolean("active"), bundle2.getString("trigger_event_name"), null, bundle2.getLong("trigger_timeout"), null, bundle2.getLong("time_to_live"), eventData);
                enterAccountIdentifierData.getRemoteService().sendConditionalPropertyClear(expiredProperty);
                return;
            case 11:
                ((NotificationStateSerializer) this.secondary).setEnabled((Boolean) this.primary, true);
                return;
            case 12:
                // Case 12 only acts on API level 30 and above; below that, the list is ignored.
                NotificationStateSerializer notificationStateSerializer2 = (NotificationStateSerializer) this.primary;
                notificationStateSerializer2.checkInit();
                if (Build.VERSION.SDK_INT >= 30) {
                    GroupStateSerializer groupState = ((EnterAccountIdentifierData) notificationStateSerializer2.service).groupState;
                    EnterAccountIdentifierData.checkInitialized(groupState);
                    SparseArray timestamps = groupState.getTriggerTimestamps();
                    for (ListHelper listHelper : (List<ListHelper>) this.secondary) {
                        int source = listHelper.source;
                        // An item is queued when its source has no stored timestamp, or when the
                        // stored one is strictly older. For example, with 100 stored for source 2,
                        // an item at 150 is queued but an item at 100 is skipped.
                        if (!timestamps.contains(source) || ((Long) timestamps.get(source)).longValue() < listHelper.timestamp) {
                            notificationStateSerializer2.pendingList().add(listHelper);
                        }
                    }
                    // flush runs once after the loop, even when no item was queued.
                    notificationStateSerializer2.flush();
                    return;
                }
                return;
            case 13:
                // Case 13 stores the new string and resets the stored state only when a previous
                // value existed and differs.
                NotificationStateSerializer notificationStateSerializer3 = (NotificationStateSerializer) this.primary;
                String str2 = (String) this.secondary;
                EnterAccountIdentifierData enterAccountIdentifierData2 = (EnterAccountIdentifierData) notificationStateSerializer3.service;
                StoredState storedState = enterAccountIdentifierData2.getStoredState();
                String str3 = storedState.lastValue;
                boolean unchanged = true;
                // For example, "a" to "b" resets, null to "b" does not, and "a" to "a" does not. A
                // null new value after "a" counts as changed and resets.
                if (str3 != null && !str3.equals(str2)) {
                    unchanged = false;
                }
                // lastValue is updated before the check, so it is written even when no reset
                // follows.
                storedState.lastValue = str2;
                if (unchanged) {
                    return;
                }
                enterAccountIdentifierData2.getStoredState().reset();
                return;
            case 14:
                ((ServiceConnectionHandler) this.secondary).client.handleDisconnect((ComponentName) this.primary);
                return;
            case 15:
                // Case 15 logs completion and then reports the job parameters as done. The casts
                // require the wrapped value to be a Service that implements JobCallback.
                X_2 serviceHolder = (X_2) this.primary;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobCallback) ((Service) serviceHolder.Y)).onJobDone((JobParameters) this.secondary);
                return;
            default:
                // Default branch, kind 16. primary is a scratch list reused on each run, and it is
                // cleared before and after so listeners are not kept between runs.
                ArrayList arrayList = (ArrayList) this.primary;
                arrayList.clear();
                try {
                    ArrayList arrayList2 = (ArrayList) this.primary;
                    timing.Ticker ticker = (timing.Ticker) this.secondary;
                    // Copying the ticker's listener into the scratch list means the loop below
                    // iterates over a snapshot rather than over the ticker's own field.
                    arrayList2.addAll(Collections.singletonList(ticker.listener));
                    long threshold;
                    synchronized (ticker.lock) {
                        // Computed under the ticker's lock. For example, an interval of 1,000,000
                        // ns and a nanoTime of 10,000,000 give a threshold of 8,500,000; the
                        // double result is truncated to long.
                        threshold = (long) (System.nanoTime() - ticker.intervalNanos * 1.5);
                    }
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        // Any Exception from a listener ends the loop for the rest of the list,
                        // and the final clear still runs. An Error would skip it.
                        timing.Ticker.notifyListener((timing.Ticker) this.secondary, (listeners.TickListener) it.next(), threshold);
                    }
                } catch (Exception unused2) {
                    // errors from listeners are ignored
                }
                ((ArrayList) this.primary).clear();
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only kind 0 gets a custom description that includes the holder; every other kind uses
        // Object's default.
        if (this.kind != 0) {
            return super.toString();
        }
        support.DescriptionBuilder builder = new support.DescriptionBuilder(SwitchTask.class.getSimpleName(), 0);
        // The new entry is linked after the builder's current tail, then becomes the tail itself,
        // so the holder is appended at the end of the description.
        text.DescriptionEntry entry = new text.DescriptionEntry(1);
        ((text.DescriptionEntry) builder.tail).next = entry;
        builder.tail = entry;
        entry.value = (TaggedHolder) this.secondary;
        return builder.toString();
    }

    /**
     * The boolean is ignored. obj goes to secondary and obj2 to primary, the reverse of the
     * three-argument constructor.
     */
    public SwitchTask(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * A null handler fails here at construction rather than when the task runs; the component name
     * is not checked.
     */
    public SwitchTask(ServiceConnectionHandler serviceConnectionHandler, ComponentName componentName) {
        this.kind = 14;
        this.primary = componentName;
        Objects.requireNonNull(serviceConnectionHandler);
        this.secondary = serviceConnectionHandler;
    }

    /**
     * Kind 16 is handled by the default branch. Each task gets its own scratch list, so tasks
     * never share listener snapshots.
     */
    public SwitchTask(timing.Ticker ticker) {
        this.kind = 16;
        this.secondary = ticker;
        this.primary = new ArrayList();
    }

    /**
     * The destination is checked for null here; the conditional property is not checked until run
     * reads its fields.
     */
    public SwitchTask(Destination destination, ConditionalProperty conditionalProperty) {
        this.kind = 9;
        this.primary = conditionalProperty;
        Objects.requireNonNull(destination);
        this.secondary = destination;
    }

    /**
     * The Bundle is not checked here. A null Bundle fails in run when its name is read.
     */
    public SwitchTask(NotificationStateSerializer notificationStateSerializer, Bundle bundle) {
        this.kind = 10;
        this.primary = bundle;
        Objects.requireNonNull(notificationStateSerializer);
        this.secondary = notificationStateSerializer;
    }

    /**
     * The Boolean is stored as given, including null; only the serializer is null-checked.
     */
    public SwitchTask(NotificationStateSerializer notificationStateSerializer, Boolean bool) {
        this.kind = 11;
        this.primary = bool;
        Objects.requireNonNull(notificationStateSerializer);
        this.secondary = notificationStateSerializer;
    }
}
