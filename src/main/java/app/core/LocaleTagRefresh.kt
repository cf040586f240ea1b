/*
 * Builds a language-country tag from the default locale and fetches models with it on the
 * repository's IO dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun LocaleTagRefresh(viewModel: GrokModelRepository) {
    val locale = Locale.getDefault()
    val localeTag = buildString {
        // A few language codes are rewritten before use, for example "in" becomes "id".
        val language = when (locale.language) {
            "in" -> "id"
            "iw" -> "he"
            "yi" -> "ji"
            else -> locale.language
        }
        // Gives "en-US" for English/US and "en" with no country; a blank language yields an empty
        // tag even when a country is set.
        if (language.isNotBlank()) {
            append(language)
            if (locale.country.isNotBlank()) {
                append("-")
                append(locale.country)
            }
        }
    }
    withContext(viewModel.ioDispatcher) {
        FetchModels(viewModel, localeTag)
    }
}
