/*
 * Stores and reads one optional birth year, under an int key, in a preferences DataStore named
 * age_gating_prefs.
 */
package app.nordero

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore.UserPreferencesDataStoreFactory
import kotlinx.coroutines.flow.first

class NordeRoRepository(
    userPreferencesDataStore: UserPreferencesDataStoreFactory
) {

    private val dataStore = userPreferencesDataStore.create(name = "age_gating_prefs")

    private val birthYearKey = intPreferencesKey(name = "birth_year")

    suspend fun getBirthYear(): Int? {
        // Reads only the first emitted snapshot, and returns null when no year has been saved.
        return dataStore.data.first()[birthYearKey]
    }

    suspend fun saveBirthYear(year: Int) {
        // Overwrites any year saved earlier.
        dataStore.edit { preferences -> preferences[birthYearKey] = year }
    }

}
