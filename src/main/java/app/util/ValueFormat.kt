package app.util

/**
 * GrokHelpers' value formatting, written from its one caller (app/caldaza's CaldaZaLambdaDispatcher,
 * kind 14); GrokHelpers' other helpers stand as top-level functions in GrokHelpers.kt and the files
 * moved out of it.
 */
object GrokHelpers {
    /** [value] as text. */
    fun format(value: Any?): String = value.toString()
}
