/*
 * Suspends while collecting the LoginComponent's events and hands each one to an
 * OpenOAuthUrlEffect built from the same context and component.
 */
package app.login

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LaunchOAuthEffect(
    private val context: Context,
    private val handler: LoginComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = handler.events
        val openUrlEffect = OpenOAuthUrlEffect(context, handler)
        // collectLatest cancels any handling still running, such as a pending credential request,
        // as soon as a newer event arrives.
        dispatcher.collectLatest(openUrlEffect)
    }
}
