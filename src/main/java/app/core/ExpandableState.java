/*
 * States carrying an expanded flag, copyable with a new flag value.
 */
package app.core;

public interface ExpandableState {
    boolean isExpanded();

    ExpandableState copy(boolean expanded);
}
