package children

import dagger.Lazy

/** The user's root child factory: the child helpers of the root stack's destinations, each made on first use. */
class RootChildFactory(
    private val mediaPagerHelper: Lazy<*>,
    private val imageFeedHelper: Lazy<*>,
    private val superGrokHelper: Lazy<*>,
    private val standbyHelper: Lazy<*>,
    private val mediaLibraryHelper: Lazy<*>,
    private val homeAndHistoryHelper: Lazy<*>,
    private val parentProvider: Lazy<*>,
)
