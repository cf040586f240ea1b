package app.core;

/**
 * State holder that knows whether UI content is expanded or collapsed.
 */
public interface Expandable {
    /**
     * True when the content is shown expanded.
     */
    boolean isExpanded();
}
