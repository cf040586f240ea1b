/*
 * Hands the surface to the provider and suspends until the continuation passed along resumes with
 * a result, then cancels the paired job; a result code of 3 also gives the request up.
 */
package app.viewfinder2

import E8.E_2
import X1.i_2
import X1.t0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SurfaceRequestAwaiter(
    val viewModel: l_2,
    val surfaceProvider: t0_2,
    val args: s2.d_2,
    val job: Job
) {
    suspend fun run(){
        val surface = args.Y
        val result = suspendCancellableCoroutine<i_2> { continuation ->
            surfaceProvider.a(surface, J1.a_2(1), E_2(3, continuation))
            continuation.invokeOnCancellation(k_2.x)
        }
        job.cancel(null)
        if (result.a == 3) {
            surfaceProvider.c()
            surfaceProvider.h.b(null)
        }
    }


}
