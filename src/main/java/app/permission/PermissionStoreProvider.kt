/*
 * Dagger factory that resolves the context, scope and dispatcher providers on each get and builds
 * a new PermissionStore from them. newInstance does the same construction from plain values.
 */
package app.permission

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class PermissionStoreProvider(
    @JvmField val context: Provider<Context>,
    @JvmField val scope: Provider<CoroutineScope>,
    @JvmField val ioContext: Provider<CoroutineDispatcher>
) : Factory<PermissionStore> {

    /**
     * Each call creates a new store, and with it a new DataStore on the same file.
     */
    override fun get(): PermissionStore {
        val androidContext = context.get()
        val coroutineScope = scope.get()
        val dispatcherContext = ioContext.get()
        return Companion.newInstance(
            androidContext,
            coroutineScope,
            dispatcherContext
        )
    }

    companion object {
        fun newInstance(context: Context, scope: CoroutineScope, ioContext: CoroutineDispatcher): PermissionStore {
            return PermissionStore(context, scope, ioContext)
        }
    }
}
