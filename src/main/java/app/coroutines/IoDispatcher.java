/*
 * Routes IO work into the default dispatcher's shared scheduler. Both methods pass true as the
 * second enqueue argument and differ only in the third.
 */
package app.coroutines;

import app.coroutine3.Dispatcher;

import app.coroutines.context.CoroutineContext;

import dispatch.Checks;
import dispatch.LimitedDispatcher;

public final class IoDispatcher extends Dispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.enqueue(runnable, true, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.enqueue(runnable, true, true);
    }

    @Override
    public Dispatcher limitedParallelism(int i, String str) {
        Checks.checkParallelism(i);
        // The threshold here is maxPoolSize, whereas DefaultDispatcher uses corePoolSize. At or
        // above it, this method returns this dispatcher or a named LimitedDispatcher.
        if (i >= CoroutineConfig.maxPoolSize) {
            return str != null ? new LimitedDispatcher(this, str) : this;
        }
        return super.limitedParallelism(i, str);
    }

    public String toString() {
        return "Dispatchers.IO";
    }
}
