/*
 * Turns a region into query options; null gives the defaults and ignores supportLoggedOutUsers.
 */
package app.util

import mediaui.QueryOptions
import region.Region

fun Region?.toQueryOptions(supportLoggedOutUsers: Boolean) =
  if (this == null) QueryOptions() else QueryOptions(supportLoggedOutUsers, id)
