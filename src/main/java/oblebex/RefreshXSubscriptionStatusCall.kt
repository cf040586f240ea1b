/*
 * Sends the RefreshXSubscriptionStatus call with no payload and discards its response.
 */
package oblebex

import selbetra.AuthFrontendClient

internal suspend fun AuthFrontendClient.refreshXSubscriptionStatus() {
    RefreshXSubscriptionStatus().execute(Unit)
}
