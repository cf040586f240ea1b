/*
 * Declares an empty final class with no members or behavior.
 */
package app.coroutine2;

public final class CoroutineUtil {
}
