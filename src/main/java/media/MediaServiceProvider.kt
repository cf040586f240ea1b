package media

import app.grok.chat.MediaServiceDependencies

/**
 * The preset feed's source factory (AppComponent2's MediaServiceProvider): PresetFeedRepository reads the gateway
 * and storage from [factory] once, at construction.
 */
class MediaServiceProvider(val factory: MediaServiceDependencies)
