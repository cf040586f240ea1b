/*
 * Groups unrelated callbacks in one class that stores a kind and two untyped operands, first and
 * second. runLocked, execute and create branch on kind, while handle, apply and then ignore it and
 * cast the operands directly. Each use therefore depends on the constructor receiving operands of
 * the types that branch expects. Uses include unsubscribing from an EventBus or AnimateAction,
 * loading events with their metadata from SQLite, deleting events or recording drops, building a
 * LibraryVersion or a traced component, and clearing a pending request.
 */
package app.state;

import functions.Function1;
import app.session.ConversationCallbacks;
import layout.AnimateAction;
import app.platform.PlatformHelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import common.EventBuilder;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Component;
import components.CredentialsRepository;
import containers.PendingMap;
import eventstore.DatabaseFunction;
import eventstore.EventStore;
import eventstore.Metadata;
import eventstore.PersistedEvent;
import extractors.ValueExtractor;
import handlers.Handler;
import handlers.Payload;
import logging.DropReason;
import priorities.Priority;
import scheduling.WorkUploader;
import support.LibraryVersion;
import sync.CriticalSection;
import tasks.Task;
import tasks.TaskCallback;
import tracking.RequestHolder;
import transport.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import collections.MapUtils;
import collections.SetUtils;

public final class MultiTask implements CredentialsRepository, Handler, TaskCallback, CriticalSection, DatabaseFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Passes the payload to first and then to second, and both must be Handlers.
     */
    @Override
    public void handle(Payload payload) {
        ((Handler) this.first).handle(payload);
        ((Handler) this.second).handle(payload);
    }

    /**
     * Loads events for the context's priority up to loadBatchSize, then tops the batch up from the
     * other priorities in Priority.values() order. It stops once the batch is full. For example,
     * with a batch size of 100 and a first load of 60, the next priority is asked for 40; if it
     * returns 40, the loop breaks.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventStore store = (EventStore) this.first;
        int i = store.config.loadBatchSize;
        TransportContext context = (TransportContext) this.second;
        ArrayList events = store.loadEvents(sQLiteDatabase, context, i);
        for (Priority priority : Priority.values()) {
            if (priority != context.priority) {
                int size = events.size();
                int i2 = store.config.loadBatchSize - size;
                if (i2 <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(sQLiteDatabase, context.withPriority(priority), i2));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds one IN clause from the event ids. For example, ids 3, 7 and 9 give event_id IN
        // (3,7,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i3 = 0; i3 < events.size(); i3++) {
            sb.append(((PersistedEvent) events.get(i3)).id);
            if (i3 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups metadata rows into a set per event id, creating the set on the first row for
            // each id.
            while (query.moveToNext()) {
                long j = query.getLong(0);
                Set set = (Set) hashMap.get(j);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(j, set);
                }
                set.add(new Metadata(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Each event that has metadata rows is replaced in place by a rebuilt copy with the same
        // id and context. Events without rows are left untouched.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(persisted.id)) {
                EventBuilder builder = persisted.event.toBuilder();
                long eventId = persisted.id;
                for (Metadata metadata : (Set<Metadata>) hashMap.get(eventId)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                listIterator.set(new PersistedEvent(eventId, persisted.context, builder.build()));
            }
        }
        return events;
    }

    /**
     * Kind 0 removes the listener from an EventBus and undoes EventBus.register. Any other kind
     * copies the AnimateAction listener map, removes the listener and stores a read-only map back.
     * Both run under the owner's lock.
     */
    public void runLocked() {
        switch (this.kind) {
            case 0: {
                EventBus bus = (EventBus) this.first;
                Function1 function1 = (Function1) this.second;
                synchronized ((PlatformHelper) bus.lock) {
                    bus.subscribers = SetUtils.minus((Set) bus.subscribers, function1);
                }
                return;
            }
            default: {
                AnimateAction action = (AnimateAction) this.first;
                Function1 function12 = (Function1) this.second;
                synchronized ((PlatformHelper) action.lock) {
                    LinkedHashMap map = MapUtils.toMutableMap((Map) action.listeners);
                    map.remove(function12);
                    action.listeners = MapUtils.toReadOnlyMap(map);
                }
                return;
            }
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            // Deletes the events whose ids are in second. No statement is run when the iterable is
            // empty.
            case 7: {
                EventStore store = (EventStore) ((WorkUploader) this.first).store;
                Iterable iterable = (Iterable) this.second;
                store.getClass();
                if (iterable.iterator().hasNext()) {
                    store.getDatabase().compileStatement(("DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable))).execute();
                }
                return null;
            }
            default: {
                // For each key in the map, records its count of dropped events under the
                // INVALID_PAYLOD reason.
                WorkUploader uploader = (WorkUploader) this.first;
                uploader.getClass();
                HashMap hashMap = (HashMap) this.second;
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    int intValue = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    ((EventStore) uploader.healthStore).recordDroppedEvent(intValue, reason, str);
                }
                return null;
            }
        }
    }

    @Override
    public Object create(ConversationCallbacks callbacks) {
        switch (this.kind) {
            // Pairs the name in first with a value chosen by the ValueExtractor's kind: 7 gives
            // the target SDK, 8 the minimum SDK, 9 a device type, and any other kind the installer
            // package. Each gives an empty string when the value is unavailable.
            case 1: {
                Context context = (Context) callbacks.get(Context.class);
                String str;
                switch (((ValueExtractor) this.second).kind) {
                    case 7: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 8: {
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        str = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    }
                    case 9:
                        // Features are checked in the order television, watch, automotive,
                        // embedded, and the first match wins.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        } else {
                            str = "";
                        }
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        str = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new LibraryVersion((String) this.first, str);
            }
            default: {
                // Runs the component's factory inside a trace section named by first. The finally
                // block ends the section even if the factory throws.
                String str2 = (String) this.first;
                Component component = (Component) this.second;
                try {
                    Trace.beginSection(str2);
                    return component.factory.create(callbacks);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Removes the request's pending entry while holding the holder's monitor, then returns the
     * task unchanged.
     */
    @Override
    public Object then(Task task) {
        RequestHolder holder = (RequestHolder) this.first;
        String str = (String) this.second;
        synchronized (holder) {
            ((PendingMap) holder.pending).remove(str);
        }
        return task;
    }
}
