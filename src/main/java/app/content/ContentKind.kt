/*
 * Declares an empty content kind whose companion object is the only member callers can reach.
 */
package app.content

/* A content kind; its one caller, resolveContentKind (app/grok/ui/OrdinalMaps.kt), names only its companion. */
class ContentKind {
    companion object
}
