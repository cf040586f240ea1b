package app.ui.menu

import app.icons.IconSpec

/** A labelled menu action with its icon, drawn turned by [iconRotation] degrees (Animate, InProgress, Reanimate). */
sealed class LayoutNode(val icon: IconSpec, val iconRotation: Float) {
    abstract val text: String
}
