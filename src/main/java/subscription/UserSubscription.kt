package subscription

/** The user's active subscription as the data gateway is told of it: its Google Play product and its tier name. */
data class UserSubscription(
    val productId: String,
    val name: String?,
)
