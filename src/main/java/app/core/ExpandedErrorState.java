/*
 * Immutable error state that records only whether it is expanded; copy builds a new error state
 * instead of changing this one, and equality and hashing depend on the flag alone.
 */
package app.core;


public final class ExpandedErrorState implements ExpandableState {
    public final boolean expanded;

    public ExpandedErrorState(boolean expanded) {
        super();
        this.expanded = expanded;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final ExpandableState copy(boolean expanded) {
        return new ExpandedErrorState(expanded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another ExpandedErrorState can be equal, so a loading state with the same flag is
        // not.
        if (!(obj instanceof ExpandedErrorState)) return false;
        ExpandedErrorState other = (ExpandedErrorState) obj;
        return this.expanded == other.expanded;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.expanded);
    }

    @Override
    public final String toString() {
        // Prints as Error(expanded=true) or Error(expanded=false).
        StringBuilder sb = new StringBuilder("Error(expanded=");
        boolean expanded = this.expanded;
        return sb.append(expanded).append(")").toString();
    }
}
