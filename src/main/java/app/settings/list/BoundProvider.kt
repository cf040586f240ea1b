/*
 * Builds a new SharedLinksController on each get call, from whatever SharedLinksRepo and coroutine
 * context its two holders return at that moment.
 */
package app.settings.list

import app.conversations.SharedLinksRepo
import app.providers.CoroutineContextHolder
import javax.inject.Provider

internal class BoundProvider(
    private val provider: Provider<SharedLinksRepo>,
    private val coroutineContext: CoroutineContextHolder
) : Provider<SharedLinksController> {
    override fun get(): SharedLinksController {
        val provider = provider.get()
        val coroutineContext = coroutineContext.get()
        return SharedLinksController(provider, coroutineContext)
    }

    companion object
}
