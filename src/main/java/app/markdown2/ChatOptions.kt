package app.markdown2

/** How a message's markdown is parsed: GitHub tables only when [tablesEnabled]. */
data class ChatOptions(val tablesEnabled: Boolean)
