/*
 * Builds indication nodes from fixed enabled, width and color settings. create passes the
 * interaction source, enabled flag, width and a lambda returning the color to
 * MultipleChoicePickerData, and equals and hashCode use those same three values.
 */
package app.composer

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class BorderIndication(
    private val enabled: Boolean,
    private val width: Dp,
    private val color: Color,
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource) =
        app.composer.MultipleChoicePickerData(interactionSource, enabled, width) { color }

    /**
     * Two factories are equal only when enabled, width and color all match, so Compose can keep
     * the existing node when an equal factory is supplied again.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderIndication) return false
        if (enabled != other.enabled) return false
        if (width != other.width) return false
        if (color != other.color) return false
        return true
    }

    /**
     * Only the fields compared in equals are mixed in, so equal factories always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + width.hashCode()
        // The inner factor of 31 stands for an always-absent member that hashes to 0
        result = 31 * (31 * result) + color.hashCode()
        return result
    }

}
