package app.chat.screen

import c4.n1_2

/** Waits for the configured timeout, then runs the owner's optional callback. */
class DelayedCallbackCoroutine(
    val owner: ConversationEvent,
) : suspend (ag.A_2) -> Unit {
    override suspend fun invoke(scope: ag.A_2) {
        // The timeout comes from the composition local read through the owner node, so it follows
        // the current configuration.
        val lag = b4.f_2.i(owner, c4.E0_2.s)
        val d = (lag as n1_2).b()
        ag.D_2.l(d)
        owner.onLongPress?.invoke()
    }
}
