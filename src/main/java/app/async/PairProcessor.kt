package app.async

import h8.q_2
import x8.h_2

/**
 * Passes each emitted pair to [DailyRecurrenceCompanion.process] with `false` as the last argument.
 */
class PairProcessor(
    private val processor: DailyRecurrenceCompanion,
) {
    /**
     * Every pair is processed with the flag fixed to false; no other value is ever passed.
     */
    suspend operator fun invoke(pair: Pair<h_2, q_2>) {
        processor.process(pair.first, pair.second, false)
    }
}
