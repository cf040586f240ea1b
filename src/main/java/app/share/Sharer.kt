/*
 * Callers hand in any ShareContent case; the interface itself holds no state.
 */
package app.share

/** Opens the system share sheet for a piece of content. */
interface Sharer {
    fun share(content: ShareContent)
}
