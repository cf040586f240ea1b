/*
 * Captures every argument of ContentLayouts.StyledContent, including two flag words, and replays
 * that call when invoked with a composer. The changed argument is unboxed and ignored, and the
 * call returns pf.K.a. Both flag words pass through updateChangedFlags before the call.
 */
package app.composer;

public final class ContentLambdaWithStyle implements Ff.e_2 {

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final androidx.compose.ui.Modifier modifier;
    public final Ff.e_2 header;
    public final Ff.e_2 footer;
    public final Ff.e_2 body;
    public final I3.w0_2 textStyle;
    public final long color;
    public final float borderWidth;
    public final long colorStart;
    public final long colorEnd;
    public final long colorBorder;
    public final long colorShadow;
    /**
     * Twelve arguments need more three-bit slots than one int holds, so the flags arrive as two
     * words.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public ContentLambdaWithStyle(androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier, Ff.e_2 header, Ff.e_2 footer, Ff.e_2 body, I3.w0_2 textStyle, long color, float borderWidth, long colorStart, long colorEnd, long colorBorder, long colorShadow, int changedFlags, int changedFlags1) {
        this.content = content;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.textStyle = textStyle;
        this.color = color;
        this.borderWidth = borderWidth;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.colorBorder = colorBorder;
        this.colorShadow = colorShadow;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
        ((Integer) changed).intValue();
        // Only this first word gets bit 0 forced on; changedFlags1 goes through updateChangedFlags
        // exactly as captured.
        int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changedFlags1 = this.changedFlags1;
        int updatedChangedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags1);

        ContentLayouts.StyledContent(content, modifier, header, footer, body, textStyle, color, borderWidth, colorStart, colorEnd, colorBorder, colorShadow, composer2, updatedChangedFlags, updatedChangedFlags1);

        return pf.K.a;
    }
}
