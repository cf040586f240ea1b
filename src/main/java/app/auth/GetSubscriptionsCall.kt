/*
 * Fetches subscriptions with a default request and returns the response untyped as Any?.
 */
package app.auth

import melbedor.GetSubscriptionsRequest
import melbedor.SubscriptionsClient

class GetSubscriptionsCall : suspend (SubscriptionsClient) -> Any? {
    override suspend fun invoke(client: SubscriptionsClient): Any? {
        return client.GetSubscriptions().execute(GetSubscriptionsRequest())
    }
}
