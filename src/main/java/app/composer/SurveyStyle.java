/*
 * An immutable bundle of modifier, content, text and title styles, shape, header, footer,
 * elevation, colors and spacing; nothing is computed or checked.
 */
package app.composer;

public final class SurveyStyle {

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final float elevation;
    public final Ff.e_2 header;
    public final Ff.f_2 footer;
    public final B3.i_2 shape;
    public final androidx.compose.ui.Modifier modifier;
    public final SpacingValues spacing;
    public final m4.n0_2 textStyle;
    public final m4.n0_2 titleStyle;
    public final K2.Z0_2 colors;

    /**
     * Arguments come in a different order from the field declarations, so callers must follow this
     * parameter list rather than the field order.
     */
    public SurveyStyle(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, m4.n0_2 textStyle, m4.n0_2 titleStyle, B3.i_2 shape, Ff.e_2 header, Ff.f_2 footer, float elevation, K2.Z0_2 colors, SpacingValues spacing) {
        this.modifier = modifier;
        this.content = content;
        this.textStyle = textStyle;
        this.titleStyle = titleStyle;
        this.shape = shape;
        this.header = header;
        this.footer = footer;
        this.elevation = elevation;
        this.colors = colors;
        this.spacing = spacing;
    }
}
