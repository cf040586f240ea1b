/*
 * Immutable Expandable value holding one boolean. equals and hashCode use only that flag and the
 * exact class, so a LoadingState and an ErrorState with the same flag are not equal.
 */
package app.core;


public final class LoadingState implements Expandable {

    public final boolean expanded;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        LoadingState that = (LoadingState) other;
        if (this.expanded != that.expanded) return false;
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(expanded);
    }

    public String toString() {
        return new StringBuilder("Loading(expanded=").append(expanded).append(")").toString();
    }

    public LoadingState(boolean expanded) {
        this.expanded = expanded;
    }

}
