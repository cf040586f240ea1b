/*
 * Chooses an icon URL for a web search result, preferring the result's own favicon and falling
 * back to a service URL built from the result's host.
 */
package search

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import pellevo.WebSearchResult

/* A web result's favicon (moved out of app/grok/support/PlayerHelpers.kt). */

/**
 * A non-blank favicon is returned as is. Otherwise a 256 px icon URL is built from the host on
 * a public favicon service (the "favicon.url" setting). The result is empty when url does not parse.
 */
fun WebSearchResult.faviconUrl(): String {
    if (!favicon.isBlank()) return favicon
    // toHttpUrlOrNull returns null for text that is not an http or https URL.
    val host = url.toHttpUrlOrNull()?.host
    if (host != null) {
        return System.getProperty("favicon.url", "https://t3.gstatic.com/faviconV2") + "?client=SOCIAL&type=FAVICON&fallback_opts=TYPE,SIZE,URL&url=https://" +
            host + "&size=256"
    }
    return ""
}
