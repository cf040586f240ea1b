package app.ui.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode

@Composable
fun LoadingSpinner(v: Modifier) {
    Box(v.padding(8.dp).padding(bottom = 16.dp), contentAlignment = Alignment.Center) {
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
        CircularProgressIndicator(Modifier.size(32.dp), color = colors.progressColor)
    }
}
