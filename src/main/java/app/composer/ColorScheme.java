/*
 * Holds four packed color values as an immutable value type, with field-by-field equality, a
 * matching hash, and a copy that swaps in only the colors not passed as 16L. Fields never change
 * after construction, so copy is the way to get a scheme with different colors.
 */
package app.composer;

public final class ColorScheme {

    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;

    public ColorScheme(long primary, long secondary, long tertiary, long surface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
    }

    // 16L marks an unspecified color; the current value is kept for it.
    public final ColorScheme copy(long primary, long secondary, long tertiary, long surface) {
        long updatedPrimary = primary != 16L ? primary : this.primary;
        long updatedSecondary = secondary != 16L ? secondary : this.secondary;
        long updatedTertiary = tertiary != 16L ? tertiary : this.tertiary;
        long updatedSurface = surface != 16L ? surface : this.surface;

        return new ColorScheme(updatedPrimary, updatedSecondary, updatedTertiary, updatedSurface);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null || !(other instanceof ColorScheme)) {
            return false;
        }

        ColorScheme colorScheme = (ColorScheme) other;
        if(primary != colorScheme.primary) {
            return false;
        }

        if(secondary != colorScheme.secondary) {
            return false;
        }

        if(tertiary != colorScheme.tertiary) {
            return false;
        }

        if(surface != colorScheme.surface) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int primaryHashCode = Long.hashCode(primary) * 31;
        int hashCode = (primaryHashCode + Long.hashCode(secondary)) * 31;
        int hashCode2 = (hashCode + Long.hashCode(tertiary)) * 31;

        return Long.hashCode(surface) + hashCode2;
    }
}
