package app.memory

import kotlinx.collections.immutable.toImmutableMap

/**
 * Two keys are equal only when both key and extras are equal.
 */
public class CacheKey internal constructor(
    /**
     * Equatable object that is used to determine whether two [CacheKey] instances represent
     * the same content (e.g. a URL or file path).
     */
    public val key: String,

    /** Extra data used to determine whether two [CacheKey] instances represent the same content. */
    extras: Map<String, Any> = emptyMap(),
) {
    /**
     * Copied to an immutable map so equality and hash stay stable after construction.
     */
    public val extras: Map<String, Any> = extras.toImmutableMap()

    override fun equals(other: Any?) = (other is CacheKey &&
        this.key == other.key &&
        this.extras == other.extras)

    /**
     * Combines key and extras, matching equals: keys differing only in extras hash apart.
     */
    override fun hashCode() = key.hashCode() * 31 + extras.hashCode()

    override fun toString() = "Key(key=$key, extras=$extras)"
}
