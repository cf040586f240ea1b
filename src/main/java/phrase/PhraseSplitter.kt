/*
 * Splits styled text into phrases and returns their boundary offsets. The text is first cut at
 * paragraph-style edges, and each piece is then split on delimiter characters. Offsets are built
 * by adding each phrase's length plus one for its removed delimiter, and an overlong phrase gets
 * one extra break.
 */
package phrase

import androidx.compose.ui.text.AnnotatedString
import segmentation.PhraseSplitOptions

object PhraseSplitter {
    val PUNCTUATION =
        listOf(
            ' ',
            '.',
            '!',
            '?',
            ',',
            ';',
            ':',
            '\n',
            '\r',
            '\t',
            // ellipsis, em dash & middle dot
            '…',
            '—',
            '·',
            // inverted punctuation
            '¡',
            '¿',
            // CJK and fullwidth punctuation
            '。',
            '、',
            '，',
            '？',
            '！',
            '：',
            '；',
            '…',
            '¡',
            '¿',
            // Ethiopic punctuation
            '።',
            '፣',
            '፤',
            '፥',
            '፦',
            '፧',
            '፨',
        )

    /**
     * Example with no paragraph styles, default delimiters and complete text: "Hi there. Ok"
     * splits into "Hi", "there", "" and "Ok", giving the offsets 0, 3, 9, 10 and 12.
     */
    fun split(as_: AnnotatedString, options: PhraseSplitOptions, isComplete: Boolean): PhraseAnnotatedString {
        val cc = listOf(0, as_.text.length)
        val list = as_.paragraphStyles.map { listOf(it.start, it.end) }
        // Paragraph-style edges plus 0 and the text length, sorted and deduplicated; for empty
        // text only 0 remains, so there are no pieces.
        val boundaries =
            (list.flatten() + cc)
                .sortedWith(Comparator { bc1, bc2 -> bc1.compareTo(bc2) })
                .filter { it <= as_.text.length }
                .distinct()
        val s = boundaries.zipWithNext { start, end -> as_.text.substring(start, end) }

        val delimiters = options.delimiters ?: PUNCTUATION
        val phraseList = s.map { it.split(*delimiters.toCharArray()) }.flatten()

        // Each phrase ends one character after its text, where the removed delimiter was
        val hyphenIndices = mutableListOf(0)
        for ((i, item) in phraseList.withIndex()) {
            if (i != phraseList.lastIndex) {
                val f = options.maxSegmentLength
                val start = hyphenIndices.last()
                // Adds one extra break at start plus maxSegmentLength when a phrase is longer than
                // 1.2 times that length. With a limit of 10, a 13-character phrase starting at
                // offset 0 gets breaks at 10 and 14.
                if (item.length > f * 1.2) {
                    hyphenIndices.add(start + f)
                }
                hyphenIndices.add(minOf(as_.text.length, item.length + start + 1))
            }
        }
        if (!isComplete) {
            if (delimiters.contains(phraseList.lastOrNull()?.lastOrNull())) {
                hyphenIndices.add(as_.text.length)
            }
        } else {
            hyphenIndices.add(as_.text.length)
        }
        // Offsets past the end of the text are dropped and repeated offsets removed.
        return PhraseAnnotatedString(
            as_,
            hyphenIndices.distinct().filter { it <= as_.text.length },
            isComplete,
        )
    }
}
