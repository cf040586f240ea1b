package preview

import androidx.compose.ui.graphics.ImageBitmap

/** A preview's [image], drawn as it is. */
class ScaledPreview(val image: ImageBitmap)
