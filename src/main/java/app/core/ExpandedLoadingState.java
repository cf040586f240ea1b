/*
 * Immutable loading state that records only whether it is expanded; copy builds a new loading
 * state instead of changing this one, and equality and hashing depend on the flag alone.
 */
package app.core;


public final class ExpandedLoadingState implements ExpandableState {
    public final boolean expanded;

    public ExpandedLoadingState(boolean expanded) {
        super();
        this.expanded = expanded;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final ExpandableState copy(boolean expanded) {
        return new ExpandedLoadingState(expanded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another ExpandedLoadingState can be equal, so an error state with the same flag is
        // not.
        if (!(obj instanceof ExpandedLoadingState)) return false;
        ExpandedLoadingState other = (ExpandedLoadingState) obj;
        return this.expanded == other.expanded;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.expanded);
    }

    @Override
    public final String toString() {
        // Prints as Loading(expanded=true) or Loading(expanded=false).
        StringBuilder sb = new StringBuilder("Loading(expanded=");
        boolean expanded = this.expanded;
        return sb.append(expanded).append(")").toString();
    }
}
