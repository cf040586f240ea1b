/*
 * Builds the DataGatewayApiService as a Retrofit client over OkHttp on each get call. The data
 * gateway interceptor is added before the header configuration from HeaderInterceptorProvider is
 * applied through configure. The base URL comes from the app.url system property with a fixed
 * fallback.
 */
package api

import app.grok.HeaderInterceptorProvider
import dagger.internal.Factory
import datagateway.DataGatewayApiService
import datagateway.DataGatewayInterceptor
import javax.inject.Provider
import network.configure
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiServiceProvider(
    private val dataGatewayInterceptor: Provider<DataGatewayInterceptor>,
    private val headerInterceptorProvider: HeaderInterceptorProvider
) : Factory<DataGatewayApiService> {
    override fun get(): DataGatewayApiService {
        val dataGatewayInterceptor = dataGatewayInterceptor.get()
        val config = headerInterceptorProvider.get()

        val clientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(dataGatewayInterceptor)
            configure(config)
        }

        return Retrofit.Builder().apply {
            client(clientBuilder.build())
            // The property is read on every get, so a value set before a call decides the host for
            // that call's service.
            baseUrl(System.getProperty("app.url", "https://app.example/"))
        }.build().create(DataGatewayApiService::class.java)
    }

    companion object
}
