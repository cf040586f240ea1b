/*
 * Computes DISABLED_ALPHA once, at class load: Color2.DEFAULT with its alpha set to 0.4.
 */
package app.flow3;

import graphics.Color2;

public abstract class ComponentAlphas {
    public static final long DISABLED_ALPHA;

    static {
        Color2.Companion.getClass();
        long color = Color2.DEFAULT;
        DISABLED_ALPHA = Color2.withAlpha(0.4f, color);
    }
}
