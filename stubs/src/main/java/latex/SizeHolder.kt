// Stand-in for the LaTeX formula library's drawable (no registry here serves an Android LaTeX renderer): it lays the
// formula's source out as one line of plain text, and LatexRenderer draws it.
package latex

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.ceil

/** A formula [text] laid out in [color]: its size in pixels. */
class SizeHolder(val text: String, val color: Color) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = color.toArgb()
        it.textSize = 40f
    }
    val width: Int = ceil(paint.measureText(text)).toInt()
    val height: Int = ceil(paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()
}
