/*
 * A parent data marker that tags a child as the body, which slides under the header.
 */
package app.collapsingheader

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal data object DynamicModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = DynamicModifier
}
