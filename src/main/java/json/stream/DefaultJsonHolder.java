/*
 * Holds only a shared singleton; the class has no fields or methods.
 */
package json.stream;

public final class DefaultJsonHolder {
    public static final DefaultJsonHolder instance = new DefaultJsonHolder();
}
