/*
 * Holds a MediaGateway provider, which is resolved only when something calls get on it.
 */
package app.grok.chat

import javax.inject.Provider

class MediaNetworkHolder(
    private val networkDataSource: Provider<MediaGateway>,
) {
    companion object
}
