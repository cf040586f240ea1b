/*
 * Draws the page's info banner from its state and turns the banner's three actions into events for
 * the caller's handler. Strings and the caption style are resolved during composition. When none
 * is provided, the style falls back to one built for the current theme mode, or for the system's
 * mode.
 */
package app.history.recentlydeleted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.banner.StatusBanner
import app.banner.style.BannerStyle
import app.history.recentlydeleted.GrokRecentlyDeletedComponent.Event
import app.theme.LocalAppTextStyles
import app.theme.LocalAppTextStylesFactory
import app.theme.LocalThemeMode
import app.theme.caption
import app.theme.systemThemeMode

/**
 * The page's info banner over its [BannerState]: nothing while hidden, else the banner whose buttons and close send
 * [Event.ConfirmBanner], [Event.DismissBanner] and [Event.CloseBanner]. No file of the tree draws it or says when it
 * shows: the page's State (first commit) holds the list, the menu sheet and the delete dialog only.
 */
@Composable
fun RichStatusBanner(o: BannerState, c: (Event) -> Unit) {
    when (o) {
        RecentlyDeletedHidden -> {}
        is Visible2 -> {
            val title = stringResource(2131820802)
            val style = BannerStyle.Info
            val confirmLabel = stringResource(2131820770)
            val dismissLabel = stringResource(2131820835)
            val typography = LocalAppTextStyles.current
                ?: LocalAppTextStylesFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
            val textStyle = typography.caption
            val message = stringResource(2131820837)
            // Remembered per handler and state, so StatusBanner gets stable lambdas until one of
            // them changes; the other two depend only on the handler.
            val onConfirm = remember(c, o) { { c(Event.ConfirmBanner(o)) } }
            val onDismiss = remember(c) { { c(Event.DismissBanner) } }
            val onClose = remember(c) { { c(Event.CloseBanner) } }
            // The arguments are positional, so their order must match StatusBanner's parameter
            // list.
            StatusBanner(
                title, onConfirm, null, confirmLabel, onDismiss, onClose, null,
                dismissLabel, message, style, null, textStyle
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
