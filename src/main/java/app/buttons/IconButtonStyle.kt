package app.buttons

import androidx.compose.ui.graphics.Color

/** The tint of an icon button by where it stands: [OnMedia] over a picture or video. */
enum class IconButtonStyle(val tint: Color) {
    OnMedia(Color.White),
}
