package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of a picture that is still to come. */
val PlaceholderShape: Shape = RoundedCornerShape(12.dp)
