/*
 * Adapts a plain Runnable to a DelayedTask so that it carries a creation time and a blocking flag.
 * run delegates directly to the wrapped block.
 */
package app.coroutines;

import app.coroutine3.ClassNames;

public final class RunnableTask extends DelayedTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long createdAtNanos, boolean blocking) {
        super(createdAtNanos, blocking);
        this.block = runnable;
    }

    @Override
    public void run() {
        this.block.run();
    }

    /**
     * A block of class Worker created at 500 ns and not blocking prints as Task[Worker@<hex id>,
     * 500, Non-blocking].
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.block.getClass().getSimpleName());
        sb.append('@');
        sb.append(ClassNames.hexIdentity(this.block));
        sb.append(", ");
        sb.append(this.createdAtNanos);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
