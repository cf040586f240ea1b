package app.session

import ai.x.navigation.LoginRedirectSource
import ai.x.navigation.MediaPagerArgs
import app.destinations.Destination
import app.media.post.SeedConfig

/** What the conversation page (and home's Imagine tab: the upsell, an opened image's feed and the media library) asks of its host. */
class ConversationCallbacks(
    val onBack: () -> Unit = {},
    val onNavigate: (Destination) -> Unit = {},
    val onUpsell: (String) -> Unit = {},
    val onOpenSettings: () -> Unit = {},
    val onOpenHistory: () -> Unit = {},
    val onLogin: (LoginRedirectSource?) -> Unit = {},
    val onMediaPagerOpened: (MediaPagerArgs) -> Unit = {},
    val onImageFeedOpened: (SeedConfig) -> Unit = {},
    val onMediaLibraryOpened: () -> Unit = {},
)
