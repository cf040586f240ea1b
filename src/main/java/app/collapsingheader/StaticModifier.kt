/*
 * A parent data marker that tags a child as the header, which is always placed at the top.
 */
package app.collapsingheader

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data object StaticModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = StaticModifier
}
