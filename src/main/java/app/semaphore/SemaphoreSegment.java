/*
 * One segment of semaphore cells, chained to a previous segment through the Segment base. The
 * cells array and slotCount both use SEGMENT_SIZE, so valid indexes run from 0 to SEGMENT_SIZE -
 * 1. Cancelling a waiter overwrites its cell with CANCELLED.
 */
package app.semaphore;

import coroutines.CoroutineContext;

import internals.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
        this.cells = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int slotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext coroutineContext) {
        // The cell is marked as cancelled before the slot is reported as cleaned.
        this.cells.set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        // Shows the id and identity hash, so two segments with the same id can still be told
        // apart.
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
