/*
 * Menu label node: magic-wand drawable, caller text, and -10f.
 */
package app.ui.menu

import ai.x.grok.R
import app.icons.IconSpec

data class Animate(override val text: String) : LayoutNode(IconSpec(R.drawable.wand_magic_sparkles_solid, false), -10f)
