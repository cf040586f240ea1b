/*
 * Provides the one default dispatcher, whose CoroutineScheduler is built once in the static
 * initializer from the CoroutineConfig pool sizes, keep-alive and name. The inherited
 * SchedulerDispatcher methods hand all work to that scheduler, and close is refused.
 */
package app.coroutines;

import app.coroutine3.Dispatcher;

import dispatch.Checks;
import dispatch.LimitedDispatcher;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE;

    static {
        int threadPoolSize = CoroutineConfig.corePoolSize;
        int maxPoolSize = CoroutineConfig.maxPoolSize;
        long keepAliveSeconds = CoroutineConfig.idleKeepAlive;
        String taskName = CoroutineConfig.schedulerName;

        DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler is assigned before INSTANCE is published, because the inherited dispatch
        // methods pass this field straight to the scheduler.
        dispatcher.scheduler = new CoroutineScheduler(keepAliveSeconds, taskName, threadPoolSize, maxPoolSize);
        INSTANCE = dispatcher;
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public Dispatcher limitedParallelism(int parallelism, String name) {
        Checks.checkParallelism(parallelism);
        // Requests at or above corePoolSize gain nothing. With corePoolSize 8, asking for 8 with
        // no name returns this dispatcher, and asking with a name returns a named
        // LimitedDispatcher wrapper.
        if (parallelism >= CoroutineConfig.corePoolSize) {
            if (name != null) {
                return new LimitedDispatcher(this, name);
            }
            return this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    public String toString() {
        return "Dispatchers.Default";
    }
}
