package app.theme

/** The scope a screen of the app is drawn in (the conversation page's and its content's receiver). */
interface AppScreenScope {
    /** The scope of the root's screens. */
    companion object Default : AppScreenScope
}
