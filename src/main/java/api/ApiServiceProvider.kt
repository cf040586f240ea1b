package api

import Jg.Z_2
import Jg.b0_2
import com.google.firebase.messaging.r_2
import datagateway.DataGatewayApi
import datagateway.DataGatewayInterceptor
import app.grok.HeaderInterceptorProvider
import ne.c_2
import network.configure
import of.a_2

/**
 * Builds the DataGatewayApi client with the data gateway interceptor and header config applied,
 * fetching both fresh on each get() call.
 */
class ApiServiceProvider(
    private val dataGatewayInterceptor: a_2<DataGatewayInterceptor>,
    private val configProvider: HeaderInterceptorProvider
) : c_2<DataGatewayApi> {
    override fun get(): DataGatewayApi {
        val dataGatewayInterceptor = dataGatewayInterceptor.get()
        val config = configProvider.get()

        // The interceptor is added before configure(config) runs, so it is registered ahead of
        // whatever configure adds.
        val clientBuilder = Z_2().apply {
            a(dataGatewayInterceptor)
            configure(config)
        }

        return r_2(8).apply {
            x = b0_2(clientBuilder)
            e("https://app.example/")
        }.g().b(DataGatewayApi::class.java)
    }

    companion object
}
