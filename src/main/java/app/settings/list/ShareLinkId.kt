/*
 * Serializable value class giving a shared-link id its own type over String.
 */
package app.settings.list

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class ShareLinkId(public val value: String)
