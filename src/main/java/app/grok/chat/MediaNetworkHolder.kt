package app.grok.chat

import inject.Provider

/**
 * The provider is stored but not used by the code in this class.
 */
class MediaNetworkHolder(
    private val networkDataSource: Provider<GrokMediaNetworkDataSource>,
) {
    companion object
}
