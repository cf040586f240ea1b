/*
 * Each get builds a new AttachmentContextSerializer from the held context, cast to Context.
 */
package app.di3

import android.content.Context

class ContextProvider(
    private val context: ne.b_2<*>,
) : ne.c_2<Any> {
    override fun get(): Any {
        return AttachmentContextSerializer(
            context = context.a as Context,
        )
    }

    companion object
}
