package app.transcript

/**
 * Used as the equivalence for distinctUntilChanged, so a new instance with the same text is not
 * treated as a change.
 */
object ContentEqualsRef {

    /** Treats two text values as equal when their content is equal. */
    val CONTENT_EQUALS: (TextSource, CharSequence) -> Boolean = TextSource::contentEquals
}
