package app.settings.list

import app.conversations.CompletedStatus
import app.ui.helpers.UiHelpers
import di.Provider
import coroutines.CoroutineContextHolder

internal class BoundProvider(
    private val provider: Provider<CompletedStatus>,
    private val coroutineContext: CoroutineContextHolder
) : Provider<CompletedStatus> {
    companion object
    /**
     * Resolves both providers on each call and returns a new wrapper from them.
     */
    override fun get(): CompletedStatus {
        val provider = provider.get()
        val coroutineContext = coroutineContext.get()
        return UiHelpers.createWrapper(provider, coroutineContext)
    }
}
