package app.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen with a top bar over [content], in the app's scaffold (AppScaffoldLayout) with its default insets. */
@Composable
fun AppScaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    AppScaffoldLayout(
        modifier, {}, false, false, topBar, {}, {}, {}, FabPosition.End, {}, {},
        defaultContentWindowInsets(), content,
    )
}
