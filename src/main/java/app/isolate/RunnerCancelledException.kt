/*
 * Cancellation that carries the IsolatedRunner it refers to, with a fixed message.
 */
package app.isolate

import java.util.concurrent.CancellationException

class RunnerCancelledException internal constructor(
    val runner: IsolatedRunner,
) : CancellationException("Cancelled isolated runner")
