/*
 * Runs initialization blocks one at a time under a mutex and reports through a flow whether a run
 * is in progress.
 */
package app.analytics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InitializationHelper private constructor(
  val mutex: Mutex,
  val isInitializingFlow: MutableStateFlow<Boolean>,
) {
  /**
   * The flow starts as true, so readers see initializing until the first run finishes.
   */
  constructor() : this(Mutex(), MutableStateFlow(true))

  suspend fun runInitialized(initBlock: suspend () -> Unit) {
    mutex.withLock {
      isInitializingFlow.value = true
      initBlock()
      // If initBlock throws, this line is skipped and the flag stays true.
      isInitializingFlow.value = false
    }
  }
}
