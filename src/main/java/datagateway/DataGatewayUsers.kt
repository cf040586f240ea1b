package datagateway

import app.account.AccountSessionStore
import app.auth.client.AnonCredentials
import app.auth.client.ClientConfig
import app.auth.client.LoadedCredential
import app.auth.client.UserCredential
import app.datagateway.DataGatewayUser
import app.datagateway.UserType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import subscription.UserSubscription

/** The stored credential as it changes: null while loading or when signed out. */
val AccountSessionStore.accountFlow: Flow<ClientConfig?>
    get() = sessionState.map { (it as? LoadedCredential)?.credential }

/** The user the data gateway's config is asked for. */
fun ClientConfig.toDataGatewayUser(): DataGatewayUser = when (this) {
    is UserCredential -> DataGatewayUser(
        userId = userId,
        userType = UserType.AUTHENTICATED,
        email = email,
        userSubscription = productId?.let { UserSubscription(it, subscriptionName) },
        xUsername = xUserName,
    )
    is AnonCredentials -> DataGatewayUser(userId, UserType.ANONYMOUS, null, null, null)
}
