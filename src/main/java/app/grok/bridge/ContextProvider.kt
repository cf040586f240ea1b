/*
 * Returns, on each get, UiUtils.isInstantApp2 applied to the wrapped holder's a value cast to
 * Context.
 */
package app.grok.bridge

import android.content.Context
import app.ui2.UiUtils

class ContextProvider(
    @JvmField val context: ne.b_2<*>,
) : ne.c_2<Any?> {

    override fun get(): Any? = UiUtils.isInstantApp2(context.a as Context)

    companion object
}
