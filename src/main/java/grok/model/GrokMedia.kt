package grok.model

import app.task2.DerivedKeys
import kotlinx.serialization.Serializable

@Serializable
data class GrokMedia(
        val id: ConversationRef? = null,
        val url: String,
        val itemStableKey: String,
        val memoryCacheKey: String? = null,
        val localContentUri: LocalContentUri? = null,
) {
    /**
     * Computed in the constructor body, so it is fixed when the object is built, left out of
     * equals, hashCode and copy, and not written by the serializer.
     */
    val derivedKey: String = DerivedKeys.deriveKey(itemStableKey, url)

    override fun toString(): String {
        return "GrokMedia(id=$id, url=$url, itemStableKey=$itemStableKey, " +
                "memoryCacheKey=$memoryCacheKey, localContentUri=$localContentUri)"
    }

    companion object
}
