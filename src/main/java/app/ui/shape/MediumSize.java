/*
 * Defines the medium shape size as a shared instance of size 40.
 */
package app.ui.shape;

public final class MediumSize extends ShapeSize {
    public static final MediumSize medium = new MediumSize(40);

    /**
     * Any two MediumSize objects are equal whatever their size, which matches the constant
     * hashCode.
     */
    public final boolean equals(Object o) {
        return this == o || (o instanceof MediumSize);
    }

    public final int hashCode() {
        return 379963218;
    }

    public final String toString() {
        return "Medium";
    }

    public MediumSize(float size) {
        super(size);
    }
}
