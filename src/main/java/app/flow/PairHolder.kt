package app.flow

/** A flow's value with the one before it (null for the first). */
data class PairHolder(val current: Any?, val previous: Any?)
