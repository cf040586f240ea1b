/*
 * Supplies image data from the raw Android resource identified by id. openSource opens the
 * resource stream and wraps it with b_2.l and then b_2.c. createContent returns a loader that
 * calls openSource, and close does nothing.
 */
package app.imagebitmap

import android.content.Context
import app.flow.SourceLoader
import I3.Q_2
import I3.h_2
import Yg.P_2
import Yg.b_2

data class ResourceImageSource(
    val id: Int,
    private val preview: h_2,
) : ImageDataSource {
    override fun getPreview(): Q_2 = preview

    override fun createContent(): SourceLoader = SourceLoader(this) { context ->
        openSource(context)
    }

    override fun openSource(context: Context): P_2 =
        b_2.c(b_2.l(context.resources.openRawResource(id)))

    override fun close() = Unit
}
