/*
 * Describes one media item by url and stable key, with an optional history id, cache key and local
 * uri; sharedElementId defaults to deriveKey of the stable key and url.
 */
package grok.model

import kotlinx.serialization.Serializable

@Serializable(with = GrokMediaSerializer::class)
data class GrokMedia(
        val id: GrokHistoryItemId? = null,
        val url: String,
        val itemStableKey: String,
        val memoryCacheKey: String? = null,
        val localContentUri: LocalContentUri? = null,
        val sharedElementId: String = deriveKey(itemStableKey, url),
) {
    /**
     * Omits sharedElementId, so values that differ only there print alike.
     */
    override fun toString(): String {
        return "GrokMedia(id=$id, url=$url, itemStableKey=$itemStableKey, " +
                "memoryCacheKey=$memoryCacheKey, localContentUri=$localContentUri)"
    }

    /**
     * Example: stable key k1 and url u give k1_u.
     */
    companion object {
        /** The shared-element key a GrokMedia gets when none is given. */
        fun deriveKey(itemStableKey: String, url: String): String = "${itemStableKey}_$url"
    }
}
