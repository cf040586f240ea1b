/*
 * Pairs the main coroutine context with a Provider that supplies the repository.
 */
package app.customize

import app.providers.CoroutineContextHolder
import javax.inject.Provider

class SystemPromptContext(
  val mainContext: CoroutineContextHolder,
  val repository: Provider<SystemPromptRepository>,
) {
  companion object
}
