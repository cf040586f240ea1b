/*
 * Describes a simple page as data and draws its two parts. ScreenTopBar turns the model's title
 * and optional back action into the app bar. ScreenBody places the content in a scrolling column
 * inside the padding its caller passes.
 */
package screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.topbar.AppTopBar

/** A page that ScreenScaffold draws: its [title] in the top bar, back through [onBack] when it has one, and its [content]. */
class ScreenModel(
    val title: String,
    val onBack: (() -> Unit)?,
    val content: @Composable ColumnScope.() -> Unit,
)

/** The page's bar: its title, with a back button when the page has a way back. */
@Composable
fun ScreenTopBar(model: ScreenModel) {
    /**
     * With no onBack, the navigation slot composes nothing, so the bar shows only the title.
     */
    AppTopBar(
        title = { Text(model.title) },
        navigationIcon = {
            model.onBack?.let { back -> IconButton(back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } }
        },
    )
}

/** The page's content below the bar, scrolled when longer than the screen. */
@Composable
fun ScreenBody(model: ScreenModel, padding: PaddingValues) {
    // The outer padding is applied before the scroll, so the scroll area sits inside it; the 16 dp
    // side inset comes after, inside the scrolled content.
    Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        model.content(this)
    }
}
