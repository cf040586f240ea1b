package media

import grok.model.GrokMedia

/** Where a picture is read from: its local copy when there is one, else its url. */
fun imageUrl(media: GrokMedia): String = media.localContentUri?.uriString ?: media.url
