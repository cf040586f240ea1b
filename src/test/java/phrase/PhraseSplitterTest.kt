/*
 * Checks the phrase boundaries PhraseSplitter.split returns with a 10-character maximum and no
 * custom delimiters, both while the text is still streaming and once it is complete.
 */
package phrase

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import segmentation.PhraseSplitOptions

class PhraseSplitterTest {
    private val options = PhraseSplitOptions(delimiters = null, maxSegmentLength = 10)

    @Test
    fun streamingTextKeepsItsGrowingLastPhraseOpen() {
        val text = AnnotatedString("Hello, world. Next")
        // In "Hello, world. Next" the comma ends a phrase at 6, the space runs to 7, the period
        // ends at 13 and the space at 14. "Next" would close at 18, but while the text is
        // incomplete that offset is left off.
        assertEquals(listOf(0, 6, 7, 13, 14), PhraseSplitter.split(text, options, isComplete = false).phraseSegments)
        assertEquals(listOf(0, 6, 7, 13, 14, 18), PhraseSplitter.split(text, options, isComplete = true).phraseSegments)
        // A stream that stops on a delimiter has its last phrase closed already.
        assertEquals(listOf(0, 6, 7, 13), PhraseSplitter.split(AnnotatedString("Hello, world."), options, false).phraseSegments)
    }
}
