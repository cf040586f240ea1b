package imagine.socket

import app.compat.InstanceProvider
import app.compat.Provider
import kotlinx.coroutines.CoroutineScope

class ImagineScopeProvider(
    private val coroutineScope: InstanceProvider<CoroutineScope>
) : Provider<ImagineScopeHolder> {
    
    /**
     * Reads the scope instance at each call, so every holder wraps whatever scope the provider
     * currently supplies.
     */
    override fun get(): ImagineScopeHolder {
        val scope = coroutineScope.instance
        return ImagineScopeHolder(scope)
    }
}
