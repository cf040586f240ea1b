/*
 * Link action carrying a share link and an optional conversation title.
 */
package chat

data class OpenShareSheet(
    val shareLink: String,
    val conversationTitle: String?,
) : LinkAction
