/*
 * Runs one of five jobs chosen by kind, so a single Callable type can be handed to an executor for
 * each of them. Kind 0 pages through the owned subscription purchases from the billing service and
 * always reports through the listener, returning null. Kind 1 turns the rows of a work-spec query
 * into WorkSpecRow objects with their tags and progress attached, and kind 2 reads one boolean
 * from a query. Kinds 3 and 4 make sure the Destination's host is ready, then look up a key in its
 * store or load a Bundle. For kind 2 only, finalize releases the pooled query.
 */
package app.tasks;

import converters.ThemeUtils;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.BillingClientKotlinKt$$ExternalSyntheticLambda7;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.c_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import app.flags.BundleResult;
import app.flags.Destination;
import app.flags.LocalStore;
import app.flags.OpenHomeTimelineData;
import app.flags.VideoGenerations;
import app.animation.SharedHelpers;
import app.screen.corner.Amount;
import app.misc.WorkQueries;
import app.misc.WorkSpecQueries;
import app.misc.WorkSpecRow;
import db.PooledQuery;
import network.NetworkRequestCompat;
import sql.RawQuery;
import sql.SqlQuery;
import util.ValuePair;
import work.WorkConstraints;
import work.WorkData;
import work.WorkState;

public final class MultiTaskCallable implements Callable {
    /**
     * Chooses the branch in call() and whether finalize releases the payload; constructors fix it
     * at 0, 3 or 4, and the generic constructor lets the caller pass 1 or 2.
     */
    public final int kind;
    /**
     * The object each branch works on: the billing client, a work-spec DAO, a WorkQueries holder
     * or a Destination, depending on kind.
     */
    public final Object owner;
    /**
     * The branch's input: the purchases listener, the SQL query, the lookup key or the
     * VideoGenerations value; call() casts it to the type its branch expects.
     */
    public final Object payload;

    public MultiTaskCallable(CommunityFilteredTimelineFieldSerializer client, BillingClientKotlinKt$$ExternalSyntheticLambda7 listener) {
        this.kind = 0;
        this.payload = listener;
        // Only the owner is null-checked; a null listener would only fail once call() tries to
        // report to it.
        Objects.requireNonNull(client);
        this.owner = client;
    }

    public MultiTaskCallable(Destination destination, String name) {
        this.kind = 3;
        this.payload = name;
        Objects.requireNonNull(destination);
        this.owner = destination;
    }

    public MultiTaskCallable(Destination destination, VideoGenerations data) {
        this.kind = 4;
        this.payload = data;
        Objects.requireNonNull(destination);
        this.owner = destination;
    }

    /**
     * Neither argument is null-checked here; for kind 1 the query must be a RawQuery, and for kind
     * 2 a PooledQuery, or the cast in call() throws ClassCastException.
     */
    public MultiTaskCallable(Object owner, SqlQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = query;
    }

