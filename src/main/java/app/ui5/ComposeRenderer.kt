/*
 * Renders code-block nodes from the document tree as Compose UI, and holds a few related helpers.
 * Fenced or indented code goes into a bordered block with a header whose copy action puts the text
 * on the clipboard. Fenced blocks tagged for Chart.js can become a chart view instead. renderNode
 * reports whether it drew the node. Separate helpers play haptic patterns and show LaTeX text.
 */
package app.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.border
import app.theme.appColors
import app.theme.appShapes
import app.ui.media.ChartWebView
import com.halilibo.richtext.ui.CodeBlock
import com.halilibo.richtext.ui.RichTextScope
import render.model.AstFencedCodeBlock
import render.model.AstIndentedCodeBlock
import render.model.AstNode

@Composable
internal fun RichTextScope.renderLabel(literal: String, tag: String?) {
    CodeBlock(false) {
        Text(text = literal)
    }
}

@Composable
internal fun RichTextScope.renderCodeBlock(
    codeBlockLiteral: String,
    onCopyClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    language: String? = null
) {
    // Border and background use the same codeBlock shape, so the fill matches the outline's
    // corners.
    Column(
        modifier = modifier.fillMaxWidth().border(1.dp, appColors().border, appShapes().codeBlock)
            .background(appColors().codeBackground, appShapes().codeBlock)
    ) {
        // The copy callback receives the whole literal, which renderNode has already trimmed, so
        // the copied text matches what is shown.
        renderCodeHeader(null, language) { onCopyClicked(codeBlockLiteral) }
        renderLabel(codeBlockLiteral, language)
    }
}

@Composable
internal fun renderText(text: String, modifier: Modifier) = Box(modifier.fillMaxWidth()) {
    // Zero-size plain text placed next to the LaTeX rendering
    Text(text, modifier = Modifier.size(0.dp), style = TextStyle(fontSize = 0.sp))
    // Horizontal scrolling lets wide formulas extend past the available width.
    LatexText(text, Modifier.horizontalScroll(rememberScrollState()))
}

@Composable
internal fun renderBooleanEffect(value: Boolean, enabled: Boolean) {
    if (!enabled) return
    val context = LocalContext.current
    // Keying on the negated value still restarts the effect each time value flips, so each change
    // plays the pattern once; -1 means the waveform does not repeat.
    LaunchedEffect(!value) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Timings pair with amplitudes by index: true gives 300 ms off, 10 ms at 10, 50 ms off, 20
        // ms at 50; false gives 20 ms at 20, 50 ms off, 10 ms at 30.
        val timings = if (value) longArrayOf(300, 10, 50, 20) else longArrayOf(0, 20, 50, 10)
        val amplitudes = if (value) intArrayOf(0, 10, 0, 50) else intArrayOf(0, 20, 0, 30)
        vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
    }
}

@Composable
internal fun renderIntEffect(value: Int, enabled: Boolean) {
    if (!enabled) return
    val context = LocalContext.current
    LaunchedEffect(value) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Zero or negative values map to 0 and skip vibration; for example, 5 gives amplitude 15
        // and a duration of 15 / 10 = 1 ms, and 8 gives 20 for 2 ms.
        val amp = when (value) {
            in 1..3 -> 10
            in 4..6 -> 15
            in 7..Int.MAX_VALUE -> 20
            else -> 0
        }
        if (amp > 0) vibrator.vibrate(VibrationEffect.createOneShot((amp / 10).toLong(), amp))
    }
}

@Composable
internal fun RichTextScope.renderNode(
    node: AstNode,
    enableCharts: Boolean,
    darkTheme: Boolean,
    enableLatex: Boolean
): Boolean {
    // Context is read during composition so the clipboard callbacks can use it later.
    val context = LocalContext.current
    when (val block = node.type) {
        is AstIndentedCodeBlock -> renderCodeBlock(block.literal.trim(), { literal ->
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, literal))
        })
        is AstFencedCodeBlock -> {
            val code = block.literal.trim()
            val lang = block.info
            // A chart is drawn only when charts are enabled and the info string is exactly one of
            // these two values; any other info, including null, falls through to a normal code
            // block labelled with that language.
            if (enableCharts && (lang == "chartjs" || lang == "chartjs-complete")) {
                ChartWebView(
                    code,
                    lang,
                    true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                )
            } else renderCodeBlock(code, { literal ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, literal))
            }, language = lang)
        }
        else -> return false
    }
    return true
}
