package app.callbacks

import ai.x.navigation.LoginRedirectSource
import ai.x.navigation.MediaPagerArgs

/** What the home-and-history pager asks of the root stack: the subscription screen (from [source]), the login or the media pager. */
class NavigationCallbacks(
    val openUpsell: (source: String) -> Unit,
    val openLogin: (LoginRedirectSource?) -> Unit,
    val openMediaPager: (MediaPagerArgs) -> Unit = {},
)
