/*
 * Base for dispatchers backed by a CoroutineScheduler held in a public field, which a subclass
 * must set before the first dispatch.
 */
package app.coroutines;

import app.coroutine3.ExecutorDispatcher;

import app.coroutines.context.CoroutineContext;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    public CoroutineScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        CoroutineScheduler.dispatchTask$default(scheduler, block, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // Differs from dispatch only by passing true instead of false and a different trailing
        // value to dispatchTask$default.
        CoroutineScheduler.dispatchTask$default(scheduler, block, true, 2);
    }
}
