/*
 * A two-value switch that a page loader reads on each fetch to choose how to merge the new page.
 */
package paging

/** How a fetched page joins the loaded items: [Append] puts it with them, [Override] replaces them. */
enum class ContentContext {
    Append,
    Override,
}
