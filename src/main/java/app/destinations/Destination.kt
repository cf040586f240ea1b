/*
 * Two destinations, both singletons, so they compare by identity.
 */
package app.destinations

/** A screen the conversation page asks its host to open. */
sealed interface Destination {
    data object Toolbar : Destination
    data object Attachment : Destination
}
