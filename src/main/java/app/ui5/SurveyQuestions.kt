/*
 * Renders survey questions in Compose and holds a helper that builds okio Options from
 * JSON-escaped strings. SurveyStepContent shows the survey title and the first element not yet
 * complete, and QuestionContent picks the widget for that element by its type. Each widget reports
 * the chosen value or the typed text upward, and SurveyStepContent passes it to onSubmit together
 * with the element. LatexText and LatexIcon draw a sized LaTeX holder on a Canvas.
 * writeJsonStrings is separate from the UI code and only uses okio and JsonEscapes.
 */
package app.ui5

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.buttons.ActionButton
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.Dp
import components.IconLabel
import app.theme.LocalAppTextStyles
import app.theme.LocalAppTextStylesFactory
import app.theme.LocalThemeMode
import app.theme.systemThemeMode
import modifiers.keyboardFocusHandling
import icons.SurveyIcons
import inputs.AppTextField
import java.io.IOException
import json.writer.JsonEscapes
import latex.SizeHolder
import okio.Buffer
import okio.ByteString
import okio.Options
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import rendering.LatexRenderer
import app.survey.model.GrokSurvey
import app.survey.model.GrokSurveyElement
import app.survey.model.GrokSurveyValue
import app.survey.model.GrokThumbsValue
import app.survey.model.Likert
import app.survey.model.TextBox
import app.survey.model.Thumbs
import app.theme.AppTheme
import app.theme.caption
import app.theme.headline
import app.theme.medium
import app.theme.optionBackground
import app.theme.outline

@Composable
fun LatexText(
    text: String,
    modifier: Modifier
) {
    // Colors come from LocalAppColors first; when it is null, the factory builds them for the
    // local theme mode, or for the system mode when that is also null.
    val theme = LocalAppColors.current
        ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
    val color = theme.textPrimary
    // Keyed on both text and color, so a theme switch or new text builds a new SizeHolder, while
    // other recompositions reuse the existing one.
    val latexIcon = remember(text, color) {
        SizeHolder(text, color)
    }
    LatexIcon(latexIcon, modifier)
}

@Composable
fun LatexIcon(
    latexIcon: SizeHolder,
    modifier: Modifier = Modifier
) {
    // The renderer is created once per composition of this icon and reused on every draw.
    val preview = remember { LatexRenderer() }
    // The holder's width and height go through the current density with toDp, so the Canvas takes
    // exactly the holder's measured size.
    val sizedModifier = modifier.size(
        with(LocalDensity.current) { latexIcon.width.toDp() },
        with(LocalDensity.current) { latexIcon.height.toDp() }
    )
    Canvas(modifier = sizedModifier) {
        preview.draw(this, latexIcon)
    }
}

@Composable
fun MultipleChoiceContent(
    gvalue: Likert,
    modifier: Modifier,
    onSelect: (GrokSurveyValue) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each label gets weight 1f, so all labels share the row width equally whatever their
            // text length.
            gvalue.labels.forEachIndexed { idx, label ->
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                // Outer labels hug their edge of the scale, inner ones are centered.
                val textAlign = when (idx) {
                    0 -> if (isRtl) TextAlign.Right else TextAlign.Left
                    // On a one-label scale this branch is never reached, because index 0 also
                    // equals size - 1 and the first branch wins.
                    gvalue.labels.size - 1 -> if (isRtl) TextAlign.Left else TextAlign.Right
                    else -> TextAlign.Center
                }
                Text(
                    text = label,
                    modifier = Modifier.weight(1f).padding(8.dp),
                    color = AppTheme.colors.textSecondary,
                    textAlign = textAlign,
                    style = AppTheme.typography.caption
                )
            }
        }

        // IntrinsicSize.Max together with fillMaxHeight on each box makes every option as tall as
        // the tallest one, so options whose labels wrap still line up.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The option row is built from values, not labels, so the two rows can have different
            // counts. Clip comes before clickable so the touch feedback stays inside the rounded
            // shape.
            gvalue.values.forEach { v ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(AppTheme.shapes.medium)
                        .clickable { onSelect(v) }
                        .background(AppTheme.colors.optionBackground, AppTheme.shapes.medium)
                        .weight(1f)
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = v.label, textAlign = TextAlign.Center)
                }
            }
        }
    }
}

