/*
 * Positions the already measured parts of a text field when invoked with a placement scope, and
 * returns Unit. The container is placed first at the origin, then the leading icon, label, prefix,
 * text field, placeholder, suffix, trailing icon and supporting text. The field area is the total
 * height minus the supporting text's height, and the supporting text sits directly below that
 * area. Horizontal offsets chain together: the text starts after the leading icon and prefix, and
 * the suffix ends where the trailing icon begins.
 */
package app.composer

import androidx.compose.foundation.layout.c_2
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.l2_2
import fieldsupport.FieldDefaults
import fieldsupport.PlaceableSizes
import interpolation.Lerp
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope
import unit.LayoutDirection

/**
 * Places the already measured parts of a text field; the label moves between its resting
 * and raised position according to [labelProgress].
 */
class FieldLayout(
    @JvmField val policy: FieldLayoutPolicy,
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val leading: Placeable?,
    @JvmField val trailing: Placeable?,
    @JvmField val prefix: Placeable?,
    @JvmField val suffix: Placeable?,
    @JvmField val textField: Placeable,
    @JvmField val labelRef: Ref.ObjectRef<Placeable?>,
    @JvmField val placeholder: Placeable?,
    @JvmField val container: Placeable,
    @JvmField val supporting: Placeable?,
    @JvmField val scope: MeasureScope,
    @JvmField val labelProgress: Float
) : (Any?) -> Any? {

    /**
     * scopeArg must be a PlacementScope; any other value throws a ClassCastException at the cast.
     */
    override fun invoke(scopeArg: Any?): Any? {
        val placementScope = scopeArg as PlacementScope
        val label = labelRef.element
        val scope = this.scope
        val density = scope.density
        val layoutDirection = scope.layoutDirection
        val policy = this.policy
        val iconSpacingPx = scope.toPx(policy.iconSpacing)
        PlacementScope.placeAt(placementScope, container, 0, 0)
        val supporting = this.supporting
        val supportingHeight = PlaceableSizes.heightOrZero(supporting)
        // Example: a height of 80 with a 16-pixel supporting text leaves a fieldHeight of 64 for
        // the field area.
        val fieldHeight = height - supportingHeight
        val padding = policy.padding
        // The top padding is converted from density-independent units to pixels by multiplying by
        // density and rounding.
        val topPadding = (padding.topPadding() * density).roundToInt()
        val leading = this.leading
        if (leading != null) {
            // The y passed to E2_2.a is half the height the icon leaves free, e.g. (64 - 24) / 2 =
            // 20 for a 24-pixel icon.
            PlacementScope.placeRelativeAt(placementScope, leading, 0, E2_2.a(1, 0.0f, (fieldHeight - leading.height) / 2.0f))
        }
        val width = this.width
        val trailing = this.trailing
        if (label != null) {
            val labelStartY: Int
            if (policy.centerLabel) {
                labelStartY = E2_2.a(1, 0.0f, (fieldHeight - label.height) / 2.0f)
            } else {
                labelStartY = topPadding
            }
            // The raised position puts the label's vertical midpoint on the field's top edge: a
            // 20-pixel-high label ends at y = -10.
            val labelEndY = -(label.height / 2)
            val progress = labelProgress
            // labelProgress blends the two positions; for a label that is not centred, with top
            // padding 16, y moves from 16 toward -10.
            val labelY = Lerp.lerpInt(labelStartY, progress, labelEndY)
            val placement = policy.labelPlacement
            val startPadding = c_2.e(padding, layoutDirection) * density
            val endPadding = c_2.d(padding, layoutDirection) * density
            val startInset: Float
            if (leading == null) {
                startInset = startPadding
            } else {
                val leadingWidth = leading.width.toFloat()
                // With a leading icon, the start inset is the icon width plus the value l2_2.n
                // returns for the start padding less the icon spacing, and zero.
                startInset = l2_2.n(startPadding - iconSpacingPx, 0.0f) + leadingWidth
            }
            val endInset: Float
            if (trailing == null) {
                endInset = endPadding
            } else {
                val trailingWidth = trailing.width.toFloat()
                endInset = l2_2.n(endPadding - iconSpacingPx, 0.0f) + trailingWidth
            }
            val ltr = LayoutDirection.Ltr
            // place takes an absolute x, so the paddings and insets are picked as left-side
            // values: start ones in left-to-right layouts, end ones otherwise.
            val leftPadding = if (layoutDirection == ltr) startPadding else endPadding
            val leftInset = if (layoutDirection == ltr) startInset else endInset
            val defaultSpacing = FieldDefaults.spacing
            val labelWidth = label.width
            // This is the width left between the two insets, into which the placement's own
            // alignment fits the label.
            val insetSpace = width - (startInset + endInset).roundToInt()
            // The x is interpolated with the same progress as y, between two positions. The first
            // is the label aligned within the inset space plus the left inset. The second is the
            // label aligned by FieldDefaults.alignmentFor(placement) within the width minus both
            // paddings, plus the left padding.
            placementScope.place(label, Lerp.lerpFloat(placement.alignment.align(labelWidth, insetSpace, layoutDirection) + leftInset,
                    FieldDefaults.alignmentFor(placement).align(label.width, width - (startPadding + endPadding).roundToInt(), layoutDirection) + leftPadding, progress).roundToInt(), labelY, 0.0f)
        }
        val prefix = this.prefix
        if (prefix != null) {
            PlacementScope.placeRelativeAt(placementScope, prefix, PlaceableSizes.widthOrZero(leading), FieldLayoutPolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, prefix))
        }
        val leadingWidth = PlaceableSizes.widthOrZero(leading)
        // The text field and the placeholder share this x, so the placeholder lines up with the
        // typed text.
        val textStart = PlaceableSizes.widthOrZero(prefix) + leadingWidth
        val textField = this.textField
        PlacementScope.placeRelativeAt(placementScope, textField, textStart, FieldLayoutPolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, textField))
        val placeholder = this.placeholder
        if (placeholder != null) {
            PlacementScope.placeRelativeAt(placementScope, placeholder, textStart, FieldLayoutPolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, placeholder))
        }
        val suffix = this.suffix
        if (suffix != null) {
            // The suffix ends where the trailing icon begins: width 300, trailing 48 and suffix 30
            // give x = 222.
            PlacementScope.placeRelativeAt(placementScope, suffix, width - PlaceableSizes.widthOrZero(trailing) - suffix.width, FieldLayoutPolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, suffix))
        }
        if (trailing != null) {
            val trailingX = width - trailing.width
            PlacementScope.placeRelativeAt(placementScope, trailing, trailingX, E2_2.a(1, 0.0f, (fieldHeight - trailing.height) / 2.0f))
        }
        if (supporting != null) {
            // The supporting text starts at fieldHeight, just below the field area.
            PlacementScope.placeRelativeAt(placementScope, supporting, 0, fieldHeight)
        }
        return Unit
    }
}
