/*
 * Declares an empty final class with no fields or methods.
 */
package app.provider3;

public final class EmptyHolder {
}
