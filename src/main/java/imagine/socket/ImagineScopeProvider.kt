/*
 * Dagger factory that wraps the CoroutineScope its provider returns on each get() in a new
 * ScopeBoundService.
 */
package imagine.socket

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class ImagineScopeProvider(
    private val coroutineScope: Provider<CoroutineScope>
) : Factory<ScopeBoundService> {
    
    override fun get(): ScopeBoundService {
        val scope = coroutineScope.get()
        return ScopeBoundService(scope)
    }
}
