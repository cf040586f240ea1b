/*
 * Every create call returns a new AppComponent2 bound to this factory's app graph and to the given
 * user and scope; nothing is cached here.
 */
package app.di

import grok.model.GrokUserId
import kotlinx.coroutines.CoroutineScope

/** Builds a user's graph on the app graph (UserComponentHolder keeps one at a time, for the signed-in user). */
class AppComponentFactory(private val parentComponent: AppComponent) {
    fun create(userId: GrokUserId, scope: CoroutineScope): AppComponent2 = AppComponent2(parentComponent, userId, scope)
}
