package app.customize

import coroutines.CoroutineContextHolder
import inject.Provider

/**
 * Bundles the main coroutine context with a lazily provided repository.
 */
class SystemPromptContext(
  val mainContext: CoroutineContextHolder,
  val repository: Provider<SystemPromptRepository>,
) {
  companion object
}
