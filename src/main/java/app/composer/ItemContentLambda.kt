/*
 * Builds a column that carries a delete-action semantics entry. Inside, it shows the item picker
 * for value with a remembered selection callback and draws a divider beneath it in the supplied
 * divider color.
 */
package app.composer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.functions.TextActionFunction
import app.callbacks.SelectionCallback
import kotlinx.coroutines.CoroutineScope

/** Column holding the picker list with a divider below it. */
class ItemContentLambda(
    val value: Long,
    val state: MutableState<*>,
    val scope: CoroutineScope,
    val navigator: M2.E_2,
    val handler: Lf.l_2,
    val shape: m3.Q_2,
    val dimensions: ConversationControllerProvider,
    val typography: m3.M_2,
    val colors: EnterRecaptchaData,
) {

    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        val deleteLabel = stringResource(R.string.common_delete_content_desc)
        // Keyed on the label, so the semantics entry is recreated only when the resolved string
        // changes.
        val deleteSemantics = remember(deleteLabel) { TextActionFunction(deleteLabel, 11) }

        Column(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = deleteSemantics,
            ),
        ) {
            // The size passed to d_2.h is seven item sizes less one divider thickness, the
            // thickness of the divider drawn after the picker.
            val pickerModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.d_2.h(
                    Modifier,
                    SizeTokens.itemSize * 7 - DividerTokens.thickness,
                ),
                SizeTokens.spacing,
                0.0f,
                2,
            )
            // Keyed on every value the callback captures, so a change to any of scope, state,
            // navigator, handler or shape yields a new SelectionCallback. The remaining
            // constructor values go to the picker directly.
            val onSelected = remember(state, scope, navigator, handler, shape) {
                SelectionCallback(scope, state, navigator, handler, shape, 4)
            }
            SizeTokens.ItemPicker(
                pickerModifier,
                value,
                onSelected,
                dimensions,
                typography,
                handler,
                colors,
            )
            HorizontalDivider(color = colors.dividerColor)
        }
    }
}
