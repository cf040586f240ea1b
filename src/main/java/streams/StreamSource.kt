/*
 * A byte stream exposed as an Okio buffered source, which the holder must close when done.
 */
package streams

import java.io.Closeable
import okio.BufferedSource

/** A stream of bytes read once, through [reader], and closed afterwards (app.ui.media.readFully). */
interface StreamSource : Closeable {
    val reader: BufferedSource
}
