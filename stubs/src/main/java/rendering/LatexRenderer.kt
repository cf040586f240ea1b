// Stand-in for the LaTeX formula library's renderer (see latex/SizeHolder.kt): it draws the formula's source as text.
package rendering

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import latex.SizeHolder

class LatexRenderer {
    /** Draws [formula] at the top left of [scope]. */
    fun draw(scope: DrawScope, formula: SizeHolder) {
        scope.drawContext.canvas.nativeCanvas.drawText(formula.text, 0f, -formula.paint.fontMetrics.ascent, formula.paint)
    }
}
