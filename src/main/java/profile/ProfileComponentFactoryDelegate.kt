package profile

import app.providers.CoroutineContextHolder
import javax.inject.Provider
import userprofile.UserProfileStore

/** The providers the profile page is built from (RootComponent's ProfileComponentFactoryDelegate). */
class ProfileComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val userProfileManager: Provider<UserProfileStore>,
)
