/*
 * Stateless Provider exposing one shared instance and no members of its own.
 */
package layout;

public final class EmptyProvider implements Provider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();
}
