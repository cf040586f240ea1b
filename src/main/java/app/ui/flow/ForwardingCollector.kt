package app.ui.flow

import app.imagebitmap.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.composer.m4_2

class ForwardingCollector(
    val `$this_forwardTo`: Flow<Any?>,
    val collector: m4_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection suspends until the source flow completes or the caller's coroutine is
        // cancelled.
        this.`$this_forwardTo`.collect(
            StateCollector(4, this.collector)
        )
    }
}
