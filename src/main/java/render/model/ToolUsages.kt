package render.model

/** The model searched the web for [query]. */
data class WebSearch(val query: String) : XToolUsage

/** The model searched 𝕏's posts for the keywords of [query]. */
data class XKeywordSearch(val query: String) : XToolUsage

/** The model ran [code], written in [language]. */
data class CodeExecution(val code: String, val language: String?) : XToolUsage

/** The model called the tool [name] with [input] (json). */
data class ToolUse(val name: String, val input: String) : XToolUsage

/** The model read the page at [url]. */
data class BrowsePage(val url: String) : XToolUsage
