/*
 * Holds the tuning values and marker symbols shared by the semaphore code. MAX_SPIN_CYCLES and
 * SEGMENT_SIZE are read through SystemProps.intProperty under the named properties. SEGMENT_SIZE
 * sets the cell count of every SemaphoreSegment, and four separate Symbol objects mark cell
 * states.
 */
package app.semaphore;

import internals.SystemProps;

import symbols.Symbol;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES;
    public static final Symbol PERMIT;
    public static final Symbol TAKEN;
    public static final Symbol BROKEN;
    public static final Symbol CANCELLED;
    public static final int SEGMENT_SIZE;

    static {
        MAX_SPIN_CYCLES = SystemProps.intProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        PERMIT = new Symbol("PERMIT", 2);
        TAKEN = new Symbol("TAKEN", 2);
        BROKEN = new Symbol("BROKEN", 2);
        CANCELLED = new Symbol("CANCELLED", 2);
        SEGMENT_SIZE = SystemProps.intProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
