/*
 * Declares the one Retrofit call made to the data gateway.
 */
package datagateway

import okhttp3.ResponseBody
import retrofit2.http.POST

/**
 * The data gateway's config endpoint (Retrofit, base URL set by api.ApiServiceProvider). The request carries no
 * arguments here: DataGatewayInterceptor writes the body from the metadata it holds for this fetch.
 */
interface DataGatewayApiService {
    /**
     * Retrofit throws HttpException on a non-2xx reply; the caller reads the raw body and must
     * close it.
     */
    @POST("config")
    suspend fun fetch(): ResponseBody
}
