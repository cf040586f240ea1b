/*
 * Draws the app's top bar as a column holding a Material top app bar and an optional divider. The
 * centered flag picks CenterAlignedTopAppBar or TopAppBar, and both get the same colours. The
 * default colours come from the theme's background and border.
 */
package app.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/**
 * The app's top bar: [title] centred or at the start, [actions] at the end, on [color]; an elevated
 * bar has a line in [accentColor] below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    color: Color = appColors().background,
    accentColor: Color = appColors().border,
    centered: Boolean = false,
    elevated: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val colors = appColors()
    // The scrolled colour equals the container colour, so the bar keeps one colour when content
    // scrolls under it. The navigation icon, title and actions all use the theme's primary text
    // colour.
    val barColors = TopAppBarDefaults.topAppBarColors(
        containerColor = color,
        scrolledContainerColor = color,
        navigationIconContentColor = colors.textPrimary,
        titleContentColor = colors.textPrimary,
        actionIconContentColor = colors.textPrimary,
    )
    Column(modifier) {
        if (centered) {
            CenterAlignedTopAppBar(title, navigationIcon = navigationIcon, actions = actions, colors = barColors)
        } else {
            TopAppBar(title, navigationIcon = navigationIcon, actions = actions, colors = barColors)
        }
        // The divider sits below the bar inside the column, so it adds its own height to the
        // bar's.
        if (elevated) {
            HorizontalDivider(color = accentColor)
        }
    }
}
