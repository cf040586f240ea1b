package app.viewfinder2

import Of.v_2
import X1.t0_2
import kotlinx.coroutines.awaitCancellation
import java.util.concurrent.CancellationException

class SurfaceReplacedHandler(
    val surfaceProvider: t0_2
) {
    suspend fun run(){
        try {
            // Suspends until cancelled, so cancellation is the only way this call ends.
            awaitCancellation()
        } catch (e: CancellationException) {
            // Only a cancellation caused by a replaced surface gives the request up
            val message = e.message
            // The exception is not rethrown, so run returns normally after any cancellation.
            if (message != null && v_2.I0(message, "Surface replaced", false)) {
                surfaceProvider.c()
                surfaceProvider.h.b(null)
            }
        }
    }
}
