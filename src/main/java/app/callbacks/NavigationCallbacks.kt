package app.callbacks

import ai.x.navigation.LoginRedirectSource

/** What the home-and-history pager asks of the root stack: the subscription screen (from [source]) or the login. */
class NavigationCallbacks(
    val openUpsell: (source: String) -> Unit,
    val openLogin: (LoginRedirectSource?) -> Unit,
)
