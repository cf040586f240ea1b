package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

/** The app's own shapes: rounded cards and images, and code blocks. */
@Immutable
class AppShapes(val rounded: Shape, val codeBlock: Shape)

/** The shapes in force: cards take Material's medium corners, code blocks its small ones. */
@Composable
fun appShapes(): AppShapes = AppShapes(rounded = MaterialTheme.shapes.medium, codeBlock = MaterialTheme.shapes.small)
