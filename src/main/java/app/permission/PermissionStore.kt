package app.permission

import android.content.Context

class PermissionStore(
    @JvmField val context: Context,
    scope: app.coroutine3.A_2,
    ioDispatcher: uf.i_2
) {
    @JvmField
    val permissionState: t5.d_2 = t5.e_2.a(
        androidx.lifecycle.X_2(23, A2.Y0_2(27)),
        app.coroutine3.D_2.D(scope, ioDispatcher),
        C2.N_2(3, this),
        2
    )


    suspend fun isPermanentlyDenied(permission: Permission): Boolean {
        val preferences = dg.z_2.s(permissionState.a.a()) as t5.b_2
        val value = preferences.c(permanentlyDeniedKey(permission))
        // A missing key and a stored false both give false.
        return value == true
    }

    private companion object {
        private const val PREF_PERMANENTLY_DENIED = "permanently_denied_"

        /**
         * The key embeds permission.name, so renaming a permission orphans its stored flag.
         */
        fun permanentlyDeniedKey(permission: Permission) =
            uf.f_2.i(PREF_PERMANENTLY_DENIED + permission.name)
    }
}
