/*
 * Holds a coroutine context holder and javax.inject providers for a permission requester and a
 * task request context.
 */
package app.tasks3

import app.grok.tasks.TaskRequestContext
import app.permission.PermissionBase
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class TaskUpsertDependencies(
  val mainContext: CoroutineContextHolder,
  val permissionRequester: Provider<PermissionBase>,
  val repo: Provider<TaskRequestContext>) {
    companion object
}
