/*
 * Class with no members. IoContextProvider keeps an instance as its Companion.
 */
package app.providers;

public final class ConfigProviderCompanion {
}
