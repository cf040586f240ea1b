/*
 * Has two unrelated uses that share five loosely typed fields. The no-argument constructor sets up
 * a serialized event queue, where post, register and MultiTask kind 0 add events and change the
 * subscriber set under lock. The int constructor leaves the fields unset for collectChanges and
 * updateIndices, which cast the same fields to pointer-input and index-tracking types.
 */
package app.state;

import layout.PrefetchTracker;

import common.ClientEventInfoSerializer;
import common.LayoutRoot;

import views.ViewHandle;

import java.util.Iterator;
import java.util.Set;

import history.HistoryBuffer;

import collections.DequeList;
import collections.SpecificDateRecurrence;
import collections.SetUtils;

import containers.InputFlowDataSerializer;

import checks.Preconditions;
import functions.Function1;
import geometry.FocusIndicatorPosition;
import app.platform.PlatformHelper;
import pointer.HitPathTracker;
import pointer.PointerChange;
import pointer.PointerChanges;
import pointer.PointerEventBatch;
import support.PointerConverter;
import tracking.RequestHolder;

public final class EventBus {
    public Object queue;
    public Object subscribers;
    public boolean dispatching;
    public Object failure;
    public Object lock;

    public EventBus() {
        this.lock = new PlatformHelper(3);
        this.queue = new DequeList();
        this.subscribers = SpecificDateRecurrence.EMPTY;
    }

    /**
     * Queues the event, and only the first caller that finds dispatching false drains the queue. A
     * post made from inside a subscriber is therefore queued and run after the current event, not
     * recursively.
     */
    public void post(Object event) {
        synchronized ((PlatformHelper) this.lock) {
            Throwable failure = (Throwable) this.failure;
            // Once any subscriber has thrown, every later post is rejected with the stored
            // throwable as the cause.
            if (failure != null) {
                throw new IllegalStateException("Can't process the event due to a previous failure", failure);
            }
            ((DequeList) this.queue).addLast(event);
            if (this.dispatching) {
                return;
            }
            this.dispatching = true;
        }
        while (true) {
            Object nextEvent;
            Object currentSubscribers;
            // The next event and the subscriber set are read together under the lock, and
            // subscribers are invoked outside it. A listener added or removed during dispatch
            // takes effect from the next event.
            synchronized ((PlatformHelper) this.lock) {
                if (((DequeList) this.queue).isEmpty()) {
                    this.dispatching = false;
                    return;
                }
                nextEvent = ((DequeList) this.queue).removeFirst();
                currentSubscribers = this.subscribers;
            }
            try {
                Iterator iterator = ((Iterable) currentSubscribers).iterator();
                while (iterator.hasNext()) {
                    ((Function1) iterator.next()).invoke(nextEvent);
                }
            } catch (Throwable th) {
                // On a subscriber failure, pending events are discarded, the drain flag is reset
                // and the throwable is recorded before being rethrown to the posting caller.
                synchronized ((PlatformHelper) this.lock) {
                    ((DequeList) this.queue).clear();
                    this.dispatching = false;
                    this.failure = th;
                    throw th;
                }
            }
        }
    }

    /**
     * Leaves every field unset. collectChanges and updateIndices cast these fields to other types,
     * so they must be assigned before either is called.
     */
    public EventBus(int i) {
    }

    /**
     * Returns bit flags: 1 when changes were dispatched, 2 when a moved pointer was consumed,
     * 4 when any change was consumed.
     */
    public int collectChanges(RequestHolder event, ViewHandle callback, boolean z) {
        // The hit test writes into this same object, read from failure, and it is cleared after
        // each recorded path so that results do not carry over between changes.
        ClientEventInfoSerializer hitResult = (ClientEventInfoSerializer) this.failure;
        // A nested call made while a batch is being processed returns 0 and does nothing.
        if (this.dispatching) {
            return 0;
        }
        try {
            this.dispatching = true;
            PointerEventBatch batch = ((PointerConverter) this.subscribers).convert(event, callback);
            InputFlowDataSerializer list = (InputFlowDataSerializer) batch.changes;
            // Stays 1 only if no change is pressed now or was pressed before. In that case every
            // change is hit-tested; otherwise only down changes are.
            int hoverOnly = 1;
            int f = list.size();
            for (int i = 0; i < f; i++) {
                PointerChange change = (PointerChange) list.valueAt(i);
                if (change.pressed || change.previousPressed) {
                    hoverOnly = 0;
                    break;
                }
            }
            int f2 = list.size();
            for (int i = 0; i < f2; i++) {
                PointerChange change = (PointerChange) list.valueAt(i);
                if (hoverOnly != 0 || PointerChanges.isDownChange(change)) {
                    ((LayoutRoot) this.lock).hitTest(change.position, (ClientEventInfoSerializer) this.failure, change.type, true);
                    if (!hitResult.items.isEmpty()) {
                        ((HitPathTracker) this.queue).addHitPath(change.id, hitResult, PointerChanges.isDownChange(change));
                        hitResult.clear();
                    }
                }
            }
            // The three flags are combined as 1, 2 and 4. For example, a dispatch with one
            // consumed change that did not move gives 1 | 0 | 4 = 5.
            int dispatched = ((HitPathTracker) this.queue).dispatchChanges(batch, z) ? 1 : 0;
            int movedAndConsumed = 0;
            if (!batch.skipPositionCheck) {
                int f3 = list.size();
                for (int i = 0; i < f3; i++) {
                    PointerChange change = (PointerChange) list.valueAt(i);
                    long g = PointerChanges.positionChange(change, true);
                    if (!FocusIndicatorPosition.equal(g, 0L) && change.isConsumed()) {
                        movedAndConsumed = 1;
                        break;
                    }
                }
            }
            int anyConsumed = 0;
            int f4 = list.size();
            for (int i = 0; i < f4; i++) {
                if (((PointerChange) list.valueAt(i)).isConsumed()) {
                    anyConsumed = 1;
                    break;
                }
            }
            return dispatched | movedAndConsumed << 1 | anyConsumed << 2;
        } finally {
            // Resetting in finally lets the next call run even if conversion or dispatch throws.
            this.dispatching = false;
        }
    }

    /**
     * Adds the listener under the lock. The returned MultiTask with kind 0 removes it again
     * through runLocked.
     */
    public MultiTask register(Function1 listener) {
        synchronized ((PlatformHelper) this.lock) {
            this.subscribers = SetUtils.plus((Set) this.subscribers, listener);
        }
        return new MultiTask(0, this, listener);
    }

    /**
     * Rejects a negative start index through Preconditions.fail. It then stores the start index in
     * lock, feeds it to the prefetch tracker in failure, and stores the end index in queue.
     */
    public void updateIndices(int visibleStartIndex, int visibleEndIndex) {
        if (!(((float) visibleStartIndex) >= 0.0f)) {
            Preconditions.fail("Index should be non-negative (" + visibleStartIndex + ")");
        }
        ((HistoryBuffer) this.lock).set(visibleStartIndex);
        ((PrefetchTracker) this.failure).update(visibleStartIndex);
        ((HistoryBuffer) this.queue).set(visibleEndIndex);
    }
}
