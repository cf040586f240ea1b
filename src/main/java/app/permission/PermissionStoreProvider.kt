package app.permission

import android.content.Context

class PermissionStoreProvider(
    @JvmField val context: ne.b_2<*>,
    @JvmField val scope: ne.b_2<*>,
    @JvmField val ioContext: Wc.e_2
) : ne.c_2<PermissionStore> {

    /**
     * Every call builds a new PermissionStore, each with its own permissionState.
     */
    override fun get(): PermissionStore {
        val androidContext = context.a as Context
        val coroutineScope = scope.a as app.coroutine3.A_2
        val dispatcherContext = ioContext.get() as uf.i_2
        return Companion.newInstance(
            androidContext,
            coroutineScope,
            dispatcherContext
        )
    }

    companion object {
        fun newInstance(context: Context, scope: app.coroutine3.A_2, ioContext: uf.i_2): PermissionStore {
            return PermissionStore(context, scope, ioContext)
        }
    }
}
