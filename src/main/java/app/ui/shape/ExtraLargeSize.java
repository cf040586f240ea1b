/*
 * Defines the extra-large shape size as a shared instance of size 96.
 */
package app.ui.shape;

public final class ExtraLargeSize extends ShapeSize {
    public static final ExtraLargeSize extraLarge = new ExtraLargeSize(96);

    /**
     * Equality ignores size, so any two ExtraLargeSize objects are equal, which matches the
     * constant hashCode.
     */
    public final boolean equals(Object o) {
        return this == o || (o instanceof ExtraLargeSize);
    }

    public final int hashCode() {
        return -904052120;
    }

    public final String toString() {
        return "ExtraLarge";
    }

    public ExtraLargeSize(float size) {
        super(size);
    }
}
