/*
 * Composable callback that builds a themed text field. On each run it reads colors and the default
 * shape from the local theme. Once per composition slot, it assembles a ScaffoldStyle of text
 * sizes, spacing, a code-block style and inline span styles, and keeps it in a remembered state
 * holder. That holder, together with the stored modifier, label and flags, is handed to a
 * ScaffoldContentLambda, which becomes the content block of TextFields.textField.
 */
package app.ui6;

import app.grok.ui2.ComposeHelpers;

import callbacks.Callback2;

import colors.Color2;

import composables.ComposableBlocks;

import core.VoidResult;

import decorations.DecorationSpec;

import dimensions.TextUnitFactory;

import fields.TextFields;

import fonts.FontFamilies;

import fonts.FontFamilySpec;

import fonts.FontWeightSpec;

import modifiers.ComposeModifiers;

import runtime.ComposeSetter;

import runtime.ComposerEmpty;

import runtime.StateHolder;

import runtime.UiComposer;

import runtime.UiComposerImpl;

import shapes.ShapeSpec;

import styling.ScaffoldStyle;

import styling.SpacingSpec;

import styling.TextFieldParams;

import text.LinkStyles;

import text.SpanStyleSpec;

import text.TextStyleFactory;

import text.TextStyleSpec;

import textstyles.TextFieldStyle;

import ui.ViewModifier;

import units.ComposeRuntimeUtils;

public final class ThemedTextFieldLambda implements Callback2 {
    public final ViewModifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean error;

    public ThemedTextFieldLambda(ViewModifier modifier, String label, boolean enabled, boolean readOnly, boolean singleLine, boolean error) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.error = error;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComposer c2 = (UiComposer) composer;
        UiComposerImpl skipCheck;

        // Same skip rule as the scaffold callback: if the low two flag bits equal 2 and the
        // composer is skipping, the group ends early with nothing composed.
        if ((((Number) flags).intValue() & 3) == 2 && (skipCheck = (UiComposerImpl) c2).skipping()) {
            skipCheck.skipToGroupEnd();
            return VoidResult.instance;
        }

        // Theme values are read on every run, but only the first build of the remembered style
        // uses them; later runs reuse the stored style as it was built.
        long backgroundColor = ComposeHelpers.getLocalColors(c2).backgroundColor();
        long textColor = ComposeHelpers.getLocalColors(c2).textColor();
        long accentColor = ComposeHelpers.getLocalColors(c2).accentColor();
        ShapeSpec shape = ComposeHelpers.getLocalShapes(c2).defaultShape;

        UiComposerImpl c$iv = (UiComposerImpl) c2;
        // The remembered slot lives inside this keyed group, which endReplaceableGroup must close
        // before the text field is emitted.
        c$iv.startReplaceableGroup(1849434622);
        Object it$iv = c$iv.rememberedValue();
        UiComposer.Companion.getClass();
        // The style state is built once and remembered across recompositions
        if (it$iv == ComposerEmpty.empty) {
            Object scaffoldCompanion = ScaffoldStyle.Companion;
            // Body text size, spacing size, code sizes and span size are all 10 sp.
            long bodySize = ComposeRuntimeUtils.spFromInt(10);
            TextUnitFactory bodyTextSize = new TextUnitFactory(bodySize);
            TextStyleFactory styleFactory = new TextStyleFactory(14);
            SpacingSpec.Companion.getClass();
            long spacingSize = ComposeRuntimeUtils.spFromInt(10);
            SpacingSpec spacing = SpacingSpec.of(new TextUnitFactory(spacingSize));
            // The code-block modifier starts from ViewModifier.Companion and passes through two
            // library calls taking 1.0F, the background color and the shape. It is then clipped to
            // that same shape.
            ViewModifier codeModifier = ComposeModifiers.clip(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(ViewModifier.Companion,
                    1.0F), backgroundColor, shape), shape);
            long codeBlockSize = ComposeRuntimeUtils.spFromInt(10);
            Object textStyleCompanion = TextStyleSpec.Companion;
            long codeFontSize = ComposeRuntimeUtils.spFromInt(10);
            FontWeightSpec.Companion.getClass();
            FontWeightSpec bodyWeight = FontWeightSpec.bodyWeight;
            FontFamilies.Companion.getClass();
            FontFamilySpec codeFamily = FontFamilies.codeFamily;
            // Code text uses the theme text color, 10 sp, the body weight and the code font
            // family.
            TextStyleSpec codeStyle = new TextStyleSpec(textColor, codeFontSize, bodyWeight, null, codeFamily, 0L, null, 0, 0, 0L, 16777176);
            TextUnitFactory codeBlockTextSize = new TextUnitFactory(codeBlockSize);
            Boolean wrap = Boolean.FALSE;
            TextFieldParams codeBlock = new TextFieldParams(codeStyle, codeModifier, codeBlockTextSize, wrap);
            DecorationSpec.Companion.getClass();
            DecorationSpec linkDecoration = DecorationSpec.linkDecoration;
            FontWeightSpec linkWeight = FontWeightSpec.linkWeight;
            // Link spans use the text color with the link weight and link decoration.
            SpanStyleSpec linkSpan = new SpanStyleSpec(textColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 61434);
            LinkStyles linkStyles = new LinkStyles(linkSpan, null, null, 14);
            Color2.Companion.getClass();
            long spanBackground = Color2.backgroundTint;
            long spanFontSize = ComposeRuntimeUtils.spFromInt(10);
            long letterSpacing = ComposeRuntimeUtils.spFromDouble(0.5);
            // Inline code spans use the accent color, 10 sp, the code font, 0.5 sp letter spacing
            // and the background tint.
            SpanStyleSpec codeSpan = new SpanStyleSpec(accentColor, spanFontSize, null, null, null, codeFamily, null, letterSpacing, null, null, null, spanBackground, null, null, 63324);
            TextFieldStyle textFieldStyle = new TextFieldStyle(codeSpan, linkStyles, 63);
            // The finished style is wrapped in a new state holder and stored in the slot, so later
            // runs find a non-empty value and skip this block.
            it$iv = ComposeSetter.newState(new ScaffoldStyle(bodyTextSize, styleFactory, spacing, codeBlock, null, textFieldStyle, 232));
            c$iv.updateValue(it$iv);
        }
        StateHolder state = (StateHolder) it$iv;
        c$iv.endReplaceableGroup(false);

        boolean singleLine = this.singleLine;
        boolean error = this.error;
        final ViewModifier modifier = this.modifier;
        final String label = this.label;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;

        // ScaffoldContentLambda takes enabled, readOnly, singleLine and error in that order and
        // stores them as enabled, selected, focused and expanded. This argument order decides
        // which flag reaches which body parameter.
        TextFields.textField(
                null,
                ComposableBlocks.create(-333163513, new ScaffoldContentLambda(modifier, state, label, enabled, readOnly, singleLine, error), c$iv),
                c$iv,
                48,
                1
        );

        return VoidResult.instance;
    }
}
