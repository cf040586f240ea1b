/*
 * Builds the suggestion settings by reading remote config entries and falling back to hard-coded
 * defaults key by key.
 */
package app.chat.search

import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class SearchSuggestionsConfigLoader(
    private val remoteConfig: FeatureConfigRepositoryImpl
) {
    suspend fun loadConfig(): SearchSuggestionsConfig {
        val defaultConfig = SearchSuggestionsConfig(
            debounceTimeout = 150.milliseconds,
            minCharacters = 1,
            maxCharacters = 50,
            maxSuggestions = 5,
            memoryCacheExpiration = 1.minutes
        )

        val config = remoteConfig.getConfig(ConfigKey.ANDROID_CHAT_SEARCH_SUGGESTIONS)

        // Each field falls back on its own, so a partial remote config is merged. Durations are
        // read raw: a non-number value falls back, debounce_timeout_millis 300 gives 300 ms, and
        // memory_cache_expiration_timeout_seconds 90 gives 90 s.
        return SearchSuggestionsConfig(
            minCharacters = config.getInt("min_characters", defaultConfig.minCharacters),
            maxCharacters = config.getInt("max_characters", defaultConfig.maxCharacters),
            debounceTimeout = config.values["debounce_timeout_millis"]?.let { (it as? Number)?.toLong() }
                ?.milliseconds ?: defaultConfig.debounceTimeout,
            memoryCacheExpiration = config.values["memory_cache_expiration_timeout_seconds"]?.let { (it as? Number)?.toLong() }
                ?.seconds ?: defaultConfig.memoryCacheExpiration,
            maxSuggestions = config.getInt("max_suggestions", defaultConfig.maxSuggestions)
        )
    }
}
