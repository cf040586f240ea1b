/*
 * Builds the decoration for a text field. When invoked with the inner text field, it either skips
 * or forwards its stored field state and two remembered slot lambdas to
 * TextFieldDefaults.instance.decorationBox.
 */
package app.ui.field

import material.TextFieldDefaults
import material.TextStyle

import runtime.Composer
import runtime.ComposerImpl

import input.TextFieldColors

import interaction.InteractionSource

import composable.ComposableLambdaKt

/**
 * Decoration for a text field: hands the field state, the inner text field and the
 * placeholder and container slots to the shared decoration box.
 */
class TextFieldDecorator(
    val value: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val colors: TextFieldColors,
    val interactionSource: InteractionSource,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val textStyle: TextStyle?,
    val placeholder: ((Composer, Int) -> Unit)?,
    val onValueChange: () -> Unit
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(
        innerTextField: (Composer, Int) -> Unit,
        composer: Composer,
        i: Int
    ) {
        // When bits 6 of i are unset, the caller gave no change information for innerTextField, so
        // it is compared here: 4 if it changed, 2 if not. For example, i=16 with an unchanged
        // lambda gives 18.
        val changed = if ((i and 6) == 0) {
            i or if ((composer as ComposerImpl).changed(innerTextField)) 4 else 2
        } else {
            i
        }
        // Skipping needs (changed and 0x13) == 18 and canSkip(). A value of 18 qualifies, while 20
        // (lambda changed) does not.
        if ((changed and 0x13) == 18 && (composer as ComposerImpl).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // The placeholder is wrapped in variant 1 of ComposableSlotLambda. The innerTextField
            // flag bits are shifted into the 0x70 range, so 4 becomes 32 and 18 becomes 16.
            TextFieldDefaults.instance.decorationBox(
                this.value,
                innerTextField,
                this.enabled,
                this.singleLine,
                this.colors,
                this.interactionSource,
                false,
                this.leadingIcon,
                ComposableLambdaKt.rememberLambda(
                    -2019305960,
                    ComposableSlotLambda(1, this.placeholder),
                    composer
                ),
                null,
                null,
                null,
                null,
                null,
                this.textStyle,
                null,
                ComposableLambdaKt.rememberLambda(
                    -1486957523,
                    TextFieldDecorationContent(
                        this.enabled,
                        this.onValueChange,
                        this.interactionSource,
                        this.textStyle
                    ),
                    composer
                ),
                composer,
                ((changed shl 3) and 0x70) or 0x6000000,
                14155776,
                48704
            )
        }
    }
}
