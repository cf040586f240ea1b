/*
 * Supplies a new ContextComponent on every get call, wrapping the Context the injected provider
 * returns at that moment; newInstance wraps a Context directly, without the provider.
 */
package app.ui3

import android.content.Context
import javax.inject.Provider

class ContextProvider(
    val context: Provider<Context>
) : Provider<ContextComponent> {
    companion object {
        fun newInstance(context: Context): ContextComponent = ContextComponent(context)
    }

    override fun get(): ContextComponent {
        val context = context.get()
        return Companion.newInstance(context)
    }
}
