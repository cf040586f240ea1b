/*
 * Adapts a caller's continuation into a pointer event awaiter tied to a node coordinator.
 * awaitPointerEventPass records the requested pass and parks the current continuation in
 * pendingContinuation. awaitWithTimeout starts a timer job on the node's scope that fails that
 * parked continuation with PointerTimeoutException. The timer is cancelled once the block ends.
 * When the awaiter itself resumes, it first removes itself from the node's handler list under the
 * node's lock, then forwards the result.
 */
package app.ui.pointer

import app.ui.node.localComposer
import app.ui.platform.JsInstrumentationData
import app.ui.unit.InlineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PointerEventAwaiter(
    private val node: PointerNodeCoordinator,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> by completion, InlineScope by node {

    override val context: CoroutineContext = EmptyCoroutineContext

    val viewConfiguration: JsInstrumentationData
        get() = node.localComposer.viewConfiguration

    var pass = PointerEventPass.Main

    private var pendingContinuation: CancellableContinuation<Any?>? = null

    /**
     * Packs two floats into a Long, horizontal in the high 32 bits and vertical in the low 32.
     * Each is half the amount by which the minimum touch target exceeds the bounds, clamped at
     * zero. For example, a target width of 48 and a bounds width of 40 give (48 - 40) / 2 = 4.
     */
    fun calculateCenteringOffset(): Long {
        val availableWidth = node.toSize(node.localComposer.viewConfiguration.minimumTouchTargetSize)
        val size = node.boundsSize
        val horizontalDiff = max(0.0f, Float.fromBits((availableWidth shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val verticalDiff = max(0.0f, Float.fromBits((availableWidth and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        return (horizontalDiff.toRawBits().toLong() shl 32) or (verticalDiff.toRawBits().toLong() and 0xffffffffL)
    }

    suspend fun awaitPointerEventPass(pass: PointerEventPass): Any? {
        return suspendCancellableCoroutine { cont ->
            this.pass = pass
            pendingContinuation = cont
        }
    }

    /**
     * The awaiter leaves the handler list before the caller continues, so a finished awaiter is
     * not dispatched to again.
     */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(node.pointerHandlersLock) {
            node.pointerHandlers.remove(this)
        }
        completion.resumeWith(result)
    }

    suspend fun <T> awaitWithTimeout(
        timeMillis: Long,
        block: suspend PointerEventAwaiter.() -> T
    ): T {
        // A non-positive timeout fails any parked wait immediately, but the timer is still
        // launched and the block still runs.
        if (timeMillis <= 0) {
            pendingContinuation?.let { cont ->
                pendingContinuation = null
                cont.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
            }
        }

        val timeoutJob = node.coroutineScope().launch {
            // The two delays add up to exactly timeMillis.
            delay(timeMillis - 8)
            delay(8)
            pendingContinuation?.let { cont ->
                pendingContinuation = null
                cont.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
            }
        }

        return try {
            block()
        } finally {
            // Cancelling in finally means the timer cannot fire after the block returns or throws.
            timeoutJob.cancel(PointerTimeouts.cancelTimeout)
        }
    }

    suspend fun <T> awaitWithTimeoutOrNull(
        timeMillis: Long,
        block: suspend PointerEventAwaiter.() -> T?
    ): T? = try {
        awaitWithTimeout(timeMillis, block)
    } catch (e: PointerTimeoutException) {
        null
    }
}
