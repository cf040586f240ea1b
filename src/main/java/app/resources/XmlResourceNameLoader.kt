package app.resources

import android.content.Context
import android.util.TypedValue
import app.imagebitmap.CallToActionTileContentSerializer

/**
 * Reads the file name behind the id held by resourceRef; the resource must be backed by a file
 * path, such as an XML drawable.
 */
class XmlResourceNameLoader(
  private val context: Context,
  private val resourceRef: CallToActionTileContentSerializer
) {
  // Resolves the resource's file path and strips the ".xml" extension.
  fun load(): CharSequence {
    val value = TypedValue()
    // Passing true resolves references, so an aliased id yields the final file's path.
    context.resources.getValue(resourceRef.resourceId, value, true)
    val string = value.string
    return string.removeSuffix(".xml")
  }
}
