/*
 * Immutable Created value holding a configuration, an optional instance and a key. The three
 * create methods return these fields unchanged, while equality, hashing and text cover all three.
 */
package app.state

/**
 * Represents the Created variant of the result holder.
 */
class CreatedState(
    val configuration: Any,
    val instance: Any?,
    val key: Any,
) : ResultHolder() {

    override fun createPrimary(): Any = configuration

    override fun createSecondary(): Any? = instance

    override fun createTertiary(): Any = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatedState) return false
        if (configuration != other.configuration) return false
        if (instance != other.instance) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = configuration.hashCode()
        // A null instance counts as 0, so two holders with equal configuration and key and null
        // instances are equal and hash alike.
        result = 31 * result + (instance?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String =
        "Created(configuration=$configuration, instance=$instance, key=$key)"
}
