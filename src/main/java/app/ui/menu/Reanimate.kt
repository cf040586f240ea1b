/*
 * Menu label node: rotate-right drawable, caller text, and 0f.
 */
package app.ui.menu

import ai.x.grok.R
import app.icons.IconSpec

data class Reanimate(override val text: String) : LayoutNode(IconSpec(R.drawable.rotate_right_solid, false), 0f)