@Composable
fun SurveyStepContent(
    survey: GrokSurvey,
    onSubmit: (GrokSurveyElement, Any) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth()
            .animateContentSize()
            .border(Dp.Hairline, AppTheme.colors.outline, AppTheme.shapes.medium)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        val elements = survey.elements
        // Computed once per elements instance. Marking an element complete inside the same list
        // does not recompute it, but a new list does.
        val allDone by remember(elements) {
            mutableStateOf(elements.all { it.complete })
        }
        // Until every element is complete, the title and the next question are shown. After that,
        // a two-line closing message from string resources replaces them.
        if (!allDone) {
            val textStyles = LocalAppTextStyles.current
                ?: LocalAppTextStylesFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
            Text(
                text = survey.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = textStyles.headline.copy(fontWeight = FontWeight.SemiBold)
            )
            Box {
                // Elements are answered in list order: the first one with complete == false is
                // shown. For example, if elements 0 and 1 are complete, element 2 is displayed.
                val next = elements.firstOrNull { !it.complete }
                if (next != null) {
                    // The child's callback reports only the answer, so the element is added here
                    // before passing it to the caller.
                    QuestionContent(next, onSubmit = { onSubmit(next, it) })
                }
            }
        } else {
            val title = stringResource(2131821014)
            val textStyles = LocalAppTextStyles.current
                ?: LocalAppTextStylesFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = textStyles.headline.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = stringResource(2131821013),
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun QuestionContent(
    element: GrokSurveyElement,
    onSubmit: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // Thumbs, Likert and TextBox each map to their own widget. Because this when is a statement,
    // an element of any other type renders nothing.
    when (element) {
        is Thumbs -> RatingQuestionContent(element, modifier, onSelect = { onSubmit(it) })
        is Likert -> MultipleChoiceContent(element, modifier, onSelect = { onSubmit(it) })
        is TextBox -> TextQuestionContent(element, modifier, onSubmit = { onSubmit(it) })
    }
}

@Composable
fun TextQuestionContent(
    element: TextBox,
    modifier: Modifier,
    onSubmit: (String) -> Unit
) {
    // The typed text is remembered per question, so the next TextBox shown in the same place starts
    // empty.
    var text by remember(element.id) { mutableStateOf("") }
    Column(modifier = modifier) {
        // Line count and minimum height follow the input type.
        val maxLines = when (element.size.ordinal) {
            0 -> 3
            1 -> 1
            2 -> 3
            3 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
        val minHeight = when (element.size.ordinal) {
            0 -> 96
            1 -> 48
            2 -> 96
            3 -> 144
            else -> throw NoWhenBranchMatchedException()
        }
        // A null placeholder is shown as an empty placeholder text.
        AppTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight.dp).keyboardFocusHandling(),
            placeholder = { Text(text = element.placeholder.orEmpty()) },
            maxLines = maxLines
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // Submits the current text as it is, even when it is empty.
            ActionButton(onClick = { onSubmit(text) }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
fun RatingQuestionContent(
    element: Thumbs,
    modifier: Modifier,
    onSelect: (GrokThumbsValue) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each thumb value becomes one equal-width tile, and clicking it reports that value
        // unchanged.
        element.values.forEach { tv ->
            val icon = when (tv.thumbType.ordinal) {
                0 -> SurveyIcons.ThumbUp
                1 -> SurveyIcons.ThumbDown
                else -> throw NoWhenBranchMatchedException()
            }
            // The label resource follows the same ordinal split as the icon.
            val labelRes = when (tv.thumbType.ordinal) {
                0 -> 2131820936
                1 -> 2131820934
                else -> throw NoWhenBranchMatchedException()
            }
            val label = stringResource(labelRes)
            IconLabel(
                icon,
                label,
                Modifier
                    .clip(AppTheme.shapes.medium)
                    .clickable { onSelect(tv) }
                    .background(AppTheme.colors.optionBackground, AppTheme.shapes.medium)
                    .weight(1f)
                    .padding(8.dp)
            )
        }
    }
}

/**
 * Each output byte string is one escaped string followed by its closing quote, with no opening
 * quote. The results are returned as okio Options in argument order.
 */
fun writeJsonStrings(vararg ss: String): Options {
    try {
        val byteStrings = arrayOfNulls<ByteString>(ss.size)
        // A single buffer is shared by all strings. It works because each pass reads the buffer
        // fully empty before the next string is written.
        val buffer = Buffer()
        for (index in ss.indices) {
            val s = ss[index]
            val replacements = JsonEscapes.ESCAPES
            buffer.writeByte('"'.code)
            var last = 0
            val length = s.length
            for (i in 0 until length) {
                val c = s[i]
                val replacement: String
                // ASCII characters are looked up in the ESCAPES table by code, and a null entry
                // means the character is copied unchanged. Outside ASCII, only U+2028 and U+2029
                // are escaped.
                if (c.code < 128) {
                    replacement = replacements[c.code] ?: continue
                } else if (c == '\u2028') {
                    replacement = "\\u2028"
                } else {
                    if (c != '\u2029') {
                        continue
                    }
                    replacement = "\\u2029"
                }
                if (last < i) {
                    buffer.writeUtf8(s, last, i)
                }
                buffer.writeUtf8(replacement)
                last = i + 1
            }
            // Copies the run that follows the last escaped character. If nothing was escaped, this
            // copies the whole string.
            if (last < length) {
                buffer.writeUtf8(s, last, length)
            }
            buffer.writeByte('"'.code)
            // Drop the leading quote before taking the encoded bytes.
            buffer.readByte()
            // Reads everything left in the buffer, which empties it for the next string.
            byteStrings[index] = buffer.readByteString(buffer.size)
        }
        return Options.of(*byteStrings.requireNoNulls())
    } catch (e: IOException) {
        throw AssertionError(e)
    }
}
