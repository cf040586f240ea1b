/*
 * Rewrites each request that passes through it as a JSON POST of the last metadata set; before any
 * is set, requests pass through unchanged.
 */
package datagateway

import app.datagateway.DataGatewayRequestMetadata
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Holds the metadata of the config fetch in progress (DataGatewayNetworkClient sets it before each fetch) and sends it
 * as the JSON body of the data gateway request.
 */
class DataGatewayInterceptor : Interceptor {
    /**
     * Volatile so that a value set on one thread is seen on OkHttp's calling thread. The value is
     * never cleared, so later requests reuse it until the next set.
     */
    @Volatile
    private var metadata: DataGatewayRequestMetadata? = null

    fun set(metadata: DataGatewayRequestMetadata) {
        this.metadata = metadata
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val metadata = metadata ?: return chain.proceed(chain.request())
        val user = metadata.userData
        val info = metadata.staticInfo
        // org.json drops a key whose value is null, so an anonymous user's body has no email,
        // subscription or username keys. user_type carries the enum constant's name.
        val json = JSONObject()
            .put("user_id", user.userId)
            .put("user_type", user.userType.name)
            .put("email", user.email)
            .put("subscription_product_id", user.userSubscription?.productId)
            .put("subscription_name", user.userSubscription?.name)
            .put("x_username", user.xUsername)
            .put("app_version", info.appVersion)
            .put("sdk_version", info.sdkVersion)
            .put("platform", info.platform)
            .put("model", info.model)
            .put("manufacturer", info.manufacturer)
        val body = json.toString().toRequestBody("application/json".toMediaType())
        return chain.proceed(chain.request().newBuilder().post(body).build())
    }
}
