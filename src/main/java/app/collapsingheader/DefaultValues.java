/*
 * Holds one shared instance and has no state or behaviour.
 */
package app.collapsingheader;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
}
