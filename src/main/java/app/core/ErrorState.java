/*
 * Immutable Expandable value holding one boolean. equals and hashCode depend only on that flag and
 * on the exact class, so an ErrorState never equals a LoadingState with the same flag.
 */
package app.core;


public final class ErrorState implements Expandable {

    public final boolean expanded;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState that = (ErrorState) other;
        if (this.expanded != that.expanded) return false;
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(expanded);
    }

    /**
     * Yields, for example, Error(expanded=true).
     */
    public String toString() {
        return new StringBuilder("Error(expanded=").append(expanded).append(")").toString();
    }

    public ErrorState(boolean expanded) {
        this.expanded = expanded;
    }

}
