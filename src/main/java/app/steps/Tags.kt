/*
 * Each constant carries the exact lowercase string that arrives as the stream's tag, so matching
 * goes by value rather than by constant name.
 */
package app.steps

/**
 * The tag of a reasoning step's text (pellevo.ResponseStep.tags, the stream's message_tag). buildSearchSteps takes them by
 * position: the answer's own text is no step, a header titles one, summaries and decisions (a JSON action request that the
 * step's search results belong to) fill it, reasoning text is gathered apart.
 */
enum class Tags(val value: String) {
    ASSISTANT("assistant"),
    HEADER("header"),
    REASONING("reasoning"),
    SUMMARY("summary"),
    DECISION("decision"),
}
