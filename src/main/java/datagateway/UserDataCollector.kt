/*
 * Passes each user from the service's account flow on to updateUser and suspends until that update
 * finishes.
 */
package datagateway

import app.datagateway.DataGatewayUser

internal class UserDataCollector(
    private val gateway: DataGatewayService,
) {
    suspend fun collect(user: DataGatewayUser) {
        gateway.updateUser(user)
    }
}
