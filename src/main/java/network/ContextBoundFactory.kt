package network

import android.content.Context

/**
 * Each get() call builds a new ContentContext from the current provided Context.
 */
class ContextBoundFactory(private val context: ne.b_2<Context>) : ne.c_2<ContentContext> {
    override fun get(): ContentContext =
        provide(
            context = context.get(),
        )

    companion object {
        fun provide(context: Context): ContentContext = ContentContext(context)
    }
}
