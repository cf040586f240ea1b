/*
 * For each surface provider in turn, launches a replacement handler in argsState's scope and waits
 * for the request under NonCancellable, so the wait and its cleanup finish even during
 * cancellation.
 */
package app.viewfinder2

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class ViewfinderStateCollector(
    private val viewModel: l_2
) {
    suspend fun run(argsState: s2.d_2){
        for (surfaceProvider in viewModel.b) {
            val job = argsState.launch { SurfaceReplacedHandler(surfaceProvider).run() }
            withContext(NonCancellable) {
                SurfaceRequestAwaiter(viewModel, surfaceProvider, argsState, job).run()
            }

            // The loop stops once argsState is no longer active.
            if( !argsState.isActive ) {
                break
            }
        }
    }

}
