/*
 * Supplies a RootChildFactory each time get() is called, handing it one Dagger Lazy per child
 * helper provider plus one for the parent provider. No helper is built until the factory first
 * asks for it.
 */
package app.navigation3

import children.RootChildFactory
import dagger.internal.DoubleCheck
import dagger.internal.Providers
import javax.inject.Provider

/**
 * Builds a RootChildFactory whose child helpers are created on first use and then reused.
 */
class ChildHelpersFactory(
    @JvmField val mediaPagerChildHelper: Provider<*>,
    @JvmField val imageFeedChildHelper: Provider<*>,
    @JvmField val superGrokChildHelper: Provider<*>,
    @JvmField val standbyChildHelper: Provider<*>,
    @JvmField val mediaLibraryChildHelper: Provider<*>,
    @JvmField val homeAndHistoryChildHelper: Provider<*>,
    @JvmField val parentProvider: Provider<*>?,
) : Provider<RootChildFactory> {
    /**
     * Each call makes new Lazy wrappers, so caching is per returned factory, and two factories
     * from two calls build their own helper instances.
     */
    override fun get(): RootChildFactory {
        // DoubleCheck.lazy calls the provider at most once, under a lock, and returns that same
        // instance on every later get().
        val mediaPagerHelper = DoubleCheck.lazy(mediaPagerChildHelper)
        val imageFeedHelper = DoubleCheck.lazy(imageFeedChildHelper)
        val superGrokHelper = DoubleCheck.lazy(superGrokChildHelper)
        val standbyHelper = DoubleCheck.lazy(standbyChildHelper)
        val mediaLibraryHelper = DoubleCheck.lazy(mediaLibraryChildHelper)
        val homeAndHistoryHelper = DoubleCheck.lazy(homeAndHistoryChildHelper)
        // The parent provider goes through Providers.asDaggerProvider before being wrapped.
        val parentLazy = DoubleCheck.lazy(Providers.asDaggerProvider(parentProvider))
        return RootChildFactory(
            mediaPagerHelper = mediaPagerHelper,
            imageFeedHelper = imageFeedHelper,
            superGrokHelper = superGrokHelper,
            standbyHelper = standbyHelper,
            mediaLibraryHelper = mediaLibraryHelper,
            homeAndHistoryHelper = homeAndHistoryHelper,
            parentProvider = parentLazy,
        )
    }

    companion object
}
