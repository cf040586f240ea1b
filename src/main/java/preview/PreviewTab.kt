package preview

/** A message's sources preview tab: the web pages it cites, or the posts. */
enum class PreviewTab { Pages, Posts }
