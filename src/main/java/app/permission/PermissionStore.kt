/*
 * Keeps per-permission "permanently denied" flags in a Preferences DataStore file and answers
 * whether one is set. The continuation writes these flags through permanentlyDeniedKey, and
 * isPermanentlyDenied reads them back with the same key.
 */
package app.permission

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PermissionStore(
    @JvmField val context: Context,
    scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher
) {
    /**
     * A corrupt file is replaced by empty preferences, which resets every flag to false. DataStore
     * work runs in the given scope plus the IO dispatcher and stops when that scope is cancelled.
     */
    @JvmField
    val permissionState: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = CoroutineScope(scope.coroutineContext + ioDispatcher),
        produceFile = { context.preferencesDataStoreFile("PermissionRequesterStorage") }
    )


    /**
     * first() suspends until the current snapshot is read. A key that was never written gives
     * null, which counts as false.
     */
    suspend fun isPermanentlyDenied(permission: Permission): Boolean {
        val preferences = permissionState.data.first()
        val value = preferences[permanentlyDeniedKey(permission)]
        return value == true
    }

    internal companion object {
        private const val PREF_PERMANENTLY_DENIED = "permanently_denied_"

        /**
         * The key is the prefix plus permission.name, so two permissions with the same name would
         * share one flag.
         */
        fun permanentlyDeniedKey(permission: Permission) =
            booleanPreferencesKey(PREF_PERMANENTLY_DENIED + permission.name)
    }
}
