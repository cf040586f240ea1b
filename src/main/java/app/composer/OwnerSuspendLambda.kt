/*
 * A coroutine body that suspends on owner.settle() and returns once settling completes.
 */
package app.composer

import ag.CoroutineScope

class OwnerSuspendLambda(val owner: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.settle()
    }
}
