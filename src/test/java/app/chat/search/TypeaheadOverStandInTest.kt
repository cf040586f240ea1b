/*
 * Builds the network suggestion source from a plain OkHttpClient and the fixture's features. It
 * puts the cache in front of that source and queries the web services that StandIns seeds with
 * earlier prompts.
 */
package app.chat.search

import app.providers.IoContextProvider
import app.result.Success
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import testing.ChatFixture
import testing.ChatGrpc

/** Typeahead suggestions from the web stand-in, through the source the user graph builds (Bing source behind the cache). */
@RunWith(RobolectricTestRunner::class)
class TypeaheadOverStandInTest {
    private val standIns = StandIns()

    /**
     * Closes the StandIns services after each test.
     */
    @After
    fun stop() = standIns.close()

    @Test
    fun earlierPromptsAreSuggestedForTheQuery() = runBlocking {
        standIns.services.prompts += listOf("how tall is everest", "what is rust", "how old is the moon")
        val fixture = ChatFixture(ChatGrpc())
        val network = BingSuggestionSourceFactory(Provider { OkHttpClient() }, Provider { fixture.features }, IoContextProvider())
        val source = CachingSuggestionSourceFactory({ SearchSuggestionsConfigLoader(fixture.features) }, network).get()

        // The prompt without the typed prefix is left out. The two matches are expected in the
        // order shown here, not the order they were seeded.
        assertEquals(Success(listOf("how old is the moon", "how tall is everest")), source.fetchSuggestions("how"))
    }
}
