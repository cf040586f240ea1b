/*
 * Base for fixed shape sizes, storing one float size set at construction.
 */
package app.ui.shape;

public abstract class ShapeSize {
    public final float size;

    public ShapeSize(float size) {
        this.size = size;
    }
}
