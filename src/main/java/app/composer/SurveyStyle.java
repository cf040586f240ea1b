package app.composer;

/**
 * Immutable bundle of styling values for a survey container.
 */
public final class SurveyStyle {

    public final x3.d_2 content;
    public final float elevation;
    public final Ff.e_2 header;
    public final Ff.f_2 footer;
    public final B3.i_2 shape;
    public final B3.v_2 modifier;
    public final SpacingValues spacing;
    public final m4.n0_2 textStyle;
    public final m4.n0_2 titleStyle;
    public final K2.Z0_2 colors;

    public SurveyStyle(B3.v_2 modifier, x3.d_2 content, m4.n0_2 textStyle, m4.n0_2 titleStyle, B3.i_2 shape, Ff.e_2 header, Ff.f_2 footer, float elevation, K2.Z0_2 colors, SpacingValues spacing) {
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
