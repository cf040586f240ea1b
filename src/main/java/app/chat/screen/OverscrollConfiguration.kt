/*
 * Holds a fixed glow color and draw padding for overscroll, with equality, hashing and text built
 * from those two fields instead of object identity.
 */
package app.chat.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

class OverscrollConfiguration
{
    val glowColor: Color = Color(0xFF666666)

    val drawPadding: PaddingValues = PaddingValues()

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OverscrollConfiguration

        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Combines both field hashes with multiplier 31, so instances that equals accepts also
        // hash alike.
        return glowColor.hashCode() * 31 + drawPadding.hashCode()
    }

    override fun toString(): String
    {
        return "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
    }
}
