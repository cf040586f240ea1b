/*
 * Holds one user's id and type, plus an optional email, subscription and username.
 */
package app.datagateway

import subscription.UserSubscription

data class DataGatewayUser(
    val userId: String,
    val userType: UserType,
    val email: String?,
    val userSubscription: UserSubscription?,
    val xUsername: String?
)
