package app.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.core.AnimatedDotSeparator
import app.core.bracketPattern
import app.icons.AppIcon
import model_config.ModelMode
import modes.icon

/**
 * A model's row content, as app.core's compiled ResultComposable draws it: the dot separator while [showBadge], the
 * mode's icon while [isPrimary], the name less its bracketed part ([bracketPattern]), and that part's text after it when
 * not blank. The text style and [color] are the enclosing row's.
 */
@Composable
fun RowScope.ModelItemContent(modelName: String, showBadge: Boolean, isPrimary: Boolean, modelMode: ModelMode, color: Color) {
    val match = bracketPattern.find(modelName)
    // "[a] foo" is shown as "foo", with "a" after it.
    val name = modelName.replaceFirst(match?.groupValues?.get(0) ?: "", "").trim()
    val subtitle = match?.groupValues?.get(1)
    AnimatedVisibility(showBadge) { AnimatedDotSeparator() }
    AnimatedContent(isPrimary to modelMode) { (primary, mode) ->
        if (primary) AppIcon(mode.icon(), null, Modifier.padding(end = 4.dp).size(16.dp), color)
    }
    Text(name, Modifier.padding(end = 4.dp).animateContentSize())
    AnimatedVisibility(!subtitle.isNullOrBlank()) { Text(subtitle.orEmpty()) }
}
