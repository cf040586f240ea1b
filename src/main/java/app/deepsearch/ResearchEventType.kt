/*
 * The two kinds of research step, as plain enum constants.
 */
package app.deepsearch

/** What a research step did: a web search or a page visit (the action's name "web_search" / "browse_page"). */
enum class ResearchEventType {
    WebSearch,
    BrowsePage,
}
