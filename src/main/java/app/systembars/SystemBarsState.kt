/*
 * Holds which owner pushed a state and whether its status and navigation bars use dark mode;
 * equality and hashing cover all three fields.
 */
package app.systembars

public class SystemBarsState(public val ownerId: OwnerId, public val isStatusBarDarkMode: Boolean, public val isNavigationBarDarkMode: Boolean) {
    /**
     * Default states use the shared Transient id, so two of them built with the same defaultDark
     * compare equal.
     */
    public constructor(defaultDark: Boolean) : this(OwnerId.Transient, defaultDark, defaultDark)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SystemBarsState) {
            return false
        }
        if (isStatusBarDarkMode != other.isStatusBarDarkMode) {
            return false
        }
        if (isNavigationBarDarkMode != other.isNavigationBarDarkMode) {
            return false
        }
        if (ownerId != other.ownerId) {
            return false
        }
        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal states hash equally.
     */
    override fun hashCode(): Int {
        var result = isStatusBarDarkMode.hashCode()
        result = result * 31 + isNavigationBarDarkMode.hashCode()
        result = result * 31 + ownerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemBarsState(isStatusBarDarkMode=" + isStatusBarDarkMode + ", isNavigationBarDarkMode=" + isNavigationBarDarkMode + ", ownerId=" + ownerId + ")"
    }
}
