package defaults

/** The app's fixed placeholders. */
object Placeholders {
    /** An empty placeholder: no text. */
    const val EMPTY = ""
}
