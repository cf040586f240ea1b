/*
 * Destroyed value holding only a configuration. Its secondary result is always null, and its key
 * is the configuration itself.
 */
package app.state

/**
 * Represents the Destroyed variant of the result holder.
 * Key is set from configuration and is immutable.
 */
class DestroyedState(
    val configuration: Any,
) : ResultHolder() {

    /**
     * Key is the same reference as configuration, so the key check in equals always gives the same
     * answer as the configuration check.
     */
    val key: Any = configuration

    override fun createPrimary(): Any = configuration

    override fun createSecondary(): Any? = null

    override fun createTertiary(): Any = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestroyedState) return false
        if (configuration != other.configuration) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = configuration.hashCode()
        // Both terms come from the same object, so the result is 32 times its hash; a
        // configuration hash of 2 yields 64.
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String = "Destroyed(configuration=$configuration, key=$key)"
}
