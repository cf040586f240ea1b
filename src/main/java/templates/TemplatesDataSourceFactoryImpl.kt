/*
 * Exposes the delegate's media gateway provider unchanged; callers get the gateway themselves
 * through get.
 */
package templates

import app.grok.chat.MediaGateway
import javax.inject.Provider

/** The templates' data source factory (RootComponent's templatesDataSourceFactory): the media gateway the templates are read through. */
class TemplatesDataSourceFactoryImpl(
    val delegate: TemplatesDataSourceFactoryDelegate,
) {
    val gatewayProvider: Provider<MediaGateway> get() = delegate.mediaGateway
}
