package images

import grok.model.GrokMedia

/** Where a picture is drawn from: its copy on the device while it has one, else its url. */
fun GrokMedia.displayUrl(): String = localContentUri?.uriString ?: url
