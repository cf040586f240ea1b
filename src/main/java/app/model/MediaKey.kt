package app.model

/** What a list row's thumbnail stands for: its own key, its group's, and the picture's address (null: none). */
data class MediaKey(val key: String, val groupId: String, val url: String?)
