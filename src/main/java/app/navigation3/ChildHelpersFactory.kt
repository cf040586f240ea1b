package app.navigation3

import com.google.android.gms.internal.measurement.l2_2
import di.DoubleCheck
import di.Provider
import inject.Provider as SourceProvider

/**
 * Builds a CurrencyAdapter whose child helpers are created on first use and then reused.
 */
class ChildHelpersFactory(
    @JvmField val mediaPagerChildHelper: SourceProvider<*>,
    @JvmField val imageFeedChildHelper: SourceProvider<*>,
    @JvmField val superGrokChildHelper: SourceProvider<*>,
    @JvmField val standbyChildHelper: SourceProvider<*>,
    @JvmField val mediaLibraryChildHelper: SourceProvider<*>,
    @JvmField val homeAndHistoryChildHelper: SourceProvider<*>,
    @JvmField val parentProvider: Provider<*>?,
) : Provider<CurrencyAdapter> {
    companion object

    /**
     * Each call wraps the sources afresh, so helpers are shared within one adapter and not across
     * adapters.
     */
    override fun get(): CurrencyAdapter {
        val mediaPagerHelper = DoubleCheck.lazy(mediaPagerChildHelper)
        val imageFeedHelper = DoubleCheck.lazy(imageFeedChildHelper)
        val superGrokHelper = DoubleCheck.lazy(superGrokChildHelper)
        val standbyHelper = DoubleCheck.lazy(standbyChildHelper)
        val mediaLibraryHelper = DoubleCheck.lazy(mediaLibraryChildHelper)
        val homeAndHistoryHelper = DoubleCheck.lazy(homeAndHistoryChildHelper)
        // The parent provider may be null, so it goes through l2_2.f before being wrapped.
        val parentLazy = DoubleCheck.lazyOf(l2_2.f(parentProvider))
        return CurrencyAdapter(
            mediaPagerHelper = mediaPagerHelper,
            imageFeedHelper = imageFeedHelper,
            superGrokHelper = superGrokHelper,
            standbyHelper = standbyHelper,
            mediaLibraryHelper = mediaLibraryHelper,
            homeAndHistoryHelper = homeAndHistoryHelper,
            parentProvider = parentLazy,
        )
    }
}
