/*
 * A single suspending lookup that a history list makes to filter its items by pin.
 */
package app.conversations

/** Which conversations a history list shows: null all, true only pinned, false only unpinned (read on each first page). */
interface RepositoryConfig {
    suspend fun pinnedLookup(): Boolean?
}
