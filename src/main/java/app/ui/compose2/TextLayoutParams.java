package app.ui.compose2;

import app.text.TextStyle;
import app.text.font.FontResolver;
import app.ui.unit.Density;
import app.ui.unit.LayoutDirection;

public final class TextLayoutParams {
    public LayoutDirection layoutDirection;
    public Density density;
    public FontResolver fontFamilyResolver;
    public TextStyle style;
    public Object payload;
    // width in the high 32 bits, height in the low 32 bits
    public long packedValue;
}
