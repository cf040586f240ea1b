package unnamed

import A2.G_2
import kotlinx.coroutines.CoroutineScope

class StartDelayCoroutine(private val animatable: A2.e_2<Float, *>) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the animation call returns, so this coroutine's lifetime follows that call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates to 1f over 3000 ms, repeated forever
        animatable.c(1f, A2.f_2.m(A2.f_2.p(3000, 0, G_2.c)))
    }
}
