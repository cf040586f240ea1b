/*
 * Declares an empty final class with no fields or methods.
 */
package app.config.store;

public final class Constants {

}
