/*
 * Immutable pair of long amounts, first and second, that share one TimeUnit, stored without
 * validation.
 */
package app.util4;

import java.util.concurrent.TimeUnit;

public final class TimeSpan {
    public final long first;
    public final long second;
    public final TimeUnit unit;

    public TimeSpan(long first, long second, TimeUnit unit) {
        this.first = first;
        this.second = second;
        this.unit = unit;
    }
}
