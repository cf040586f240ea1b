/*
 * The idle and failed search states are shared singletons, so they compare by identity.
 */
package app.conversations2

/** The history search's state: idle, the results for a keyword ([Data]), or failed. */
internal sealed interface SearchDataBase

internal data object ConversationItemsStateIdle : SearchDataBase

internal data object SearchFailed : SearchDataBase
