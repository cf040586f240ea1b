/*
 * Groups a ConditionSource with a history buffer and a prefetch tracker sized by the same integer
 * and a smoothing filter built from the float; dirty and pending start as false and null.
 */
package layout;

import items.PrefetchTracker;

import state.SmoothingFilter;
import state.HistoryBuffer;

public final class ScrollState {
    public boolean dirty;
    public Object pending;
    public final ConditionSource controller;
    public final HistoryBuffer queue;
    public final SmoothingFilter limiter;
    public final PrefetchTracker tracker;

    public ScrollState(int i, float f, ConditionSource conditionSource) {
        this.controller = conditionSource;
        this.queue = new HistoryBuffer(i);
        this.limiter = new SmoothingFilter(f);
        this.tracker = new PrefetchTracker(i, 30, 100);
    }
}
