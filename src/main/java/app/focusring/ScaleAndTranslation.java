/*
 * Immutable value holding a scale and an x and y translation, with equality, hashing and text form
 * based on all three floats.
 */
package app.focusring;

public final class ScaleAndTranslation {
    public final float scale;
    public final float translateX;
    public final float translateY;

    public ScaleAndTranslation(float scale, float translateX, float translateY) {
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScaleAndTranslation)) return false;
        ScaleAndTranslation translation = (ScaleAndTranslation) obj;
        float sx = translation.scale;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f count as
        // different.
        if (Float.compare(this.scale, sx) != 0) return false;
        float tx = translation.translateX;
        if (Float.compare(translateX, tx) != 0) return false;
        int cmp = Float.compare(translateY, translation.translateY);
        return cmp == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(scale);
        int base = result * 31;
        int offX = (base + Float.hashCode(translateX)) * 31;
        // Computes (h(scale) * 31 + h(translateX)) * 31 + h(translateY), where h is
        // Float.hashCode, which stays consistent with the Float.compare checks in equals.
        return offX + Float.hashCode(translateY);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScaleAndTranslation(scale=");
        sb.append(scale);
        sb.append(", translateX=");
        sb.append(translateX);
        sb.append(", translateY=");
        sb.append(translateY);
        sb.append(")");
        return sb.toString();
    }
}
