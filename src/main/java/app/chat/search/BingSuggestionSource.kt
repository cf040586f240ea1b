/*
 * Fetches search suggestions over HTTP and turns every error into a Failure result rather than
 * throwing. A call moves onto the injected context, reads the endpoint from the feature config
 * with a built-in default, appends the query as the q parameter and runs the call as a blocking
 * request. The JSON body is then decoded, and the display texts from the first suggestion group
 * are kept.
 */
package app.chat.search

import android.net.Uri
import app.analytics.ClientHandle
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.IntFlag
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BingSuggestionSource(

    private val client: OkHttpClient,
    private val urlResolver: FeatureConfigRepositoryImpl,
    private val dispatcher: CoroutineContext

) : SuggestionSource {

    private companion object {
        /**
         * Unknown JSON fields are skipped, so extra fields in the response do not make decoding
         * fail.
         */
        private val json = Json { 
            ignoreUnknownKeys = true
        }
    }

    /**
     * The config read and the blocking execute call both run on the injected context, not on the
     * caller's.
     */
    override suspend fun fetchSuggestions(query: String): Result<List<String>> =
        withContext(dispatcher) { querySuggestions(query) }

    private suspend fun querySuggestions(query: String): Result<List<String>> {
        // Any exception while building or running the call, network errors included, becomes a
        // Failure that carries the exception message.
        val response = try {
            executeRequest(query)
        } catch (exception: Exception) {
            return failure("Error querying Bing: ${exception.message}")
        }
        
        // Only 2xx codes pass and the body is not read otherwise; for example, a 503 returns
        // "Response was not successful 503".
        if (!response.isSuccessful) {
            return failure("Response was not successful ${response.code}")
        }
        
        // A missing body and an exception while reading it are reported as separate failures.
        val bodyString = try {
            response.body?.string() ?: return failure("Missing response body")
        } catch (exception: Exception) {
            return failure("Error reading response body: ${exception.message}")
        }
        
        // Only SerializationException is caught here, and it is wrapped directly without a custom
        // message.
        return try {
            val suggestions = json.decodeFromString<BingSearchSuggestions>(bodyString)
            val firstGroup = suggestions.suggestionGroups.firstOrNull()
            val searchSuggestions = firstGroup?.searchSuggestions
            // Entries with no displayText are dropped and duplicates are removed in first-seen
            // order, so a, null, a, b becomes a, b; no groups gives an empty list.
            val displayTexts = searchSuggestions?.mapNotNull { it.displayText }?.distinct() ?: emptyList()
            Success(displayTexts)
        } catch (exception: SerializationException) {
            Failure(exception)
        }
    }

    private suspend fun buildRequest(query: String): Request =
        Request.Builder().apply { url(buildSearchUrl(query)) }.build()

    private suspend fun buildSearchUrl(query: String): String =
        (typeaheadUrl().buildUpon().appendQueryParameter("q", query).toString())

    // The typeahead endpoint is configurable, with a built-in default.
    private suspend fun typeaheadUrl(): Uri =
        Uri.parse(urlResolver.getStringParameter(IntFlag.CHAT_TYPEAHEAD_URL, ClientHandle.GENERAL, System.getProperty("typeahead.url", "https://assistant.example/_typeaheads/android")))

    private suspend fun executeRequest(query: String): Response =
        client.newCall(buildRequest(query)).execute()

    /**
     * The message goes both into the Failure and into an IllegalStateException, so the result
     * carries a throwable as well as text.
     */
    private fun failure(message: String) = Failure(message, IllegalStateException(message))
}
