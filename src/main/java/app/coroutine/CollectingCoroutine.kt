/*
 * Runs action with a ScopeBinding built from id 7, the given scope and flow.
 */
package app.coroutine

import app.bridges.ScopeBinding

class CollectingCoroutine(val action: ScopedAction, val flow: FlowSource) : suspend (CollectScope) -> Unit {

    override suspend fun invoke(scope: CollectScope) {
        action.invoke(ScopeBinding(7, scope, flow))
    }
}
