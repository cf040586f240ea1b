// Stand-in for the Intercom SDK (support chat is an outside service, not served here): only the members
// app/analytics/GrokAnalytics calls. Messenger screens are not shown (present/displayMessageComposer log and
// do nothing); login/update keep the user's registration and attributes in memory.
package io.intercom.android.sdk

import android.app.Application
import android.util.Log
import io.intercom.android.sdk.exceptions.IntercomIntegrationException
import io.intercom.android.sdk.identity.Registration

public class Intercom private constructor(application: Application) {

  private var loggedInUser: Registration? = null

  public fun loginUnidentifiedUser() {
    loggedInUser = Registration.create()
  }

  public fun loginIdentifiedUser(registration: Registration) {
    loggedInUser = registration
  }

  public fun updateUser(attributes: UserAttributes) {
    loggedInUser = loggedInUser?.withUserAttributes(attributes)
  }

  public fun fetchLoggedInUserAttributes(): Registration? = loggedInUser

  public fun present(space: IntercomSpace) {
    if (loggedInUser == null) throw IntercomIntegrationException("No user logged in")
    Log.i(TAG, "present($space): no messenger in this stand-in")
  }

  public fun displayMessageComposer(message: String) {
    Log.i(TAG, "displayMessageComposer: no messenger in this stand-in")
  }

  public companion object {
    private const val TAG = "Intercom"
    private var instance: Intercom? = null

    @JvmStatic
    @Synchronized
    public fun initialize(application: Application, apiKey: String, appId: String) {
      // The apiKey and appId are not read here, where the Intercom SDK uses them to reach the
      // app's workspace.
      if (instance == null) instance = Intercom(application)
    }

    @JvmStatic
    @Synchronized
    public fun client(): Intercom =
      instance ?: throw IllegalStateException("Please call Intercom.initialize() before requesting the client.")
  }
}
