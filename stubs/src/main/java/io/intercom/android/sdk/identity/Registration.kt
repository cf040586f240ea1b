// Stand-in for the Intercom SDK (support chat is an outside service): a user registration, kept in memory only.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

public class Registration private constructor() {
  public var userId: String? = null
    private set
  public var attributes: UserAttributes? = null
    private set

  public fun withUserId(userId: String): Registration = apply { this.userId = userId }

  public fun withUserAttributes(attributes: UserAttributes): Registration = apply { this.attributes = attributes }

  public companion object {
    @JvmStatic
    public fun create(): Registration = Registration()
  }
}
