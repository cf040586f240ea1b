/*
 * Wraps a parameterless suspend block as a coroutine body. It builds an OverscrollHandle from the
 * running Job, registers it with the pending owner, then runs the block under the owner's mutex
 * and returns its result.
 */
package app.chat.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class OverscrollJobLambda(
    @JvmField
    val host: OverscrollEffectHost,
    @JvmField
    val pendingOwner: OverscrollPending,
    @JvmField
    val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(coroutineScope: CoroutineScope): Any?
    {
        // The !! throws when the scope has no Job, before any handle is registered.
        val jobHandle: Job = coroutineScope.coroutineContext[Job]!!

        val handle = OverscrollHandle(
            host = host,
            jobHandle = jobHandle
        )

        OverscrollPending.register(
            owner = pendingOwner,
            handle = handle
        )

        return pendingOwner.mutex.withLock {
            try
            {
                // If this throws, the finally below still runs before the mutex is released.
                block()
            }
            finally
            {
                // Releases the holder only while this handle still owns it
                pendingOwner.holder.compareAndSet(
                    handle,
                    null
                )
            }
        }
    }
}
