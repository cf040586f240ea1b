/*
 * Abstract Runnable that carries its creation time in nanoseconds and a blocking flag.
 */
package app.coroutines;

public abstract class DelayedTask implements Runnable {
    public long createdAtNanos;
    public boolean blocking;

    public DelayedTask(long createdAtNanos, boolean blocking) {
        this.createdAtNanos = createdAtNanos;
        this.blocking = blocking;
    }
}
