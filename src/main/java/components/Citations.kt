/*
 * Supplies what inline citations and searched images need in an answer: palette-based colours, a
 * chip surface for citation text, fixed pixel sizes to reserve before measurement, and a tappable
 * image thumbnail. citationColors feeds CitationSurface. The size helpers are Density extensions,
 * so they round dp to whole pixels; at density 2, a citation reserves 192 by 40 pixels and an
 * image 256 by 256.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode
import chat.ImageCard
import coil3.compose.AsyncImage

/** An inline citation's colours: its chip's [container] and [content], and the [placeholder] under a favicon still loading. */
data class CitationColors(val container: Color, val content: Color, val placeholder: Color)

/** The citation colours of the app's palette (the theme's own, or the one made for the current or system mode). */
@Composable
fun citationColors(): CitationColors {
    /**
     * Uses the palette provided through LocalAppColors when there is one. Otherwise it asks the
     * factory for a palette built for the current theme mode, or for the system mode when no mode
     * is set.
     */
    val colors = LocalAppColors.current ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
    return CitationColors(colors.overlay, colors.textSecondary, colors.placeholder)
}

/** The chip an inline citation's source name is drawn on, in small type. */
@Composable
fun CitationSurface(modifier: Modifier, colors: CitationColors, shape: CornerBasedShape, content: @Composable () -> Unit) {
    // These positional arguments are modifier, shape, fill and content colour, so text inside
    // defaults to colors.content.
    Surface(modifier, shape, colors.container, colors.content) {
        ProvideTextStyle(MaterialTheme.typography.labelSmall, content)
    }
}

/** The room an inline citation takes in its line before it is measured. */
fun Density.citationPlaceholderSize(): IntSize = IntSize(96.dp.roundToPx(), 20.dp.roundToPx())

/** The room a searched image takes in its line. */
fun Density.imagePlaceholderSize(): IntSize = IntSize(128.dp.roundToPx(), 128.dp.roundToPx())

/** A searched image inline in an answer: its picture (or its page's), tapped, [onClick]. */
@Composable
fun SearchedImageChip(card: ImageCard, onClick: () -> Unit) {
    // The picture falls back to the card's page URL, and the description falls back to its
    // caption. Crop fills the 128.dp square, matching imagePlaceholderSize. Clip comes before
    // clickable, so the press indication stays inside the rounded corners.
    AsyncImage(
        card.imageUrl ?: card.url,
        card.contentDescription ?: card.caption,
        Modifier.size(128.dp).clip(MaterialTheme.shapes.medium).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}
