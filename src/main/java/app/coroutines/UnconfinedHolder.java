/*
 * Holds one shared instance in INSTANCE and declares nothing else.
 */
package app.coroutines;

public final class UnconfinedHolder {
    public static final UnconfinedHolder INSTANCE = new UnconfinedHolder();
}
