package modifiers

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Blurs the content by [radius] where the platform blurs (API 31 and later); below that the content is drawn sharp. */
fun Modifier.blurCompat(radius: Dp): Modifier = if (Build.VERSION.SDK_INT >= 31) blur(radius) else this

/** Fades the content out where [brush] is transparent: the content is drawn off screen, then masked by the brush. */
fun Modifier.fadingEdge(brush: Brush): Modifier = graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/** Clips the content to a rectangle whose corners are rounded by [radius] dp. */
fun Modifier.rounded(radius: Int): Modifier = clip(RoundedCornerShape(radius.dp))
