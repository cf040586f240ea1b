/*
 * Adapts a Dependencies provider so that each get() wraps a fresh fetch in a new
 * DependenciesHolder.
 */
package app.navigation3

import di.ContextProvider
import di.Provider
import services.Dependencies

class ProviderWrapper(
    @JvmField val source: ContextProvider<Dependencies>,
) : Provider<DependenciesHolder> {
    companion object

    override fun get(): DependenciesHolder = DependenciesHolder(source.get())
}
