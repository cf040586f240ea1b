package templates

import app.grok.chat.MediaGateway
import javax.inject.Provider

/** The provider the templates' data source is built from (RootComponent's TemplatesDataSourceFactoryDelegate). */
class TemplatesDataSourceFactoryDelegate(
    val mediaGateway: Provider<MediaGateway>,
)
