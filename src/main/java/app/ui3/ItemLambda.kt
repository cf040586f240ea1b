/*
 * Provides two fixed composable bodies for lazy-list items, picked by kind. PRIMARY shows the
 * theme settings subtitle in the secondary text color, and SECONDARY shows the back description in
 * the subtext2 style. Both center a Text across the parent's full width, using the item scope.
 * Each reads theme values from composition locals and builds them from a factory when the local
 * holds none.
 */
package app.ui3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ai.x.grok.R
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.LocalAppTextStyles
import app.theme.LocalAppTextStylesFactory
import theme.Theme

class ItemLambda(
    val kind: Int
) : @Composable (LazyItemScope) -> Unit {
    companion object {
        /**
         * Kind 0 renders the theme subtitle, and kind 1 renders the back description.
         */
        val PRIMARY = ItemLambda(0)
        val SECONDARY = ItemLambda(1)
    }

    @Composable
    override fun invoke(item: LazyItemScope) {
        // Any kind other than 0 renders the back-description item.
        when (kind) {
            0 -> {
                val text = stringResource(R.string.settings_theme_subtitle)
                // Falls back to colors built for the current theme mode when none are provided
                val colorScheme = LocalAppColors.current
                    ?: LocalAppColorsFactory.current.colorsFor(
                        LocalThemeMode.current
                            ?: if (LocalInspectionMode.current) {
                                // In inspection mode, as in previews, STANDARD is used whatever
                                // the system dark setting is.
                                Theme.STANDARD
                            } else if (isSystemInDarkTheme()) {
                                // A dark system theme maps to LIGHTS_OUT only when no explicit
                                // theme mode is provided.
                                Theme.LIGHTS_OUT
                            } else {
                                Theme.STANDARD
                            }
                    )
                // fillParentMaxWidth is a LazyItemScope member, so with(item) brings it into
                // scope; it sizes the text to the list's width, not to the item's content.
                Text(
                    text = text,
                    modifier = with(item) { Modifier.fillParentMaxWidth() },
                    color = colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            else -> {
                // Same fallback chain as kind 0, but it builds text styles instead of colors.
                val text = stringResource(R.string.back_description)
                // Falls back to typography built for the current theme mode when none is provided
                val holder = LocalAppTextStyles.current
                    ?: LocalAppTextStylesFactory.current.create(
                        LocalThemeMode.current
                            ?: if (LocalInspectionMode.current) {
                                Theme.STANDARD
                            } else if (isSystemInDarkTheme()) {
                                Theme.LIGHTS_OUT
                            } else {
                                Theme.STANDARD
                            }
                    )
                // No color argument is given, so the text color comes from subtext2 when that
                // style sets one.
                Text(
                    text = text,
                    modifier = with(item) { Modifier.fillParentMaxWidth() },
                    textAlign = TextAlign.Center,
                    style = holder.subtext2,
                )
            }
        }
    }
}
