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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.charts.renderChart
import app.conversation.ConversationEvent
import app.conversation.codeContainer
import app.markdown.CodeNode
import app.markdown.ContainerNode
import app.markdown.EmbedNode
import app.markdown.FencedCodeNode
import app.markdown.RenderNode
import app.markdown.SpecificDateRecurrence
import app.platform.LocalFlag
import app.theme.appColors
import app.theme.appPalette
import app.theme.appShapes
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.l2_2

@Composable
internal fun ConversationEvent.renderLabel(literal: String, tag: String?) {
    codeContainer(false) {
        Text(text = literal)
    }
}

@Composable
internal fun ConversationEvent.renderCodeBlock(
    codeBlockLiteral: String,
    onCopyClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    language: String? = null
) {
    Column(
        modifier = O1_2.u(modifier.fillMaxWidth(), 1, appColors().outline, appShapes().codeBlock)
            .background(appPalette().codeBackground, appShapes().codeBlock)
    ) {
        renderCodeHeader(null, language) { onCopyClicked(codeBlockLiteral) }
        renderLabel(codeBlockLiteral, language)
    }
}

@Composable
internal fun renderText(text: String, modifier: Modifier) = Box(modifier.fillMaxWidth()) {
    // Zero-size plain text placed next to the LaTeX rendering
    Text(text, modifier = l2_2.e(Modifier, 0f), style = TextStyle(fontSize = 0.sp))
    // Horizontal scrolling keeps wide formulas from being clipped at the box edge.
    LatexText(text, Modifier.horizontalScroll(rememberScrollState()))
}

@Composable
internal fun renderBooleanEffect(value: Boolean, enabled: Boolean) {
    if (!enabled) return
    val context = LocalContext.current
    // Keyed on the negated flag, so a change of value restarts the effect and a recomposition with
    // the same value does not.
    LaunchedEffect(!value) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The two waveforms differ in length and strength by value; a repeat index of -1 plays the
        // pattern once.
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
        // Values of zero and below map to 0, so nothing vibrates; every value from 7 up shares the
        // top amplitude.
        val amp = when (value) {
            in 1..3 -> 10
            in 4..6 -> 15
            in 7..Int.MAX_VALUE -> 20
            else -> 0
        }
        // The duration is amp / 10 milliseconds, so amplitude 15 gives 1 ms and 20 gives 2 ms.
        if (amp > 0) vibrator.vibrate(VibrationEffect.createOneShot((amp / 10).toLong(), amp))
    }
}

@Composable
internal fun ConversationEvent.renderNode(
    node: RenderNode,
    enableCharts: Boolean,
    darkTheme: Boolean,
    enableLatex: Boolean
): Boolean {
    val context = LocalContext.current
    when (node.block) {
        is CodeNode -> renderCodeBlock(node.block.literal.trim(), { literal ->
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, literal))
        })
        is FencedCodeNode -> {
            // Surrounding whitespace is trimmed, so both the displayed and the copied code are
            // trimmed.
            val code = node.block.literal.trim()
            val lang = node.block.language
            // Only the two chart languages are drawn as charts, and only with charts enabled; any
            // other fence falls back to a code block.
            if (enableCharts && (lang == "chartjs" || lang == "chartjs-complete")) {
                renderChart(
                    code,
                    lang,
                    darkTheme,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                )
            } else renderCodeBlock(code, { literal ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, literal))
            }, language = lang)
        }

        is SpecificDateRecurrence -> renderText(node.block.text, Modifier.fillMaxWidth())
        is ContainerNode -> renderChildren(node.block.children, Modifier.fillMaxWidth(), enableLatex)
        is EmbedNode -> {
            // Embeds call l2_2.F() only when LocalFlag is false; either way the node counts as
            // handled.
            if (!LocalFlag.current)
                l2_2.F()
        }

        else -> return false
    }
    return true
}
