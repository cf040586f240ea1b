/*
 * Holds four float alpha values, one for each of the dragged, focused, hovered and pressed states.
 * It compares them field by field and gives a readable string form.
 */
package app.ui.ripple;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RippleAlpha)) return false;
        RippleAlpha other = (RippleAlpha) obj;
        return this.draggedAlpha == other.draggedAlpha &&
               this.focusedAlpha == other.focusedAlpha &&
               this.hoveredAlpha == other.hoveredAlpha &&
               this.pressedAlpha == other.pressedAlpha;
    }

    /**
     * Folds the four float hashes as ((d * 31 + f) * 31 + h) * 31 + p. If every hash were 1, that
     * gives ((31 + 1) * 31 + 1) * 31 + 1 = 30784.
     */
    public final int hashCode() {
        int result = Float.hashCode(this.draggedAlpha);
        result = (result * 31 + Float.hashCode(this.focusedAlpha)) * 31;
        result = (result + Float.hashCode(this.hoveredAlpha)) * 31;
        return Float.hashCode(this.pressedAlpha) + result;
    }

    /**
     * Prints every field in declaration order, for example RippleAlpha(draggedAlpha=0.5,
     * focusedAlpha=0.5, hoveredAlpha=0.5, pressedAlpha=0.5).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        return sb.append(this.pressedAlpha).append(')').toString();
    }
}
