/*
 * Calls ListMfaDevices on the auth frontend client with no request payload.
 */
package oblebex

import selbetra.AuthFrontendClient

internal suspend fun AuthFrontendClient.listMfaDevices() =
    ListMfaDevices().execute(Unit)
