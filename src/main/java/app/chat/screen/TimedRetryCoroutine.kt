package app.chat.screen

import c4.n1_2

/**
 * Waits a fixed 40 ms, marks the pending entry, waits out the rest of the
 * configured timeout and then runs the owner's callback.
 */
class TimedRetryCoroutine(
    val owner: ConversationEvent,
    val timeoutMillis: Long,
) : suspend (ag.A_2) -> Unit {
    override suspend fun invoke(scope: ag.A_2) {
        val lag = b4.f_2.i(owner, c4.E0_2.s)
        val rst = lag as n1_2
        // The configured timeout in milliseconds; the fixed 40 ms wait is taken out of it below.
        val d = rst.a()

        // After this first wait the pending tap is marked, so a shorter press is not treated as
        // past its minimum delay.
        ag.D_2.l(40L)

        // The entry may already be gone, in which case only the remaining wait and the callback
        // run.
        val rep = owner.pendingTaps.e(timeoutMillis) as PendingTap?
        rep?.minDelayPassed = true
        // The two waits add up to the configured timeout; if it is under 40 ms this comes out
        // negative.
        val delay = d - 40L
        ag.D_2.l(delay)
        owner.onTapConfirmed.invoke()
    }
}
