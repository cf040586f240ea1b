/*
 * A Dagger factory that builds a new GrokSettings on every get() from the data store factory
 * fetched through the injected provider; newInstance builds one without a provider.
 */
package settings

import app.datastore.UserPreferencesDataStoreFactory
import dagger.internal.Factory
import javax.inject.Provider

class GrokSettingsProvider(
    private val delegate: Provider<UserPreferencesDataStoreFactory>,
) : Factory<GrokSettings> {

    override fun get(): GrokSettings =
        newInstance(
            context = delegate.get(),
        )

    companion object {
        fun newInstance(context: UserPreferencesDataStoreFactory): GrokSettings = GrokSettings(context)
    }

}
