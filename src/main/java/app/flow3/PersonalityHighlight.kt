/*
 * Defines a card background colour constant and a composable that draws a full-width bar of fixed
 * colour.
 */
package app.flow3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.voice.Personality

/** The background of the personality card the session uses. */
val SelectedCardBackground = Color(0xFF1D2A3A)

/** The active personality card's highlight: a bar along its top in the accent colour. */
@Composable
fun PersonalityHighlight(personality: Personality) {
    // The bar is 3dp tall, fills its parent's width constraint, and draws nothing else, so the
    // card supplies its own background and content.
    Box(Modifier.fillMaxWidth().height(3.dp).background(Color(0xFF5A99FF)))
}
