// Stand-in for the Intercom SDK (support chat is an outside service): user attributes, kept in memory only.
package io.intercom.android.sdk

public class UserAttributes private constructor(
  public val name: String?,
  public val email: String?,
  public val customAttributes: Map<String, Any?>,
) {
  public class Builder {
    private var name: String? = null
    private var email: String? = null
    private val customAttributes = mutableMapOf<String, Any?>()

    public fun withName(name: String?): Builder = apply { this.name = name }

    public fun withEmail(email: String?): Builder = apply { this.email = email }

    public fun withCustomAttributes(attributes: Map<String, Any?>): Builder = apply { customAttributes.putAll(attributes) }

    public fun build(): UserAttributes = UserAttributes(name, email, customAttributes.toMap())
  }
}
