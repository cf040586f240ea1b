/*
 * Runs a receiver block on a stored argument as a coroutine body. It first registers an
 * OverscrollHandle for its own Job with the pending owner, then runs the block under that owner's
 * mutex, so bodies sharing an owner run one at a time.
 */
package app.chat.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class OverscrollJobArgLambda<T>(
    @JvmField
    val host: OverscrollEffectHost,
    @JvmField
    val pendingOwner: OverscrollPending,
    @JvmField
    val block: suspend T.() -> Any?,
    @JvmField
    val initialArgument: T
) : suspend (CoroutineScope) -> Any?
{
    override suspend fun invoke(coroutineScope: CoroutineScope): Any?
    {
        // The !! throws when the scope has no Job, before anything is registered.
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
                // The block's result is returned, and a thrown exception still passes through the
                // finally.
                initialArgument.block()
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
