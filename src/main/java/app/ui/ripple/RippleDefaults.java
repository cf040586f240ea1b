/*
 * Holds one float constant, Radius, set to 10.
 */
package app.ui.ripple;

public abstract class RippleDefaults {
    public static final float Radius;
    static {
        Radius = 10;
    }
}
