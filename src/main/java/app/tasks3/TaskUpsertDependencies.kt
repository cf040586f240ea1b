package app.tasks3

import coroutine.CoroutineContextHolder
import provider.Provider
import requester.ContextProvider

/**
 * Groups the main coroutine context, the permission requester and the provider.
 */
class TaskUpsertDependencies(
  val mainContext: CoroutineContextHolder,
  val permissionRequester: ContextProvider,
  val repo: Provider) {
    companion object
}
