/*
 * Adapts the sheet state's load call into a suspend function of a coroutine scope.
 */
package app.composer

import kotlinx.coroutines.CoroutineScope

/** Calls [SheetState.load]. */
class SourceLoadSuspend(
    val source: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.load()
    }
}
