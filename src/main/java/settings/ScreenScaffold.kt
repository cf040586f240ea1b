/*
 * Lays out a screen from its ScreenModel: ScreenTopBar sits in the Scaffold's top bar over the app
 * background, and ScreenBody receives the Scaffold's inner padding so its content clears the bar.
 */
package settings

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.appColors
import screens.ScreenBody
import screens.ScreenModel
import screens.ScreenTopBar

@Composable
fun ScreenScaffold(model: ScreenModel, modifier: Modifier = Modifier) {
    val palette = appColors()
    Scaffold(
        modifier = modifier,
        topBar = { ScreenTopBar(model) },
        containerColor = palette.background
    ) { padding ->
        ScreenBody(model, padding)
    }
}
