/*
 * Builds an AttachmentContextSerializer from the Context read from contextSource's field a, and
 * makes a new serializer on every get() call.
 */
package app.di2

import android.content.Context

class ContextProvider(val contextSource: ne.b_2<Context>) : ne.c_2<AttachmentContextSerializer> {
    override fun get(): AttachmentContextSerializer {
        val ctx = contextSource.a
        return newInstance(ctx)
    }

    companion object {
        fun newInstance(context: Context): AttachmentContextSerializer = AttachmentContextSerializer(context)
    }
}
