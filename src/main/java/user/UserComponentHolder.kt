/*
 * Keeps at most one per-user dependency component and replaces it when a different user id is
 * asked for. Under a lock, a call for the current user returns the cached component. Otherwise the
 * old component has its coroutine scope cancelled and its user database released, and then a new
 * component is built with a fresh scope made from the computation context plus a new
 * SupervisorJob.
 */
package user

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.di.AppComponent2
import app.di.AppComponentFactory
import grok.model.GrokUserId
import logging.Logger

class UserComponentHolder(
    private val userComponentFactory: AppComponentFactory,
    private val computationContext: CoroutineContext,
) {
    private var userComponent: AppComponent2? = null

    private val lock = Any()

    fun getUserComponent(userId: GrokUserId): AppComponent2 =
        synchronized(lock) {
            userComponent.let { oldComponent ->
                if (oldComponent == null || oldComponent.userId != userId) {
                    oldComponent?.let {
                        destroyUserComponent(oldComponent)
                    }

                    Logger.d("UserComponentProvider") { "Creating a new user component for $userId" }

                    // With a SupervisorJob, one failing child coroutine does not cancel its
                    // sibling coroutines in the new component's scope.
                    val newJob = SupervisorJob()
                    val newScope = CoroutineScope(computationContext + newJob)
                    val newComponent = userComponentFactory.create(
                        userId,
                        newScope
                    )
                    userComponent = newComponent
                    newComponent
                } else {
                    oldComponent
                }
            }
        }

    companion object {
        private fun destroyUserComponent(component: AppComponent2) {
            Logger.d("UserComponentProvider") { "Destroying the user component for ${component.userId}" }
            // cancel all coroutines from a scope for the component
            component.scopeSource.cancel()

            component.userDatabaseProviderProvider.get().release()
        }
    }
}
