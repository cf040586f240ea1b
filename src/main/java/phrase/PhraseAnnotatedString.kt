/*
 * Holds a text together with the offsets that split it into phrases, and whether the text was
 * complete.
 */
package phrase

import androidx.compose.ui.text.AnnotatedString

data class PhraseAnnotatedString(
    val annotatedString: AnnotatedString,
    val phraseSegments: List<Int>,
    val isComplete: Boolean,
)
