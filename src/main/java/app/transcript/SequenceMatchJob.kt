package app.transcript

/**
 * Coroutine Job that finds a match for a transcript sequence using the
 * transcript text repository and seeks the player to the matched position.
 *
 * The player is only seeked when the view model is not locked and the player still shows
 * the same text and position the match was requested for.
 *
 * @param repository The transcript text repository to query for the match
 * @param sequence The transcript text to find a match for
 * @param position The position the match is requested for
 * @param viewModel The view model whose player will be consulted and seeked
 */
class SequenceMatchJob(
    private val repository: TextRepository,
    private val sequence: CharSequence,
    private val position: Long,
    private val viewModel: TranscriptViewModel,
) {
    /**
     * The lookup runs before any checks, so the player may have moved by the time it completes.
     */
    suspend fun run() {
        val codeError = repository.find(sequence, position)
        if (!viewModel.locked && codeError != null) {
            val player = viewModel.player
            // Seeks only if the player still shows the requested text at the requested position.
            // Otherwise the match is stale and is dropped.
            if (sequence == player.current().text && TextMatch.samePosition(player.current().position, position)) {
                val matchIndex = codeError.index
                // Skips the seek when the match already sits at the current position, which avoids
                // a redundant seek.
                if (!TextMatch.samePosition(matchIndex, player.current().position)) {
                    player.seek(matchIndex)
                }
            }
        }
    }
}