    /**
     * Returns null for kind 0, because the result goes to the listener. It returns the list of
     * WorkSpecRow for kind 1, a Boolean for kind 2, the store lookup for kind 3 and a BundleResult
     * for any other kind.
     */
    public final Object call() {
        // Used only by kind 2 to hold the value read from the cursor.
        boolean nonZero = false;
        switch (this.kind) {
            case 0:
                CommunityFilteredTimelineFieldSerializer client = (CommunityFilteredTimelineFieldSerializer) this.owner;
                // If the client is not ready, no request is sent; the listener gets the
                // DISCONNECTED result straight away.
                if (!client.isReady()) {
                    CurrencyAdapter disconnected = DelayConstants.DISCONNECTED;
                    client.logFailure(2, 9, disconnected);
                    BillingClientKotlinKt$$ExternalSyntheticLambda7 listener = (BillingClientKotlinKt$$ExternalSyntheticLambda7) this.payload;
                    q_2 ignored = s_2.Y;
                    // w_2.A0 is passed as the purchase list on every failure path of this branch.
                    listener.onQueryPurchasesResponse(disconnected, w_2.A0);
                } else {
                    // The product type tested is the literal "subs", so the query below is always
                    // for subscriptions.
                    if (!TextUtils.isEmpty("subs")) {
                        v_2.g("BillingClient", "Querying owned items, item type: ".concat("subs"));
                        // Collects purchases from every page; the listener receives it only once
                        // the last page has been read without error.
                        ArrayList list = new ArrayList();
                        boolean pendingEnabled = client.pendingPurchasesEnabled;
                        client.config.getClass();
                        client.config.getClass();
                        long longValue = client.timestamp;
                        // One bundle is built before paging starts and reused for each page
                        // request; only the pending-purchases request form sends it.
                        Bundle bundle = new Bundle();
                        v_2.b(longValue, bundle, client.versionName, client.sessionTag);
                        if (pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        // Null requests the first page; after that it holds the token returned by
                        // the previous page.
                        String continuationToken = null;
                        ValuePair pageResult;
                        // Fetches owned purchases page by page until no continuation token is returned.
                        pages:
                        while (true) {
                            Bundle ownedItems;
                            try {
                                c_2 service;
                                // The service reference is read under client.lock, and the local
                                // copy is used for the rest of the iteration, so a concurrent
                                // reset cannot swap it between the null check and the call.
                                synchronized (client.lock) {
                                    service = client.service;
                                }
                                if (service == null) {
                                    // A service reset to null ends paging with a DISCONNECTED
                                    // failure, and the purchases collected so far are dropped.
                                    pageResult = client.failureResult(DelayConstants.DISCONNECTED, 107, "Service has been reset to null", null);
                                    break;
                                }
                                // Two request forms: without pending purchases only the package
                                // name and token are sent; with them the API version and the
                                // shared bundle go too.
                                if (!client.pendingPurchasesEnabled) {
                                    String packageName = client.context.getPackageName();
                                    ownedItems = ((a_2) service).W(packageName, continuationToken);
                                } else {
                                    // Picks the highest supported level; for example,
                                    // supportsApi26 false and supportsApi24 true gives 24, and no
                                    // flag set gives 9.
                                    int apiVersion = client.supportsApi26 ? 26 : client.supportsApi24 ? 24 : client.supportsApi19 ? 19 : 9;
                                    String packageName = client.context.getPackageName();
                                    ownedItems = ((a_2) service).X(apiVersion, packageName, continuationToken, bundle);
                                }
                            } catch (DeadObjectException e) {
                                // A dead remote object is reported as DISCONNECTED, while any
                                // other exception is reported as ERROR; both use reason 52.
                                pageResult = client.failureResult(DelayConstants.DISCONNECTED, 52, "Got exception trying to get purchases try to reconnect", e);
                                break;
                            } catch (Exception ex) {
                                pageResult = client.failureResult(DelayConstants.ERROR, 52, "Got exception trying to get purchases try to reconnect", ex);
                                break;
                            }
                            // Validation below leaves result as SUCCESS only when the response
                            // code is 0 and all three lists are present and non-null. Every other
                            // case gets its own reason code, so callers can tell the failures
                            // apart.
                            CurrencyAdapter error = DelayConstants.ERROR;
                            CurrencyAdapter result;
                            int reason;
                            if (ownedItems == null) {
                                v_2.h("BillingClient", "getPurchase() got null owned items list");
                                reason = 54;
                                result = error;
                            } else {
                                // A nonzero response code is kept in result as the service sent
                                // it, with its debug message, instead of being replaced by ERROR.
                                int responseCode = v_2.a(ownedItems, "BillingClient");
                                String debugMessage = v_2.f(ownedItems, "BillingClient");
                                ResultBuilder builder = CurrencyAdapter.newBuilder();
                                builder.responseCode = responseCode;
                                builder.debugMessage = debugMessage;
                                result = builder.build();
                                if (responseCode != 0) {
                                    v_2.h("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                                    reason = 23;
                                } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                    ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                    ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                    ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                    if (skus == null) {
                                        v_2.h("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                        reason = 56;
                                        result = error;
                                    } else if (purchaseData == null) {
                                        v_2.h("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                        reason = 57;
                                        result = error;
                                    } else if (signatures == null) {
                                        v_2.h("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                        reason = 58;
                                        result = error;
                                    } else {
                                        result = DelayConstants.SUCCESS;
                                        reason = 1;
                                    }
                                } else {
                                    v_2.h("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                                    reason = 55;
                                    result = error;
                                }
                            }
                            // Compared by identity with the SUCCESS constant, which only the fully
                            // validated branch assigns.
                            if (result != DelayConstants.SUCCESS) {
                                pageResult = client.failureResult(result, reason, "Purchase bundle invalid", null);
                                break;
                            }
                            // The lists are read again; validation has already proven they are
                            // non-null.
                            ArrayList<String> skuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            int missingToken = 0;
                            // Loops over the data list; the SKU and signature lists are read at
                            // the same index, so each must be at least as long or get throws
                            // IndexOutOfBoundsException.
                            for (int index = 0; index < dataList.size(); index++) {
                                String originalJson = dataList.get(index);
                                String signature = signatureList.get(index);
                                v_2.g("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skuList.get(index))));
                                Purchase purchase;
                                try {
                                    purchase = new Purchase(originalJson, signature);
                                } catch (JSONException e) {
                                    // One purchase that fails to decode aborts the whole query;
                                    // the labeled break leaves the paging loop and discards
                                    // purchases from earlier pages.
                                    pageResult = client.failureResult(DelayConstants.ERROR, 51, "Got an exception trying to decode the purchase!", e);
                                    break pages;
                                }
                                JSONObject json = purchase.c;
                                // The token is taken from "token", falling back to
                                // "purchaseToken"; an empty token is logged, but the purchase is
                                // still kept.
                                if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                                    v_2.h("BillingClient", "BUG: empty/null token!");
                                    missingToken = 1;
                                }
                                list.add(purchase);
                            }
                            // The missing-token failure is logged at most once per page, however
                            // many purchases lacked a token.
                            if (missingToken != 0) {
                                client.logFailure(26, 9, error);
                            }
                            // Paging continues while the service returns a token. For example, a
                            // first page with token "abc" leads to a second request carrying
                            // "abc", and a page with no token ends with SUCCESS and every purchase
                            // collected.
                            continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                            v_2.g("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                            if (TextUtils.isEmpty(continuationToken)) {
                                CurrencyAdapter success = DelayConstants.SUCCESS;
                                pageResult = new ValuePair(success, list);
                                break;
                            }
                        }
                        // On success the list is always non-null and is delivered as is; on a
                        // failure result without a list, w_2.A0 is sent instead.
                        ArrayList purchases = (ArrayList) pageResult.second;
                        if (purchases != null) {
                            ((BillingClientKotlinKt$$ExternalSyntheticLambda7) this.payload).onQueryPurchasesResponse((CurrencyAdapter) pageResult.first, purchases);
                            return null;
                        }
                        BillingClientKotlinKt$$ExternalSyntheticLambda7 listener = (BillingClientKotlinKt$$ExternalSyntheticLambda7) this.payload;
                        CurrencyAdapter result = (CurrencyAdapter) pageResult.first;
                        q_2 ignored = s_2.Y;
                        listener.onQueryPurchasesResponse(result, w_2.A0);
                        return null;
                    }
                    // Reached only when the product type is empty.
                    v_2.h("BillingClient", "Please provide a valid product type.");
                    CurrencyAdapter invalid = DelayConstants.INVALID_ARGUMENT;
                    client.logFailure(50, 9, invalid);
                    BillingClientKotlinKt$$ExternalSyntheticLambda7 listener = (BillingClientKotlinKt$$ExternalSyntheticLambda7) this.payload;
                    q_2 ignored = s_2.Y;
                    listener.onQueryPurchasesResponse(invalid, w_2.A0);
                }
                return null;
            case 1:
                WorkSpecQueries dao = (WorkSpecQueries) this.owner;
                // Works in two passes over the cursor: first it gathers ids to batch-load tags and
                // progress, then it builds one row object per cursor row.
                Cursor cursor = Amount.query((WorkDatabase_Impl) dao.database, (RawQuery) this.payload, true);
                ArrayList specs;
                try {
                    // Columns are looked up by name; an index of -1 makes the matching field below
                    // fall back to null, 0 or false instead of failing.
                    int idIndex = SharedHelpers.getColumnIndexSafe(cursor, "id");
                    int stateIndex = SharedHelpers.getColumnIndexSafe(cursor, "state");
                    int outputIndex = SharedHelpers.getColumnIndexSafe(cursor, "output");
                    int initialDelayIndex = SharedHelpers.getColumnIndexSafe(cursor, "initial_delay");
                    int intervalIndex = SharedHelpers.getColumnIndexSafe(cursor, "interval_duration");
                    int flexIndex = SharedHelpers.getColumnIndexSafe(cursor, "flex_duration");
                    int runAttemptIndex = SharedHelpers.getColumnIndexSafe(cursor, "run_attempt_count");
                    int backoffPolicyIndex = SharedHelpers.getColumnIndexSafe(cursor, "backoff_policy");
                    int backoffDelayIndex = SharedHelpers.getColumnIndexSafe(cursor, "backoff_delay_duration");
                    int lastEnqueueIndex = SharedHelpers.getColumnIndexSafe(cursor, "last_enqueue_time");
                    int periodCountIndex = SharedHelpers.getColumnIndexSafe(cursor, "period_count");
                    int generationIndex = SharedHelpers.getColumnIndexSafe(cursor, "generation");
                    int nextScheduleIndex = SharedHelpers.getColumnIndexSafe(cursor, "next_schedule_time_override");
                    int stopReasonIndex = SharedHelpers.getColumnIndexSafe(cursor, "stop_reason");
                    int networkTypeIndex = SharedHelpers.getColumnIndexSafe(cursor, "required_network_type");
                    int networkRequestIndex = SharedHelpers.getColumnIndexSafe(cursor, "required_network_request");
                    int chargingIndex = SharedHelpers.getColumnIndexSafe(cursor, "requires_charging");
                    int idleIndex = SharedHelpers.getColumnIndexSafe(cursor, "requires_device_idle");
                    int batteryIndex = SharedHelpers.getColumnIndexSafe(cursor, "requires_battery_not_low");
                    int storageIndex = SharedHelpers.getColumnIndexSafe(cursor, "requires_storage_not_low");
                    int contentDelayIndex = SharedHelpers.getColumnIndexSafe(cursor, "trigger_content_update_delay");
                    int maxContentDelayIndex = SharedHelpers.getColumnIndexSafe(cursor, "trigger_max_content_delay");
                    int contentTriggersIndex = SharedHelpers.getColumnIndexSafe(cursor, "content_uri_triggers");
                    HashMap tagMap = new HashMap();
                    HashMap progressMap = new HashMap();
                    // The first pass gives each distinct id one empty list in each map, so the DAO
                    // can fill tags and progress for all ids in one batch; rows that share an id
                    // share the same lists.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        if (!tagMap.containsKey(id)) {
                            tagMap.put(id, new ArrayList());
                        }
                        String sameId = cursor.getString(idIndex);
                        if (!progressMap.containsKey(sameId)) {
                            progressMap.put(sameId, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row, so the second pass starts again at row 0.
                    cursor.moveToPosition(-1);
                    dao.fillTagMap(tagMap);
                    dao.fillProgressMap(progressMap);
                    // Sized to the row count, since each row adds exactly one WorkSpecRow.
                    specs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String workId = idIndex == -1 ? null : cursor.getString(idIndex);
                        // Stored integers are turned back into state, backoff policy and network
                        // type by ThemeUtils, and blobs into output data, network request and URI
                        // triggers.
                        WorkState state = stateIndex == -1 ? null : ThemeUtils.toState(cursor.getInt(stateIndex));
                        WorkData output = outputIndex == -1 ? null : WorkData.fromBytes(cursor.getBlob(outputIndex));
                        long maxContentDelay = 0;
                        long initialDelay = initialDelayIndex == -1 ? 0 : cursor.getLong(initialDelayIndex);
                        long interval = intervalIndex == -1 ? 0 : cursor.getLong(intervalIndex);
                        long flex = flexIndex == -1 ? 0 : cursor.getLong(flexIndex);
                        int runAttemptCount = runAttemptIndex == -1 ? 0 : cursor.getInt(runAttemptIndex);
                        int backoffPolicy = backoffPolicyIndex == -1 ? 0 : ThemeUtils.toBackoffPolicy(cursor.getInt(backoffPolicyIndex));
                        long backoffDelay = backoffDelayIndex == -1 ? 0 : cursor.getLong(backoffDelayIndex);
                        long lastEnqueueTime = lastEnqueueIndex == -1 ? 0 : cursor.getLong(lastEnqueueIndex);
                        int periodCount = periodCountIndex == -1 ? 0 : cursor.getInt(periodCountIndex);
                        int generation = generationIndex == -1 ? 0 : cursor.getInt(generationIndex);
                        long nextScheduleOverride = nextScheduleIndex == -1 ? 0 : cursor.getLong(nextScheduleIndex);
                        int stopReason = stopReasonIndex == -1 ? 0 : cursor.getInt(stopReasonIndex);
                        int networkType = networkTypeIndex == -1 ? 0 : ThemeUtils.toNetworkType(cursor.getInt(networkTypeIndex));
                        NetworkRequestCompat networkRequest = networkRequestIndex == -1 ? null : ThemeUtils.toNetworkRequest(cursor.getBlob(networkRequestIndex));
                        // Flags are stored as integers; any nonzero value counts as true, so 1 or
                        // 5 both give true.
                        boolean requiresCharging = chargingIndex == -1 ? false : cursor.getInt(chargingIndex) != 0;
                        boolean requiresDeviceIdle = idleIndex == -1 ? false : cursor.getInt(idleIndex) != 0;
                        boolean requiresBatteryNotLow = batteryIndex == -1 ? false : cursor.getInt(batteryIndex) != 0;
                        boolean requiresStorageNotLow = storageIndex == -1 ? false : cursor.getInt(storageIndex) != 0;
                        long contentUpdateDelay = contentDelayIndex == -1 ? 0 : cursor.getLong(contentDelayIndex);
                        if (maxContentDelayIndex != -1) {
                            maxContentDelay = cursor.getLong(maxContentDelayIndex);
                        }
                        LinkedHashSet contentUriTriggers = contentTriggersIndex == -1 ? null : ThemeUtils.toContentUriTriggers(cursor.getBlob(contentTriggersIndex));
                        WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentUriTriggers);
                        // Tags and progress come from the maps filled by the DAO, keyed by this
                        // row's id.
                        ArrayList tags = (ArrayList) tagMap.get(cursor.getString(idIndex));
                        ArrayList progress = (ArrayList) progressMap.get(cursor.getString(idIndex));
                        specs.add(new WorkSpecRow(workId, state, output, initialDelay, interval, flex, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, generation, nextScheduleOverride, stopReason, tags, progress));
                    }
                    // The cursor is closed on the normal path here and on the failure path in the
                    // catch, which rethrows the original Throwable.
                    cursor.close();
                    return specs;
                } catch (Throwable t) {
                    cursor.close();
                    throw t;
                }
            case 2:
                // Reads the first column of the first row as a boolean: a value of 3 gives true, 0
                // gives false, and an empty result gives FALSE.
                Cursor flagCursor = Amount.query(((WorkQueries) this.owner).database, (PooledQuery) this.payload, false);
                try {
                    if (flagCursor.moveToFirst()) {
                        if (flagCursor.getInt(0) != 0) {
                            nonZero = true;
                        }
                        return Boolean.valueOf(nonZero);
                    }
                    return Boolean.FALSE;
                } finally {
                    // Closes the cursor on every return path; the PooledQuery itself is released
                    // later by finalize, not here.
                    flagCursor.close();
                }

            case 3:
                Destination destination = (Destination) this.owner;
                // The host is made ready and its store checked for initialization before the
                // lookup uses it.
                destination.host.ensureReady();
                LocalStore store = destination.host.store;
                OpenHomeTimelineData.checkInitialized(store);
                return store.lookup((String) this.payload);
            // Handles kind 4 and any kind not matched above, reading the owner as a Destination.
            default:
                Destination target = (Destination) this.owner;
                target.host.ensureReady();
                // The id of the VideoGenerations value picks which bundle the host loads, and the
                // result is wrapped in a BundleResult.
                String username = ((VideoGenerations) this.payload).id;
                Bundle params = target.host.loadBundle(username);
                return new BundleResult(params);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 2 the pooled query is released when this object is collected, and
        // super.finalize is skipped; every other kind falls back to Object.finalize.
        switch (this.kind) {
            case 2:
                ((PooledQuery) this.payload).release();
                return;
            default:
                super.finalize();
        }
    }
}
