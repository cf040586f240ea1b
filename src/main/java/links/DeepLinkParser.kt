/*
 * Builds a JSON object from the URI, with one field per query parameter plus a type field naming
 * the variant. It then decodes that object with GrokDeepLink's polymorphic serializer, whose
 * default discriminator is type.
 */
package links

import ai.x.navigation.GrokDeepLink
import android.content.Intent
import android.net.Uri
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads a deep link from a URI in GrokDeepLink's own stored form: the last path segment is the link's serial name
 * (ai.x.navigation.GrokDeepLink.Conversation ...), the query parameters are its fields (an absent one is null). The
 * sign-in page's redirect (GetAuthUrlCall's redirect URI, exampleapp://oauth) is the login link. Any other URI gives null.
 */
object DeepLinkParser {
    /**
     * Unknown query parameters are ignored instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    private val login = GrokDeepLink.Login.serializer().descriptor.serialName

    fun from(uri: Uri, intent: Intent): GrokDeepLink? {
        val type = (if (uri.scheme == "exampleapp" && uri.host == "oauth") login else uri.lastPathSegment) ?: return null
        // Only the first value of a repeated parameter is kept.
        val fields = uri.queryParameterNames.associateWith { JsonPrimitive(uri.getQueryParameter(it)) }
        return try {
            // The type pair is added last, so it overrides any query parameter that is also named
            // type.
            json.decodeFromJsonElement(GrokDeepLink.serializer(), JsonObject(fields + ("type" to JsonPrimitive(type))))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
