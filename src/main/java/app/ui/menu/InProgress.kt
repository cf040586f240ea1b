/*
 * Menu label node: spinner drawable, caller text, and 0f.
 */
package app.ui.menu

import ai.x.grok.R
import app.icons.IconSpec

data class InProgress(override val text: String) : LayoutNode(IconSpec(R.drawable.spinner_solid, false), 0f)
