/*
 * Re-provides the enclosing Material colour scheme with only its primary role replaced by the
 * app's accent, so Material components inside draw in that colour.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Material's components in the accent colour (the voice screen's accent button). */
object AccentTheme {
    @Composable
    fun Provide(content: @Composable () -> Unit) {
        val accent = appColors().accent
        MaterialTheme(MaterialTheme.colorScheme.copy(primary = accent), content = content)
    }
}
