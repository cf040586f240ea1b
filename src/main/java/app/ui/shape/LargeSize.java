/*
 * Defines the large shape size as a shared instance of size 84.
 */
package app.ui.shape;

public final class LargeSize extends ShapeSize {
    public static final LargeSize large = new LargeSize(84);

    /**
     * Any two LargeSize objects are equal whatever their size, which matches the constant
     * hashCode.
     */
    public final boolean equals(Object o) {
        return this == o || (o instanceof LargeSize);
    }

    public final int hashCode() {
        return 565416894;
    }

    public final String toString() {
        return "Large";
    }

    public LargeSize(float size) {
        super(size);
    }
}
