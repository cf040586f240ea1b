package app.callbacks

import ai.x.navigation.LoginRedirectSource
import ai.x.navigation.MediaPagerArgs
import app.media.post.SeedConfig

/**
 * What the home-and-history pager asks of the root stack: the subscription screen (from [source]), the login, the media
 * pager, an image feed (an image opened in home's Imagine tab) or the media library (the user's liked media).
 */
class NavigationCallbacks(
    val openUpsell: (source: String) -> Unit,
    val openLogin: (LoginRedirectSource?) -> Unit,
    val openMediaPager: (MediaPagerArgs) -> Unit = {},
    val openImageFeed: (SeedConfig) -> Unit = {},
    val openMediaLibrary: () -> Unit = {},
)
